/*
 * Fragment listing recent workouts and keeping that list current. initData loads the rows from
 * WorkoutDaoUtils on a background thread, then builds the adapter on the UI thread and adds an
 * empty view with a start button. When the "daily_history_refresh" event arrives, onEvent queries
 * again and either redraws the same rows or swaps in new data. mDataList and mAdapter are
 * lateinit, so onEvent depends on initData's UI block having run first.
 */
package daily.workouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldadex.workout.data.WorkoutDaoUtils
import com.zaldadex.workout.data.model.RecentWorkout
import kotlinx.android.synthetic.main.fragment_workout_recent.view.*
import kotlinx.android.synthetic.main.layout_workout_recent_empty_view.view.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import ui.base.EventBaseFragment
import britetro.watertracker.waterreminder.drinkwaterapp.R
import adapter.RecentWorkoutAdapter

class RecentWorkoutFragment : EventBaseFragment(), BaseQuickAdapter.OnItemLongClickListener,
    BaseQuickAdapter.OnItemClickListener {
    private lateinit var mDataList: List<RecentWorkout>
    private lateinit var mAdapter: RecentWorkoutAdapter
    override fun onViewDestroyed() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_workout_recent
    }

    /**
     * mDataList is assigned before mAdapter, so once mAdapter is initialized, mDataList is
     * initialized too.
     */
    override fun initData() {
        getRootView().recyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            // The DAO query runs off the main thread, and every view and adapter change happens
            // inside uiThread.
            this@RecentWorkoutFragment.doAsync {
                mDataList = WorkoutDaoUtils.getRecentWorkouts()
                uiThread {
                    mAdapter = RecentWorkoutAdapter(mDataList)
                    adapter = mAdapter
                    // The empty view is inflated against the RecyclerView without attaching it, so
                    // the adapter can show it whenever the list is empty.
                    val emptyView =
                        LayoutInflater.from(mActivity).inflate(
                            R.layout.layout_workout_recent_empty_view,
                            this@RecentWorkoutFragment.getRootView().recyclerView as ViewGroup,
                            false
                        )
                    mAdapter.setEmptyView(emptyView)
                    emptyView.btnStartFirstWorkout.setOnClickListener(RecentStartWorkoutClickListener(this@RecentWorkoutFragment))
                    mAdapter.setOnItemLongClickListener(this@RecentWorkoutFragment)
                    mAdapter.setOnItemClickListener(this@RecentWorkoutFragment)
                }
            }

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        return false
    }

    /**
     * Only the "daily_history_refresh" event from listEvents is handled here. If
     * getLastRecentWorkout returns null, nothing is updated.
     */
    override fun onEvent(event: String, vararg args: Any) {
        if (event == "daily_history_refresh") {
            doAsync {
                val recentWorkout = WorkoutDaoUtils.getLastRecentWorkout()
                recentWorkout?.run {
                    // The full list is queried here on the background thread, even in the case
                    // where only an in-place refresh follows.
                    val newDataList = WorkoutDaoUtils.getRecentWorkouts()
                    // If the newest stored workout's lastTime equals that of the last entry of
                    // mDataList, the list is unchanged and is only refreshed in place; otherwise
                    // it is replaced with the full query result.
                    uiThread {
                        // If the event comes before initData's UI block has created the adapter,
                        // the refresh is skipped. This also protects the lateinit mDataList read
                        // just below.
                        if (!this@RecentWorkoutFragment::mAdapter.isInitialized) return@uiThread
                        if (mDataList.lastOrNull()?.lastTime == lastTime) {
                            // 不需要重新 加载数据,只需要刷新数据即可
                            mAdapter.notifyDataSetChanged()
                        } else {
                            // 需要重新加载数据
                            mDataList = newDataList
                            // The list scrolls to the top before the new data is set, so newly
                            // added entries at position 0 are visible.
                            getRootView().recyclerView?.run {
                                scrollToPosition(0)
                                mAdapter.setNewData(mDataList)

                            }
                        }
                    }

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun listEvents(): Array<String> {
        return arrayOf("daily_history_refresh")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
