/*
 * Cancels the scheduled job with ID 1000 through the system JobScheduler and logs it, returning
 * early when no Context is given.
 */
package app.jobs

import android.annotation.TargetApi
import android.app.job.JobScheduler
import android.content.Context
import android.util.Log

object JobCanceller {
    @JvmStatic
    @TargetApi(21)
    fun cancelJob(context: Context?) {
        if (context == null) {
            return
        }
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(1000)
        Log.d("Jobs", "Cancel job:1000")
    }
}
