/*
 * Click handler for the start-workout button in the recent list's empty view; on click it casts
 * the fragment's mActivity to WorkoutDataDetailActivity.
 */
package daily.workouts

import android.view.View
import com.zaldadex.daily.detail.workouts.WorkoutDataDetailActivity

class RecentStartWorkoutClickListener(
    private val recentWorkoutFragment: RecentWorkoutFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (recentWorkoutFragment.mActivity as WorkoutDataDetailActivity).run {
        }

    }
}
