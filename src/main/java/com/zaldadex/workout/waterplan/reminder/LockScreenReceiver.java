/*
 * Runs a reminder check when the USER_PRESENT broadcast arrives, which the system sends when the
 * user unlocks the device.
 */
package com.zaldadex.workout.waterplan.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.context.ThreadLocalHolder;

public final class LockScreenReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intrinsics.areEqual copes with a null action. Any other action, or a null context or
        // intent, does nothing.
        if (context != null && intent != null && Intrinsics.areEqual((Object) "android.intent.action.USER_PRESENT", (Object) intent.getAction())) {
            ThreadLocalHolder.withValue("LockScreenReceiver").d("useer present, check reminder");
            AppDatabase.Companion.getInstance(context).getReminderManager().checkReminder();
        }
    }
}
