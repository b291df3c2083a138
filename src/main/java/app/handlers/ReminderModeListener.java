/*
 * Handles ticks in the debug reminder-strategy list by setting one flag on the shared strategy and
 * then writing the whole strategy back to WaterPlanPreferences.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zaldadex.workout.waterplan.data.ReminderStrategy;
import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;

/** The debug screen's reminder-strategy choices: 0 alarm, 1 job, 2 push; each tick is saved at once. */
public final class ReminderModeListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ReminderStrategy strategy;
    public final DebugActivity activity;

    public ReminderModeListener(ReminderStrategy strategy, DebugActivity activity) {
        this.strategy = strategy;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (which == 0) {
            strategy.setUseAlarm(isChecked);
        } else if (which == 1) {
            strategy.setUseJob(isChecked);
        } else {
            strategy.setUseFcm(isChecked);
        }
        // The whole object is stored after every tick, so flags that did not change are written
        // again with it; the setter takes property index 18.
        WaterPlanPreferences.reminderStrategy.setValue(WaterPlanPreferences.instance, WaterPlanPreferences.properties[18], strategy);
    }
}
