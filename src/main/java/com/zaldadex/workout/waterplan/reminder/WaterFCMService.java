/*
 * A Firebase messaging handler that ties push events to reminders. On a day change it refreshes
 * reminders. On incoming messages it compares each push time with the stored target alert time and
 * runs a check for each mismatch. It then refreshes reminders once on a timer two seconds later.
 */
package com.zaldadex.workout.waterplan.reminder;

import android.content.Context;

import com.zj.lib.reminder.fcm.BaseFirebaseMessagingService;
import com.zj.lib.reminder.fcm.FCMessage;

import database.AppDatabase;

import prefs.ReminderPrefs;

import app.jobs.ReminderManager;

import kotlin.jvm.internal.Intrinsics;

import app.context.ThreadLocalHolder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class WaterFCMService extends BaseFirebaseMessagingService {
    @Override
    public final void onDayChanged() {
        AppDatabase.Companion companion = AppDatabase.Companion;
        ReminderManager reminderManager = companion.getInstance(this).getReminderManager();
        reminderManager.refreshReminders();
    }

    @Override
    public final void onFcmMessages(List<FCMessage> messageList) {
        // Read once before the loop, so every message in the batch is compared with the same
        // value.
        long targetAlarmDrink = ReminderPrefs.INSTANCE.getTargetAlertTime();
        for (FCMessage message : messageList) {
            ThreadLocalHolder.withValue("WaterFCMService").d("onNoticeReceived: pushTime = " + message.getPushTime() + ", targetAlarmDrink = " + targetAlarmDrink);
            // A message whose push time equals the target skips the check. With three non-matching
            // messages, checkReminder runs three times. An empty list runs no check but still
            // schedules the refresh.
            if (message.getPushTime() != targetAlarmDrink) {
                AppDatabase.Companion companion = AppDatabase.Companion;
                ReminderManager reminderManager = companion.getInstance(this).getReminderManager();
                reminderManager.checkReminder();
            }
        }
        // Refresh the reminders after a short delay
        final Timer timer = new Timer();
        // java.util.Timer runs the task on its own background thread. Cancelling inside run lets
        // that thread end after this single run.
        timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                timer.cancel();
                AppDatabase.Companion companion = AppDatabase.Companion;
                Context applicationContext = WaterFCMService.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                ReminderManager reminderManager = companion.getInstance(applicationContext).getReminderManager();
                reminderManager.refreshReminders();
            }
        }, 2000L);
    }
}
