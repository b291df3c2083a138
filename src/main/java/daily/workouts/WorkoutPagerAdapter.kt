package daily.workouts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The workout screen's three pages, in the order of their titles: summary, history, recent. */
class WorkoutPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: Array<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> WorkoutSummaryFragment()
        1 -> WorkoutHistoryFragment()
        else -> RecentWorkoutFragment()
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
