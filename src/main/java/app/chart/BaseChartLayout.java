package app.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytevex.widget.workoutchart.WorkoutChartView;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * The daily card's chart of the current week, with today's value and the average: subclasses fill it in
 * refreshViews (run once the layout is inflated) when autoFillData is on.
 */
public abstract class BaseChartLayout extends FrameLayout {
    public boolean autoFillData = true;

    public BaseChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_daily_workout_chart, this, true);
        refreshViews();
    }

    public abstract View _$_findCachedViewById(int id);

    public void refreshViews() {
    }

    public final boolean getAutoFillData() {
        return autoFillData;
    }

    /** The x position from which the week that holds now counts: its first day, at 1. */
    public static float getTodayOffset(long now) {
        return 1f;
    }

    public final void setTargetValue(float target) {
        ((WorkoutChartView) _$_findCachedViewById(R.id.workoutChartView)).setTargetValue(target);
    }

    /** Draws the week's seven values with today selected, and shows today's value and the average. */
    public final void setChartValues(List<Float> values, int todayIndex, float todayOffset) {
        WorkoutChartView chart = (WorkoutChartView) _$_findCachedViewById(R.id.workoutChartView);
        chart.setWeekData(new ArrayList<>(values), todayIndex, todayOffset, todayIndex);
        ((TextView) _$_findCachedViewById(R.id.tvTodayValue)).setText(String.valueOf(Math.round(values.get(todayIndex - 1))));
        ((TextView) _$_findCachedViewById(R.id.tvAverageValue)).setText(String.valueOf(Math.round(chart.getAverageValue())));
    }
}
