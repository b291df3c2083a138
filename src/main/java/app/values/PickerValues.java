package app.values;

/** Values that screens hand on to each other (written here with the members the Me tab uses). */
public final class PickerValues {
    /** Set when a feedback was sent; the Me tab shows its thank-you toast once and clears it. */
    public static boolean pendingFlag;

    private PickerValues() {
    }
}
