/*
 * Click handler for the reminder screen where actionId chooses the action: 0 toggles the reminder
 * switch and any other id finishes the activity.
 */
package app.handlers;

import android.view.View;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderClickListener implements View.OnClickListener {
    public final int actionId;
    public final ReminderActivity activity;

    public ReminderClickListener(ReminderActivity reminderActivity, int i) {
        this.actionId = i;
        this.activity = reminderActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                int zero = ReminderActivity.zero;
                ReminderActivity reminderActivity = this.activity;
                Intrinsics.checkNotNullParameter(reminderActivity, AppHelper.decodeString("", ""));
                // The new state is the negation of the current reminderSwitchOn flag, so each tap
                // flips it, from true to false or from false to true.
                reminderActivity.updateReminderSwitch(!reminderActivity.reminderSwitchOn);
                return;
            default:
                int zero2 = ReminderActivity.zero;
                ReminderActivity reminderActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(reminderActivity2, AppHelper.decodeString("", ""));
                // Every id other than 0 lands here, so an unexpected id closes the screen rather
                // than toggling.
                reminderActivity2.finish();
                return;
        }
    }
}
