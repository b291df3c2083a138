package daily.workouts

import ui.base.BaseFragment
import britetro.watertracker.waterreminder.drinkwaterapp.R

/** The history page: this week's calendar, its workout days marked (WeekCalendarView loads them). */
class WorkoutHistoryFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_workout_history
    }
}
