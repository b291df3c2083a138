/*
 * Draws the current week's daily workout-time chart from the workout database. refreshViews
 * redraws it with a zero target when auto-fill is on. updateWorkoutChart sets the target, then
 * either shows an empty chart with "0" totals when getAllWorkoutCount is zero, or loads this
 * week's per-day workout info. setWorkoutValues converts each day's time to a float and passes the
 * values to setChartValues. Views come from a lazily built id-to-view cache.
 */
package com.cytevex.widget.workoutchart;

import dates.DateUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import app.chart.BaseChartLayout;

import com.zaldadex.workout.data.WorkoutDaoUtils;
import com.zaldadex.workout.data.model.WorkoutsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class DailyWorkoutChartLayout extends BaseChartLayout {
    public HashMap _$_findViewCache;

    @Override
    public final void refreshViews() {
        super.refreshViews();

        // No placeholder list is needed here, because every value is read from the database.
        if (getAutoFillData())
            updateWorkoutChart(0f);
    }

    public DailyWorkoutChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null result from findViewById is cached as null and retried on the next call.
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final void updateWorkoutChart(float ava) {
        long now = System.currentTimeMillis();
        int todayIndex = DateUtils.getTodayIndex(now);
        float todayOffset = BaseChartLayout.getTodayOffset(now);
        setTargetValue(ava);

        // Only the stored workout count decides between the two branches, because this chart has
        // no walking data.
        if (WorkoutDaoUtils.getAllWorkoutCount() > 0L) {
            List info = WorkoutDaoUtils.getWeekDaysWorkoutsInfo(DateUtils.getWeekStartTime(now));
            setWorkoutValues(info, todayIndex, todayOffset);
        } else {
            ((WorkoutChartView) _$_findCachedViewById(R.id.workoutChartView)).showEmptyChart(todayOffset, todayIndex, todayIndex);
            TextView tvTodayValue = (TextView) _$_findCachedViewById(R.id.tvTodayValue);
            tvTodayValue.setText("0");
            TextView tvAverageValue = (TextView) _$_findCachedViewById(R.id.tvAverageValue);
            tvAverageValue.setText("0");
        }
    }

    /**
     * The chart gets one value per WorkoutsInfo, in list order, with no per-day padding or
     * summing.
     */
    public final void setWorkoutValues(List<WorkoutsInfo> workoutInfos, int todayIndex, float todayOffset) {
        ArrayList<Float> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workoutInfos, 10));

        for (WorkoutsInfo info : workoutInfos) {
            // DateUtils.getTimeAsFloat turns each day's stored time into the float scale the chart
            // plots.
            float workoutTime = DateUtils.getTimeAsFloat(info.getTime());
            values.add(workoutTime);
        }

        setChartValues(values, todayIndex, todayOffset);
    }
}
