/*
 * Sets up the labels of the weekly workout chart measured in minutes. refreshViews labels the
 * average in minutes, puts "-" in the average value, and shows the current week range and year.
 * Views are fetched through a lazily built id-to-view cache. Unlike the calories variant, this
 * layout adds no selection listener and does not touch a bottom panel.
 */
package com.cytevex.widget.workoutchart;

import dates.DateUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.chart.BaseWeekChartLayout;

import java.util.HashMap;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class WeekWorkoutChartLayout extends BaseWeekChartLayout {
    public HashMap _$_findViewCache;

    public WeekWorkoutChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final View _$_findCachedViewById(int i) {
        // The cache is created on first lookup. A null result from findViewById is cached as null
        // and retried on every call.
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

    @Override
    public final void refreshViews() {
        super.refreshViews();

        TextView tvAverageText = (TextView) _$_findCachedViewById(R.id.tvAverageText);
        // The label joins the average and min strings as average(min).
        tvAverageText.setText(getContext().getString(R.string.average) + "(" + getContext().getString(R.string.min) + ")");

        TextView tvAverageValue = (TextView) _$_findCachedViewById(R.id.tvAverageValue);
        tvAverageValue.setText("-");
        // One timestamp feeds both the week range and the year, so a refresh near midnight on New
        // Year cannot mix two different years.
        long now = System.currentTimeMillis();


        TextView tvWeekRange = (TextView) _$_findCachedViewById(R.id.tvWeekRange);
        tvWeekRange.setText(DateUtils.getWeekRange(now));
        TextView tvYear = (TextView) _$_findCachedViewById(R.id.tvYear);
        tvYear.setText(String.valueOf(DateUtils.getYear(now)));
    }
}
