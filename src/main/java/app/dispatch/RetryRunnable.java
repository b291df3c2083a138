/*
 * Makes one delivery try for a job and always runs onComplete afterwards. It first runs a
 * DispatchingCallback on the event store through the executor, then checks connectivity. With no
 * connected network it hands the executor a RetryCallback to reschedule with the next attempt
 * number, and otherwise it runs the job on the scheduler. A SchedulerException also leads to a
 * retry with attempt plus one.
 */
package app.dispatch;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.background.DispatchingCallback;

import events.AutoJob;
import events.Job;

import java.util.Objects;

import persistence.EventStore;

import synchronization.SchedulerException;
import synchronization.TaskExecutor;

public final class RetryRunnable implements Runnable {

    public final Scheduler scheduler;

    public final Job job;

    public final int attempt;

    public final Runnable onComplete;

    public RetryRunnable(Scheduler scheduler, AutoJob job, int attempt, Runnable onComplete) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        Scheduler scheduler2_t = this.scheduler;
        Job job2 = this.job;
        int attempt2 = attempt;
        Runnable onComplete2 = this.onComplete;
        TaskExecutor executor = scheduler2_t.executor;
        try {
            EventStore store = scheduler2_t.store;
            // A null store throws NullPointerException, which the SchedulerException catch does
            // not handle, though finally still runs.
            Objects.requireNonNull(store);
            executor.execute(new DispatchingCallback(store, 1));
            ConnectivityManager connectivityManager = (ConnectivityManager)scheduler2_t.context.getSystemService("connectivity");
            boolean bool = false;
            // A null result means there is no active network, and it is treated the same as
            // disconnected.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                bool = true;
            }
            if (!bool) {
                executor.execute(new RetryCallback(scheduler2_t, job2, attempt2));
            } else {
                scheduler2_t.runJob(job2, attempt2);
            }
        } catch (SchedulerException e) {
            // This is the same rescheduling that RetryCallback does, but it is done directly
            // instead of through the executor.
            scheduler2_t.retry.scheduleRetry(job2, attempt2 + 1);
        } finally {
            // Runs after success, after a retry is scheduled and while any exception propagates.
            onComplete2.run();
        }
    }

}
