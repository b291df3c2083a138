package database

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.LiveData
import app.jobs.ReminderManager
import prefs.GoalPrefs

/**
 * The reminder state of the process, made once (App starts it): the goal state and factors the reminder checks read,
 * the ReminderManager built on them, the analytics App hands in, and an optional source that delays the popup until
 * it reports.
 */
class AppDatabase private constructor(context: Context) {
    @JvmField
    val goalPrefs = GoalPrefs()
    val reminderManager = ReminderManager(context, goalPrefs)
    var analytics: Analytics? = null
    var pendingAlert: LiveData<Any>? = null

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(context.applicationContext).also { instance = it }
            }
    }
}
