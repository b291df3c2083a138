/*
 * Shows a calorie history list inside a toolbar screen, using the result of
 * WorkoutDaoUtils.getAllCaloreisInfos called with null, 5 and a new CaloriesStepDataFetcher. The
 * rows go through a CaloriesAdapter in a vertical RecyclerView. initData attaches the adapter and
 * switches on paging only when the first result is long enough. An empty view carries the current
 * month's title and a button that starts a first workout.
 */
package com.zaldadex.daily.detail.calories

import analytics.Analytics as EventLogger
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.TextView
import ui.base.BaseToolbarActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldadex.workout.data.WorkoutDaoUtils
import kotlinx.android.synthetic.main.activity_calories_detail.*
import i18n.LocaleHolder
import dates.DateUtils
import britetro.watertracker.waterreminder.drinkwaterapp.R

class CaloriesDetailActivity : BaseToolbarActivity() {
    /**
     * Lazy, so the query first runs in initData when the size is read; mAdapter wraps this same
     * list.
     */
    private val mDataList by lazy { WorkoutDaoUtils.getAllCaloreisInfos(null, 5, CaloriesStepDataFetcher()) }
    private val mAdapter by lazy { CaloriesAdapter(mDataList) }

    override fun getLayoutId(): Int {
        return R.layout.activity_calories_detail
    }

    override fun initListeners() {
        // Upper-cased with the locale held in LocaleHolder rather than the device default.
        val title = getString(R.string.tab_calorie).toUpperCase(LocaleHolder.locale)
        getToolbar()?.title = title
        applyStatusBarStyle()
    }

    override fun initData() {
        EventLogger.logEvent(this, "count_calories_show", "")
        recyclerView.layoutManager = LinearLayoutManager(this)
        // With five or more entries, paging is switched on; with three, for example, the list is
        // treated as complete.
        if (mDataList.size >= 5) {
            mAdapter.setEnableLoadMore(true)
            mAdapter.setOnLoadMoreListener(LoadMoreListener(), recyclerView)
        }
        recyclerView.adapter = mAdapter

        // Inflated against recyclerView with attachToRoot false, so that the adapter can attach
        // it.
        val emptyView = layoutInflater
            .inflate(R.layout.layout_calories_summary_empty_view, recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tvMonthTitle).text =
            DateUtils.formatMonthTitle(System.currentTimeMillis())
        mAdapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.btnStartFirstWorkout)
            .setOnClickListener(StartFirstWorkoutClickListener(this))
    }

    private class LoadMoreListener : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {}
    }
}
