/*
 * Callback receiving a changed int and double value, or a cancellation.
 */
package app.heightpicker;

public interface PickerIntAltCallback {
    public void onValueChanged(int value, double kg);

    public void onCancel();

}
