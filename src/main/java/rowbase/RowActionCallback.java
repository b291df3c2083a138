package rowbase;

/**
 * Action that a row runs when it is clicked, after the container's RowActionListener.
 */
public interface RowActionCallback {
    void onAction();
}
