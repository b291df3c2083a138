package app.jobs

import java.util.TimerTask

/** Checks for a reminder that was due while the app was not running. */
class ReminderTask(private val manager: ReminderManager) : TimerTask() {
    override fun run() {
        manager.checkReminder()
    }
}
