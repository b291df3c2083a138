/*
 * Picker callback that ignores the values passed in and makes the owning WeightGoalDialog re-read
 * its weight from its pickers on every call.
 */
package app.heightpicker;

import com.cytevex.widget.picker.NumberPickerView;

public final class PickerScrollListener implements NumberPickerView.e_2 {
    public PickerScrollListener(WeightGoalDialog d) {
        owner = d;
    }

    public final WeightGoalDialog owner;

    @Override
    public final void a(NumberPickerView numberPickerView, int oldVal, int currentVal) {
        owner.readWeightFromPickers();
    }
}
