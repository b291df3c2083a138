package com.zaldadex.workout.waterplan.reminder;

import android.content.Context;

import com.zj.lib.reminder.fcm.BaseFirebaseMessagingService;
import com.zj.lib.reminder.fcm.FCMessage;

import database.AppDatabase;

import k5.AlarmDrinkPreferences;

import app.jobs.ReminderManager;

import mj.Intrinsics;

import qj.KProperty;

import app.context.LocalLog;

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
        // The target is read once before the loop, so every message is compared with the same
        // value.
        AlarmDrinkPreferences alarmDrinkPreferences = AlarmDrinkPreferences.instance;
        KProperty<Object> property = AlarmDrinkPreferences.$$delegatedProperties[0];
        long targetAlarmDrink = ((Number) AlarmDrinkPreferences.targetAlarmDrink.getValue(alarmDrinkPreferences, property)).longValue();
        for (FCMessage message : messageList) {
            LocalLog.withValue("WaterFCMService").d("onNoticeReceived: pushTime = " + message.getPushTime() + ", targetAlarmDrink = " + targetAlarmDrink);
            // A message whose push time matches targetAlarmDrink is skipped. Every other message
            // runs checkReminder, so it can run once per message.
            if (message.getPushTime() != targetAlarmDrink) {
                AppDatabase.Companion companion = AppDatabase.Companion;
                ReminderManager reminderManager = companion.getInstance(this).getReminderManager();
                reminderManager.checkReminder();
            }
        }
        // Refresh the reminders after a short delay
        new Timer().schedule(new TimerTask() {
            @Override
            public final void run() {
                AppDatabase.Companion companion = AppDatabase.Companion;
                Context applicationContext = WaterFCMService.this.getApplicationContext();
                Intrinsics.e(applicationContext, "applicationContext");
                ReminderManager reminderManager = companion.getInstance(applicationContext).getReminderManager();
                reminderManager.refreshReminders();
            }
        }, 2000L);
    }
}
