/*
 * Click handler for DebugActivity with two modes. Mode 0 opens a multi-choice dialog whose items
 * are pre-ticked from the current reminder strategy's alarm, job and FCM flags, and a
 * ReminderModeListener receives each tick. Any other mode asks the database's reminder manager to
 * show a notification at once.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaldadex.workout.waterplan.data.ReminderStrategy;
import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import database.AppDatabase;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;

public final class DebugOnClickListener implements View.OnClickListener {
    public final int mode;
    public final DebugActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DebugActivity activity = this.activity;
        switch (i) {
            case 0:
                ReminderStrategy reminderStrategy = WaterPlanPreferences.instance.getReminderStrategy();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                CharSequence[] charSequenceArr = (CharSequence[]) new String[]{AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", "")};
                // Checked states follow the order of the three labels above: index 0 is the alarm
                // flag, 1 the job flag and 2 the FCM flag. The dialog reports each tick by these
                // same indices.
                boolean[] zArr = {reminderStrategy.getUseAlarm(), reminderStrategy.getUseJob(), reminderStrategy.getUseFcm()};
                ReminderModeListener listener = new ReminderModeListener(reminderStrategy, activity);
                builder.setMultiChoiceItems(charSequenceArr, zArr, listener);
                builder.show();
                return;
            default:
                // Gets the database through the companion getInstance with the activity as
                // context, then calls showNotification(true) on its reminder manager.
                AppDatabase.Companion.getInstance(activity).getReminderManager().showNotification(true);
                return;
        }
    }

    public DebugOnClickListener(DebugActivity debugActivity, int i) {
        mode = i;
        activity = debugActivity;
    }
}
