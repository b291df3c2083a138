/*
 * A scheduled-job entry point that logs and then runs ReminderManager.checkReminder, reached
 * through the database singleton. The check runs inside onStartJob itself, and the job then
 * reports itself finished.
 */
package com.zaldadex.workout.waterplan.reminder;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import database.AppDatabase;

import app.jobs.ReminderManager;

import kotlin.jvm.internal.Intrinsics;

import app.context.ThreadLocalHolder;

@TargetApi(21)
public final class DrinkJobService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        ThreadLocalHolder.withValue("DrinkJob").d("check reminder");
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        ReminderManager reminderManager = AppDatabase.getInstance(applicationContext).getReminderManager();
        reminderManager.checkReminder();
        // Returning false tells the scheduler no work is still running, so jobFinished need not be
        // called.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the scheduler not to reschedule the job if it is stopped.
        return false;
    }
}
