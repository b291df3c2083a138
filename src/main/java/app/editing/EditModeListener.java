package app.editing;

/** Told when the Today screen's guide overlay over the edit button is shown and when it is removed. */
public interface EditModeListener {
    void onEditModeEntered();

    void onEditModeExited();
}
