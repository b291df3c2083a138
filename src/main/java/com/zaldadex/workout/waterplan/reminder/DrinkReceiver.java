/*
 * A broadcast entry point that checks due reminders and then refreshes the reminder schedule
 * through the shared ReminderManager.
 */
package com.zaldadex.workout.waterplan.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import database.AppDatabase;

import app.jobs.ReminderManager;

import app.context.ThreadLocalHolder;

public final class DrinkReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent is ignored silently. The action is never inspected, so any
        // delivered intent triggers both calls.
        if (context != null && intent != null) {
            ThreadLocalHolder.withValue("DrinkReceiver").d("check reminder");
            AppDatabase.Companion companion = AppDatabase.Companion;
            ReminderManager reminderManager = companion.getInstance(context).getReminderManager();
            reminderManager.checkReminder();
            reminderManager.refreshReminders();
        }
    }
}
