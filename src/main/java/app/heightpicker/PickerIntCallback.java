/*
 * Callback receiving a changed int key and double value, or a cancellation.
 */
package app.heightpicker;

public interface PickerIntCallback {
    void onValueChanged(int key, double value);

    void onCancel();
}
