// Stand-in for the maker's workout-data library (com.zaldadex.workout.data, not served here): the queries
// the workout and calories screens make, answered from the workouts stored on this machine (WorkoutStore);
// empty lists, zero totals and null when nothing is stored.
package com.zaldadex.workout.data

import com.zaldadex.workout.data.listener.StepDataFetcher
import com.zaldadex.workout.data.model.RecentWorkout
import com.zaldadex.workout.data.model.WeekWorkoutsInfo
import com.zaldadex.workout.data.model.WorkoutsInfo
import java.util.Calendar

object WorkoutDaoUtils {

    @JvmStatic
    fun getAllWorkoutCount(): Long =
        WorkoutStore.sum("SELECT COUNT(*) FROM workouts").toLong()

    /** The start of each day between start and end on which a workout was done, in order. */
    @JvmStatic
    fun getWorkoutHistoryDays(start: Long, end: Long): List<Long> {
        val days = ArrayList<Long>()
        WorkoutStore.database().rawQuery(
            "SELECT start_time FROM workouts WHERE start_time BETWEEN ? AND ? ORDER BY start_time",
            arrayOf(start.toString(), end.toString())
        ).use {
            while (it.moveToNext()) {
                val day = dayStart(it.getLong(0))
                if (days.isEmpty() || days.last() != day) days.add(day)
            }
        }
        return days
    }

    /** One row per workout done, the most recently done first. */
    @JvmStatic
    fun getRecentWorkouts(): List<RecentWorkout> {
        val list = ArrayList<RecentWorkout>()
        WorkoutStore.database().rawQuery(
            "SELECT w.workout_id, w.name, w.start_time, c.n, w.time, w.calories FROM workouts w " +
                "JOIN (SELECT workout_id, MAX(start_time) AS last, COUNT(*) AS n FROM workouts GROUP BY workout_id) c " +
                "ON w.workout_id = c.workout_id AND w.start_time = c.last GROUP BY w.workout_id ORDER BY w.start_time DESC",
            null
        ).use {
            while (it.moveToNext()) {
                list.add(RecentWorkout(it.getLong(0), it.getString(1), it.getLong(2), it.getInt(3), it.getLong(4), it.getDouble(5)))
            }
        }
        return list
    }

    @JvmStatic
    fun getLastRecentWorkout(): RecentWorkout? = getRecentWorkouts().firstOrNull()

    /** The seven days of the week that starts at weekStart. */
    @JvmStatic
    fun getWeekDaysWorkoutsInfo(weekStart: Long): List<WorkoutsInfo> = weekDays(weekStart, null)

    /**
     * Up to count weeks that hold workouts, newest first, all older than the week of before (all weeks
     * when before is null).
     */
    @JvmStatic
    fun getAllSimpleWeekInfos(before: WeekWorkoutsInfo?, count: Int): List<WeekWorkoutsInfo> =
        weeks(before, count, "SELECT start_time FROM workouts WHERE start_time < ? ORDER BY start_time DESC", null)

    /** As getAllSimpleWeekInfos, for the weeks with workouts or walking, each day's kcal with its walking kcal. */
    @JvmStatic
    fun getAllCaloreisInfos(before: WeekWorkoutsInfo?, count: Int, fetcher: StepDataFetcher): List<WeekWorkoutsInfo> =
        weeks(
            before, count,
            "SELECT start_time FROM workouts WHERE start_time < ?1 UNION SELECT time FROM steps WHERE time < ?1 ORDER BY 1 DESC",
            fetcher
        )

    private fun weeks(before: WeekWorkoutsInfo?, count: Int, sql: String, fetcher: StepDataFetcher?): List<WeekWorkoutsInfo> {
        val limit = before?.workoutsInfo?.startTime ?: Long.MAX_VALUE
        val starts = ArrayList<Long>()
        WorkoutStore.database().rawQuery(sql, arrayOf(limit.toString())).use {
            while (it.moveToNext() && starts.size < count) {
                val start = weekStart(it.getLong(0))
                if (starts.isEmpty() || starts.last() != start) starts.add(start)
            }
        }
        return starts.map { start ->
            val days = weekDays(start, fetcher)
            val total = WorkoutsInfo(
                start, days.last().endTime, days.sumOf { it.count }, days.sumOf { it.time }, days.sumOf { it.calories }
            )
            WeekWorkoutsInfo(total, days)
        }
    }

    private fun weekDays(weekStart: Long, fetcher: StepDataFetcher?): List<WorkoutsInfo> = (0 until 7).map { i ->
        val start = addDays(weekStart, i)
        val end = addDays(weekStart, i + 1) - 1
        var count = 0
        var time = 0L
        var calories = 0.0
        WorkoutStore.database().rawQuery(
            "SELECT COUNT(*), SUM(time), SUM(calories) FROM workouts WHERE start_time BETWEEN ? AND ?",
            arrayOf(start.toString(), end.toString())
        ).use {
            if (it.moveToFirst()) {
                count = it.getInt(0)
                time = it.getLong(1)
                calories = it.getDouble(2)
            }
        }
        if (fetcher != null) calories += fetcher.getStepCalories(start, end)
        WorkoutsInfo(start, end, count, time, calories)
    }

    private fun dayStart(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    private fun weekStart(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = dayStart(time)
        while (get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) add(Calendar.DAY_OF_MONTH, -1)
        timeInMillis
    }

    private fun addDays(time: Long, days: Int): Long = Calendar.getInstance().run {
        timeInMillis = time
        add(Calendar.DAY_OF_MONTH, days)
        timeInMillis
    }
}
