package app.heightpicker;

/**
 * A change delivers two doubles together with an int state. onCancel carries no values.
 */
public interface PickerValuesCallback {

    void onValuesChanged(double value1, double value2, int state);

    void onCancel();
}
