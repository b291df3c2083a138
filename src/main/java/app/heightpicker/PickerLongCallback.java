/*
 * Callback receiving a changed double, int and long together, or a cancellation.
 */
package app.heightpicker;

public interface PickerLongCallback {

    void onValuesChanged(double value01, int value2, long value3);

    void onCancel();

}
