/*
 * Shows one week's calories per day. refreshViews labels the average as calories, puts "-" in the
 * average value, fills in the current week range and year, hides the bottom calorie panel, and
 * installs a chart listener that hides that panel again whenever an entry is selected.
 * setCaloriesInfo takes a WeekWorkoutsInfo, turns each day's calories into a float, and passes
 * them with the week's start and end times to setWeekValues.
 */
package com.cytevex.widget.workoutchart;

import dates.DateUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.collections.CollectionsKt;

import app.chart.BaseWeekChartLayout;

import com.zaldadex.workout.data.model.WeekWorkoutsInfo;
import com.zaldadex.workout.data.model.WorkoutsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class WeekCaloriesChartLayout extends BaseWeekChartLayout {
    public HashMap _$_findViewCache;

    /**
     * Each of these lists starts with seven zero entries, one slot per day of the week.
     */
    public final List<Float> calorieValues = AppLogger.toList(new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f});
    public final List<Float> stepCalorieValues = AppLogger.toList(new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f});
    public final List<Float> workoutCalorieValues = AppLogger.toList(new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f});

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

    @Override
    public final void refreshViews() {
        super.refreshViews();

        TextView tvAverageText = (TextView) _$_findCachedViewById(R.id.tvAverageText);
        // The label joins the average and calories strings as average(calories), with no space
        // before the bracket.
        tvAverageText.setText(getContext().getString(R.string.average) + "(" + getContext().getString(R.string.calories) + ")");

        TextView tvAverageValue = (TextView) _$_findCachedViewById(R.id.tvAverageValue);
        tvAverageValue.setText("-");

        // The week range and year both come from this one timestamp, so they always describe the
        // same week.
        long now = System.currentTimeMillis();

        TextView tvWeekRange = (TextView) _$_findCachedViewById(R.id.tvWeekRange);
        tvWeekRange.setText(DateUtils.getWeekRange(now));
        TextView tvYear = (TextView) _$_findCachedViewById(R.id.tvYear);
        tvYear.setText(String.valueOf(DateUtils.getYear(now)));
        ConstraintLayout layoutBottomCal = (ConstraintLayout) _$_findCachedViewById(R.id.layoutBottomCal);
        // The panel starts hidden on every refresh.
        layoutBottomCal.setVisibility(View.GONE);

        ((WorkoutChartView) _$_findCachedViewById(R.id.workoutChartView)).setOnValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A null entry is ignored. Any real selection hides the panel again, so selecting
                // a bar never reveals it from this layout.
                if (e == null) {
                    return;
                }
                ConstraintLayout layoutBottomCal = (ConstraintLayout) WeekCaloriesChartLayout.this._$_findCachedViewById(R.id.layoutBottomCal);
                layoutBottomCal.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    public final void setCaloriesInfo(WeekWorkoutsInfo weekInfo) {
        // Days are read in the order getDaysWorkoutsInfo returns them, and that order becomes the
        // order of the chart values.
        Iterable<WorkoutsInfo> daysWorkoutsInfo = (Iterable<WorkoutsInfo>) weekInfo.getDaysWorkoutsInfo();
        ArrayList<Float> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(daysWorkoutsInfo, 10));

        for (WorkoutsInfo info : daysWorkoutsInfo) {
            // Calories are narrowed from double to float, one value per day.
            values.add((float) info.getCalories());
        }
        // The range comes from the week's own workout info, not the current time, so a past week
        // keeps its own bounds.
        setWeekValues(weekInfo.getWorkoutsInfo().getStartTime(),
                weekInfo.getWorkoutsInfo().getEndTime(),
                values);
    }

    public WeekCaloriesChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
