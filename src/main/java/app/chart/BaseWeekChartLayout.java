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
import dates.DateUtils;

/**
 * One week's bar chart with its date range, year and average: subclasses label it in refreshViews
 * (run once the layout is inflated) and hand it a week's seven values.
 */
public abstract class BaseWeekChartLayout extends FrameLayout {
    public BaseWeekChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_week_workout_chart, this, true);
        refreshViews();
    }

    public abstract View _$_findCachedViewById(int id);

    public void refreshViews() {
    }

    /**
     * Draws the week from startTime to endTime, one value per day. In the current week only the days up
     * to today count towards the average and today is selected; a past week counts all seven days.
     */
    public void setWeekValues(long startTime, long endTime, List<Float> values) {
        long now = System.currentTimeMillis();
        boolean thisWeek = now >= startTime && now <= endTime;
        int lastDay = thisWeek ? DateUtils.getTodayIndex(now) : 7;
        WorkoutChartView chart = (WorkoutChartView) _$_findCachedViewById(R.id.workoutChartView);
        chart.setWeekData(new ArrayList<>(values), thisWeek ? lastDay : -1, 1f, lastDay);
        ((TextView) _$_findCachedViewById(R.id.tvWeekRange)).setText(DateUtils.getWeekRange(startTime));
        ((TextView) _$_findCachedViewById(R.id.tvYear)).setText(String.valueOf(DateUtils.getYear(startTime)));
        ((TextView) _$_findCachedViewById(R.id.tvAverageValue)).setText(String.valueOf(Math.round(chart.getAverageValue())));
    }
}
