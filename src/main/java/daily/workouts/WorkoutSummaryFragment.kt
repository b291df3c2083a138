/*
 * Fragment showing weekly workout summaries. mDataList is queried lazily on first access, and
 * mAdapter is built from it, so initData triggers the query on the thread it runs on. initData
 * sets up load-more and an empty view that carries the current month's title and a start button.
 * When the "daily_summary_refresh" event arrives, onEvent queries again in the background and
 * passes the result to the adapter. mDataList itself keeps the first result.
 */
package daily.workouts

import dates.DateUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldadex.workout.data.WorkoutDaoUtils
import com.zaldadex.workout.data.model.WeekWorkoutsInfo
import kotlinx.android.synthetic.main.fragment_workout_summary.view.*
import kotlinx.android.synthetic.main.layout_workout_summary_empty_view.view.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import ui.base.EventBaseFragment
import britetro.watertracker.waterreminder.drinkwaterapp.R
import adapter.SummaryAdapter

class WorkoutSummaryFragment : EventBaseFragment() {
    /**
     * The query is limited to 5, with null as the first argument. The result is cached for the
     * fragment's lifetime.
     */
    private val mDataList: List<WeekWorkoutsInfo> by lazy {
        WorkoutDaoUtils.getAllSimpleWeekInfos(
            null,
            5
        )
    }
    private val mAdapter: SummaryAdapter by lazy { SummaryAdapter(mDataList) }
    override fun onViewDestroyed() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_workout_summary
    }

    override fun initData() {
        getRootView().recyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            // Load-more is enabled only when the query returned at least 5 entries, the same count
            // it was asked for. With 3 entries it stays off.
            if (mDataList.size >= 5) {
                mAdapter.setEnableLoadMore(true)
                mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                    override fun onLoadMoreRequested() {

                    }

                }, this)
            }
            adapter = mAdapter
            val emptyView =
                layoutInflater.inflate(
                    R.layout.layout_workout_summary_empty_view,
                    this@WorkoutSummaryFragment.getRootView().recyclerView as ViewGroup,
                    false
                )
            // The empty view's title is formatted from the current time, not from any stored
            // workout.
            emptyView.findViewById<TextView>(R.id.tvMonthTitle).text = DateUtils.formatMonthTitle(System.currentTimeMillis())
            mAdapter.setEmptyView(emptyView)
            emptyView.btnStartFirstWorkout.setOnClickListener(SummaryStartWorkoutClickListener(this@WorkoutSummaryFragment))
        }
    }

    /**
     * Only the event listed in listEvents is handled. The adapter's data is replaced, but
     * mDataList is not.
     */
    override fun onEvent(event: String, vararg args: Any) {
        if (event == "daily_summary_refresh") {
            doAsync {
                val workouts = WorkoutDaoUtils.getAllSimpleWeekInfos(
                    null,
                    5
                )
                uiThread {

                    getRootView().recyclerView?.run {
                        scrollToPosition(0)
                        val size = workouts.size
                        // Load-more is switched on here but never switched off, so a refresh that
                        // returns fewer than 5 entries leaves an earlier setting in place.
                        if (size >= 5) {
                            mAdapter.setEnableLoadMore(true)
                            mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                                override fun onLoadMoreRequested() {

                                }

                            }, this)
                        }
                        mAdapter.setNewData(workouts)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun listEvents(): Array<String> {
        return arrayOf("daily_summary_refresh")
    }

}
