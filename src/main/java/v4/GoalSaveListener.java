/*
 * Stores the goal dialog's picked start weight, goal weight and unit in WeightPreferences, then
 * asks the record screen to redraw its indicators. The writes come before the redraw so that the
 * redraw reads the new values.
 */
package v4;

import app.heightpicker.PickerValuesCallback;
import com.zaldadex.daily.detail.weight.WeightRecordActivity;
import weight.tracking.WeightPreferences;

/** Saves the start and goal weights picked in the goal dialog, both in lbs, and redraws the indicators. */
public final class GoalSaveListener implements PickerValuesCallback {
    public final WeightRecordActivity activity;

    public GoalSaveListener(WeightRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValuesChanged(double weight, double goal, int unit) {
        WeightPreferences prefs = WeightPreferences.INSTANCE;
        // The doubles are narrowed to float for these preferences. Each delegate is handed its own
        // property reference by index: 10 for the start weight, 11 for the goal.
        WeightPreferences.weightStartPref.setValue(prefs, WeightPreferences.propertyRefs[10], (float) weight);
        WeightPreferences.weightGoalPref.setValue(prefs, WeightPreferences.propertyRefs[11], (float) goal);
        WeightPreferences.setWeightUnit(unit);
        activity.updateIndicators();
    }

    @Override
    public final void onCancel() {
    }
}
