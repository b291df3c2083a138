package app.jobs

import britetro.watertracker.waterreminder.drinkwaterapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Times of day for the drink reminder, and the tips its notification picks from. */
object ExcludedMarker {
    private const val DAY = 24L * 60 * 60 * 1000

    val defaultTips = listOf(R.string.wt_tip_default_1, R.string.wt_tip_default_2, R.string.wt_tip_default_3)

    /** Morning, late morning, afternoon and night tips, in that order. */
    val timeTips = listOf(R.string.wt_tip_morning, R.string.wt_tip_noon, R.string.wt_tip_afternoon, R.string.wt_tip_night)

    /** Today at hour:minute, in milliseconds. */
    fun todayAt(hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun timeOfDayAt(hour: Int, minute: Int): Long = todayAt(hour, minute)

    fun nextDay(time: Long): Long = time + DAY

    fun previousDay(time: Long): Long = time - DAY

    /** "HH:mm" as today's time; -1 when it cannot be read. */
    fun parseTime(text: String): Long {
        val parts = text.trim().split(":")
        if (parts.size != 2) return -1L
        val hour = parts[0].toIntOrNull() ?: return -1L
        val minute = parts[1].toIntOrNull() ?: return -1L
        return todayAt(hour, minute)
    }

    fun formatTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time)
}
