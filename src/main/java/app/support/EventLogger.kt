package app.support

import android.util.Log

/** Writes the app's event trail (start, guide, badges) to the log. */
object EventLogger {
    @JvmField
    val instance: EventLogger = this

    fun log(message: String) {
        Log.i("EventLogger", message)
    }
}
