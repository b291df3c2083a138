package daily.workouts

import android.view.View
import com.zaldadex.daily.detail.workouts.WorkoutDataDetailActivity

/**
 * On click, a host activity other than WorkoutDataDetailActivity throws ClassCastException.
 */
class SummaryStartWorkoutClickListener(
    private val summaryFragment: WorkoutSummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (summaryFragment.mActivity as WorkoutDataDetailActivity).run {
        }
    }
}
