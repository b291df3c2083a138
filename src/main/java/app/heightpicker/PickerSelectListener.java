/*
 * Picker callback that discards the old and new values and has the owning WeightGoalDialog re-read
 * its weight from its pickers each time.
 */
package app.heightpicker;

import com.cytevex.widget.picker.NumberPickerView;

public final class PickerSelectListener implements NumberPickerView.e_2 {
    public PickerSelectListener(WeightGoalDialog d) {
        this.owner = d;
    }

    public final WeightGoalDialog owner;

    @Override
    public final void a(NumberPickerView numberPickerView, int oldVal, int currentVal) {
        owner.readWeightFromPickers();
    }
}
