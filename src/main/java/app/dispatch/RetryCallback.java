/*
 * Executor callback that asks the scheduler's retry component to schedule the job again with the
 * next attempt number, and returns null as its result.
 */
package app.dispatch;

import events.Job;
import synchronization.TaskExecutor;

public final class RetryCallback implements TaskExecutor.Callback {

    public final Scheduler scheduler;

    public final Job job;

    public final int attempt;

    public RetryCallback(Scheduler scheduler, Job job, int attempt) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object fetchResult() {
        Scheduler scheduler2 = scheduler;
        Job job2 = job;
        int attempt2 = attempt;
        // The count moves one step, so a failed attempt 2 is scheduled as attempt 3.
        scheduler2.retry.scheduleRetry(job2, attempt2 + 1);
        return null;
    }

}
