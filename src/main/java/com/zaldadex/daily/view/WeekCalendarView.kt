/*
 * Shows a week summary card by inflating a layout into a vertical-centred LinearLayout. Init then
 * starts a background task that gathers the current week's workout days. On the UI thread, the
 * task hands the result to the WorkoutCalendarView. The days are mapped to SchemeCalendar entries
 * keyed by date, and each entry carries one scheme mark. Click handlers on the more link and the
 * calendar only read weekCardOperateListener, which always reads back as null.
 */
package com.zaldadex.daily.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.LazyDelegate
import app.ui.LazyInitializer
import binding.ViewLookup
import calendar.SchemeCalendar
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView
import com.zaldadex.workout.data.WorkoutDaoUtils
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import dates.DateUtils
import britetro.watertracker.waterreminder.drinkwaterapp.R

class WeekCalendarView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), View.OnClickListener {

    val tvWorkoutName: TextView by LazyDelegate(LazyInitializer(R.id.tvWorkoutName, ViewLookup.INSTANCE))
    val tvSubText: TextView by LazyDelegate(LazyInitializer(R.id.tvSubText, ViewLookup.INSTANCE))
    val ivWorkout: ImageView by LazyDelegate(LazyInitializer(R.id.ivWorkout, ViewLookup.INSTANCE))

    /**
     * The getter always yields null and the setter discards its argument.
     */
    var weekCardOperateListener: WeekCardOperateListener?
        get() = null
        set(value) {}

    /**
     * Inflation must come first, because setUpViews looks up tvMore and calendarView among the
     * inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_me_week_history, this, true)
        gravity = Gravity.CENTER_VERTICAL
        setUpViews()
    }

    private fun setUpViews() {
        findViewById<View>(R.id.tvMore).setOnClickListener {
            weekCardOperateListener
        }
        findViewById<View>(R.id.calendarView).setOnClickListener {
            weekCardOperateListener
        }

        // The database query runs off the main thread. SchemeLoadTask then posts its result back
        // through uiThread.
        doAsync(task = SchemeLoadTask())

    }

    override fun onClick(view: View) {

    }

    companion object {

        /**
         * Queries the days from the start of the week that contains time up to time itself. Each
         * day becomes one SchemeCalendar holding a single Scheme. Entries are keyed by the
         * toString of a separate date-only instance. If two history entries fall on the same day,
         * they give the same key, so the later one replaces the earlier one. The result is then
         * one map entry for that day.
         */
        private fun buildWorkoutSchemes(time: Long): HashMap<String, SchemeCalendar> {
            val workoutHistoryDays = WorkoutDaoUtils
                .getWorkoutHistoryDays(DateUtils.getWeekStart(time), time)

            val allCalendars = HashMap<String, SchemeCalendar>()
            for (workoutDay in workoutHistoryDays) {
                val year = DateUtils.getYear(workoutDay)
                val month = DateUtils.getMonth(workoutDay)
                val day = DateUtils.getDayIndexOfMonth(workoutDay)
                // simpleDate serves only to build the map key. dateInfo, which has the same year,
                // month and day, is the stored value.
                val simpleDate = SchemeCalendar().also {
                    it.year = year
                    it.month = month
                    it.day = day
                }
                val simpleScheme = SchemeCalendar.Scheme()
                if (simpleDate.schemes == null) {
                    simpleDate.schemes = ArrayList()
                }
                simpleDate.schemes!!.add(simpleScheme)

                val dateInfo = SchemeCalendar()
                dateInfo.year = year
                dateInfo.month = month
                dateInfo.day = day
                val scheme = SchemeCalendar.Scheme()
                if (dateInfo.schemes == null) {
                    dateInfo.schemes = ArrayList()
                }
                dateInfo.schemes!!.add(scheme)
                allCalendars[simpleDate.toString()] = dateInfo
            }
            return allCalendars
        }

        private fun loadWorkoutSchemes(view: WeekCalendarView, time: Long): HashMap<String, SchemeCalendar> {
            return buildWorkoutSchemes(time)
        }
    }

    /**
     * Runs in doAsync's background context. It reads the clock at run time, so the week shown is
     * the one in which the task executes.
     */
    private inner class SchemeLoadTask : (AnkoAsyncContext<WeekCalendarView>) -> Unit {
        override fun invoke(task: AnkoAsyncContext<WeekCalendarView>) {
            val currentTimeMillis = System.currentTimeMillis()
            val scheme = loadWorkoutSchemes(this@WeekCalendarView, currentTimeMillis)
            weekCardOperateListener
            task.uiThread(SchemeApplyCallback(scheme))
        }

        private inner class SchemeApplyCallback(
            private val map: HashMap<String, SchemeCalendar>
        ) : (WeekCalendarView) -> Unit {

            /**
             * Runs on the main thread. It shows the calendar, builds and refreshes the week view,
             * applies the schemes and the Lato font, and then hides the recent-workout block. The
             * divider is made visible and later set to GONE, so it ends up hidden.
             */
            override fun invoke(self: WeekCalendarView) {
                self.findViewById<WorkoutCalendarView>(R.id.calendarView).visibility = View.VISIBLE
                self.findViewById<View>(R.id.viewDivider).visibility = View.VISIBLE
                self.findViewById<WorkoutCalendarView>(R.id.calendarView).setUpWeekView()
                self.findViewById<WorkoutCalendarView>(R.id.calendarView).refreshWeekView()
                self.findViewById<WorkoutCalendarView>(R.id.calendarView).setSchemeDate(map)
                self.findViewById<WorkoutCalendarView>(R.id.calendarView)
                    .setWeekTypeface(ResourcesCompat.getFont(self.context, R.font.lato_regular))
                self.findViewById<RelativeLayout>(R.id.lyRecentWorkout).visibility = View.GONE
                self.findViewById<View>(R.id.viewDivider).visibility = View.GONE
            }
        }
    }

    interface WeekCardOperateListener {
    }

}
