/*
 * Draws the current week's daily calories chart, where each day's bar is that day's workout
 * calories plus walking calories supplied by the caller. refreshViews labels both minimum markers
 * with the calories unit and, when auto-fill is on, draws the chart once with all-zero walking
 * values. updateCaloriesChart sets the target and then either shows an empty chart with zero
 * totals or loads this week's per-day workout info from WorkoutDaoUtils. addWalkingCalories adds
 * the walking and workout calories day by day and passes the totals to setChartValues. Views are
 * fetched through a lazily built id-to-view cache.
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

import logging.AppLogger;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class DailyCaloriesChartLayout extends BaseChartLayout {
    public HashMap _$_findViewCache;


    @Override
    public final void refreshViews() {
        super.refreshViews();

        ((TextView) _$_findCachedViewById(R.id.tvMinRight)).setText(R.string.calories);
        ((TextView) _$_findCachedViewById(R.id.tvMinLeft)).setText(R.string.calories);

        // Auto-fill passes seven zero walking values and a zero target, so the chart draws before
        // real step data arrives.
        if (getAutoFillData())
            updateCaloriesChart(AppLogger.toList(new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f}), 0f);
    }

    public DailyCaloriesChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final View _$_findCachedViewById(int i) {
        // The cache is created on first lookup. An id that findViewById cannot resolve is stored
        // as null, so it is looked up again on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final void updateCaloriesChart(List<Float> stepCalVals, float ava) {
        long now = System.currentTimeMillis();
        // Today's index and offset both come from the same timestamp, so they always refer to the
        // same day.
        int todayIndex = DateUtils.getTodayIndex(now);
        float todayOffset = BaseChartLayout.getTodayOffset(now);
        // The target is set before the branch so that the empty chart also gets it.
        setTargetValue(ava);

        // An empty chart is shown only when there are neither workouts nor walking calories
        if (WorkoutDaoUtils.getAllWorkoutCount() > 0L || CollectionsKt.sumOfFloat(stepCalVals) > 0) {
            // The week's workout info is fetched only when there is something to plot, with the
            // week start taken from the current time.
            List info = WorkoutDaoUtils.getWeekDaysWorkoutsInfo(DateUtils.getWeekStartTime(now));
            addWalkingCalories(info, stepCalVals, todayIndex, todayOffset);
        } else {
            ((WorkoutChartView) _$_findCachedViewById(R.id.workoutChartView)).showEmptyChart(todayOffset, todayIndex, todayIndex);
            TextView tvTodayValue = (TextView) _$_findCachedViewById(R.id.tvTodayValue);
            tvTodayValue.setText("0");
            TextView tvAverageValue = (TextView) _$_findCachedViewById(R.id.tvAverageValue);
            tvAverageValue.setText("0");
        }
    }

    /**
     * Position i of walkingCalVals must match position i of workoutInfos, and walkingCalVals must
     * be at least as long, or get throws IndexOutOfBoundsException. For example, 120.5 walking
     * calories plus 80 workout calories on the same day gives a bar of 200.5. The result keeps the
     * workout list's order and length.
     */
    public final void addWalkingCalories(
            List<WorkoutsInfo> workoutInfos,
            List<Float> walkingCalVals,
            int todayIndex,
            float todayOffset) {
        // The capacity is the list's size when it is a Collection, otherwise 10.
        ArrayList<Float> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workoutInfos, 10));
        int index = 0;

        for (WorkoutsInfo info : workoutInfos) {
            int nextIndex = index + 1;
            // The index can only go negative if the int counter wraps past Integer.MAX_VALUE. That
            // case is handed to AppLogger.throwIndexOverflow.
            if (index < 0) {
                AppLogger.throwIndexOverflow();
                throw null;
            }

            double calories = info.getCalories();
            // The sum is computed in double and then narrowed to float for the chart.
            values.add((float) (walkingCalVals.get(index).doubleValue() + calories));
            index = nextIndex;
        }
        setChartValues(values, todayIndex, todayOffset);
    }
}
