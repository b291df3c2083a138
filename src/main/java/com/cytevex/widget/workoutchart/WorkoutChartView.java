/*
 * Shows one week of values as seven bars in an MPAndroidChart BarChart inside a frame layout, with
 * an optional marker, a target bar set and a dashed average line. The constructor reads XML
 * attributes into public fields and, when autoInflate is true, calls initChart, which inflates the
 * layout, styles the chart, installs a WeekBarRenderer and draws an empty week. Callers then pass
 * seven daily values to setWeekData, which builds the data sets, stores totalValue and hands off
 * to setChartData and setCharAverageLine. Every chart access goes through getBarChart, so the
 * layout must be inflated before any data method runs.
 */
package com.cytevex.widget.workoutchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.utils.Utils;

import app.chart.WeekBarDataSet;
import app.chart.WeekBarRenderer;
import app.chart.WeekMarkerView;

import com.github.mikephil.charting.charts.BarChart;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import com.github.mikephil.charting.components.YAxis;



import analytics.Analytics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;


public final class WorkoutChartView extends FrameLayout {
    /**
     * Last average passed to setCharAverageLine, where 0 means no line was added; setAverageValue
     * overwrites it without touching the chart.
     */
    public float averageValue;
    public int markerColor;
    public int averageLineColor;
    public int bottomTextColor;
    public int bottomHighlightTextColor;
    /**
     * Used when showMarker is on and the week has a positive total; if left null, setChartData
     * builds a fresh WeekMarkerView on each such call.
     */
    public WeekMarkerView chartMarker;
    public int emptyColor = Color.parseColor("#88FFD4B3");
    public int highLightColor = Color.parseColor("#FF7000");
    public int triangleColor = Color.parseColor("#FF7000");
    public int dataColor = Color.parseColor("#FFA000");
    public int shadowColor = Color.parseColor("#EEEEEE");
    public int shadowHighLightColor = Color.parseColor("#EEEEEE");
    public boolean showBottomIndicator = true;
    public boolean autoInflate = true;
    public boolean showMaxMarkerDefault = true;
    public boolean highLightTodayOnly = true;
    public boolean showShadow;
    public boolean showMarker;
    public boolean markerSupportDecimal;
    public OnChartValueSelectedListener onValueSelectedListener;
    /**
     * Height of every bar in the target set, read each time setWeekData runs, so set it before
     * that call.
     */
    public float targetValue;
    /**
     * Sum of the seven values from the latest setWeekData; setChartData adds the marker only when
     * it is above 0.
     */
    public float totalValue;
    /**
     * Maps a view id to the view found for it, filled lazily by getBarChart.
     */
    public HashMap viewCache;

    public WorkoutChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            // read the styled attributes by their index
            TypedArray a = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.WorkoutChartView);

            // Indexes are positions in R.styleable.WorkoutChartView, so these numbers must follow that
            // array's order; an index not listed here is ignored and the field keeps its
            // initializer.
            int count = a.getIndexCount();

            for (int i = 0; i < count; ++i) {
                int attr = a.getIndex(i);
                if (attr == 15) {
                    this.showShadow = a.getBoolean(attr, false);
                } else if (attr == 5) {
                    this.emptyColor = a.getColor(attr, Color.parseColor("#FFD4B3"));
                } else if (attr == 6) {
                    this.highLightColor = a.getColor(attr, Color.parseColor("#FF7000"));
                } else if (attr == 4) {
                    this.dataColor = a.getColor(attr, Color.parseColor("#FFA000"));
                } else if (attr == 10) {
                    this.shadowColor = a.getColor(attr, Color.parseColor("#EEEEEE"));
                } else if (attr == 8) {
                    this.markerColor = a.getColor(attr, 0);
                } else if (attr == 1) {
                    this.averageLineColor = a.getColor(attr, 0);
                } else if (attr == 3) {
                    this.bottomTextColor = a.getColor(attr, 0);
                } else if (attr == 2) {
                    this.bottomHighlightTextColor = a.getColor(attr, 0);
                } else if (attr == 13) {
                    this.showMarker = a.getBoolean(attr, false);
                } else if (attr == 0) {
                    this.autoInflate = a.getBoolean(attr, true);
                } else if (attr == 12) {
                    this.showBottomIndicator = a.getBoolean(attr, true);
                } else if (attr == 9) {
                    this.markerSupportDecimal = a.getBoolean(attr, false);
                } else if (attr == 14) {
                    this.showMaxMarkerDefault = a.getBoolean(attr, true);
                } else if (attr == 7) {
                    this.highLightTodayOnly = a.getBoolean(attr, true);
                }
            }

            a.recycle();
        }

        // With autoInflate false the caller must call initChart itself before any data method,
        // since they all reach the chart through the inflated layout.
        if (this.autoInflate) {
            this.initChart();
        }
    }

    /**
     * Inflates the chart layout into this frame, configures the BarChart found there and finishes
     * by drawing an empty week, so the chart never starts without data.
     */
    public final void initChart() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_workout_chart_view, this);
        ((BarChart) this.getBarChart()).setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                Log.d("onValueSelected", entry != null ? entry.toString() : null);
                // The outer listener is looked up at each event rather than captured, so
                // setOnValueSelectedListener works before or after initChart; a null listener
                // drops the event.
                OnChartValueSelectedListener listener = WorkoutChartView.this.getOnValueSelectedListener();
                if (listener != null) {
                    listener.onValueSelected(entry, highlight);
                }
            }

            @Override
            public void onNothingSelected() {
                OnChartValueSelectedListener listener = WorkoutChartView.this.getOnValueSelectedListener();
                if (listener != null) {
                    listener.onNothingSelected();
                }
            }
        });
        ((BarChart) this.getBarChart()).setPinchZoom(false);
        ((BarChart) this.getBarChart()).setScaleEnabled(false);
        BarChart mBarChart = (BarChart) this.getBarChart();
        mBarChart.setDescription(null);
        BarChart legendChart = (BarChart) this.getBarChart();
        ComponentBase legend = legendChart.getLegend();
        legend.mEnabled = false;
        Context context = this.getContext();
        BarChart chart = (BarChart) this.getBarChart();
        BarChart animatorChart = (BarChart) this.getBarChart();
        ChartAnimator animator = animatorChart.getAnimator();
        BarChart viewPortChart = (BarChart) this.getBarChart();
        // The renderer gets highLightTodayOnly and the two bottom text colors as they are now;
        // later setter calls don't reach it unless initChart runs again.
        WeekBarRenderer renderer = new WeekBarRenderer(context, chart, animator, viewPortChart.getViewPortHandler(), this.highLightTodayOnly);
        renderer.weekTextColor = this.bottomTextColor;
        renderer.selectedTextColor = this.bottomHighlightTextColor;
        BarChart rendererChart = (BarChart) this.getBarChart();
        rendererChart.setRenderer(renderer);
        ((BarChart) this.getBarChart()).setDrawValueAboveBar(true);
        ((BarChart) this.getBarChart()).setDrawBarShadow(this.showShadow);
        BarChart dragChart = (BarChart) this.getBarChart();
        dragChart.setHighlightPerDragEnabled(false);
        ((BarChart) this.getBarChart()).setVisibleXRangeMaximum(7.0F);
        // x axis style
        BarChart xAxisChart = (BarChart) this.getBarChart();
        XAxis xAxis = xAxisChart.getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.mDrawAxisLine = false;
        xAxis.mAxisLineColor = Color.parseColor("#ff000000");
        xAxis.disableGridDashedLine();
        xAxis.mDrawGridLines = false;
        xAxis.mDrawLabels = false;
        xAxis.mTypeface = Typeface.create("sans-serif", 0);
        BarChart axisRightChart = (BarChart) this.getBarChart();
        ComponentBase axisRight = axisRightChart.getAxisRight();
        axisRight.mEnabled = false;
        // left axis style with a dashed grid line
        BarChart axisLeftChart = (BarChart) this.getBarChart();
        YAxis yAxis = axisLeftChart.getAxisLeft();
        yAxis.mEnabled = true;
        yAxis.mDrawAxisLine = false;
        yAxis.mDrawGridLines = false;
        // The dash effect and width apply only to grid lines, which are turned off just above, so
        // they stay unseen unless mDrawGridLines is set.
        float[] dashIntervals = new float[]{20.0F, 20.0F};
        yAxis.mGridDashPathEffect = new DashPathEffect(dashIntervals, 0.0F);
        yAxis.mGridLineWidth = Utils.convertDpToPixel(1.2F);
        yAxis.mDrawLabels = false;
        yAxis.mLabelCount = 5;
        yAxis.mForceLabels = false;
        yAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        yAxis.setAxisMinimum(0.0F);
        // Today's weekday index serves as both ends of the visible range and as the selected day
        // of the initial empty chart.
        int weekDayIndex = DateUtils.getWeekDayIndex(System.currentTimeMillis());
        float weekDay = weekDayIndex;
        this.showEmptyChart(weekDay, weekDay, weekDayIndex);
    }

    /**
     * Applies colors to the main set, adds the optional target set ahead of it and installs both;
     * order matters because setWeekData highlights data set index 1.
     */
    public final void setChartData(WeekBarDataSet dataSet, WeekBarDataSet targetDataSet) {
        float markerOffset = 0.0F;
        // totalValue comes from the latest setWeekData; during the first empty chart drawn by
        // initChart it is still 0, so no marker is attached then.
        if (this.showMarker && this.totalValue > 0) {
            WeekMarkerView marker = this.chartMarker;
            // A marker built here isn't stored back into chartMarker, so each call without a
            // preset marker creates another one.
            if (marker == null) {
                marker = new WeekMarkerView(this.getContext());
            }

            marker.setChartView((BarChart) this.getBarChart());
            marker.setMarkerColor(this.markerColor);
            marker.showDecimal = this.markerSupportDecimal;
            BarChart markerChart = (BarChart) this.getBarChart();
            markerChart.setMarker(marker);
            // A top offset of 35 makes room for the marker; without one it is 0, while the bottom
            // offset is always 45.
            markerOffset = 35.0F;
        }

        ((BarChart) this.getBarChart()).setExtraOffsets(0f, markerOffset, 0f, 45.0F);
        dataSet.mDrawValues = false;
        dataSet.mHighlightEnabled = true;
        dataSet.setColor(this.dataColor);
        dataSet.mHighLightColor = this.highLightColor;
        dataSet.highlightColor = this.triangleColor;
        dataSet.mBarShadowColor = this.shadowColor;
        dataSet.inactiveColor = this.emptyColor;
        dataSet.setValueFormatter(new WeekdayLabelFormatter());
        ArrayList dataSets = new ArrayList();
        // The target set goes first so it is data set 0 and the main set is 1; with a null target
        // the main set becomes 0, matching showEmptyChart's highlight index.
        if (targetDataSet != null) {
            dataSets.add(targetDataSet);
        }

        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        // With days one x unit apart, a width of 0.25 fills a quarter of each day's slot.
        data.mBarWidth = 0.25F;
        data.notifyDataChanged();
        BarChart mBarChart = (BarChart) this.getBarChart();
        mBarChart.setData(data);
    }

    /**
     * Expects at least seven Numbers, read in order as days 1 to 7; fewer throws
     * IndexOutOfBoundsException. visibleMin and visibleMax bound the day count used for the
     * average.
     */
    public final void setWeekData(ArrayList values, float selectedValue, float visibleMin, float visibleMax) {
        ArrayList entries = new ArrayList();
        float total = 0.0F;
        float maxX = 0.0F;
        float maxValue = 0.0F;
        int day = 1;

        // The post-increment test runs the body for days 1 through 7: after day 7 it compares 7
        // with 7 and exits.
        do {
            float value = ((Number) values.get(day - 1)).floatValue();
            total += value;
            float x = day;
            entries.add(new BarEntry(x, value));
            // Strict greater-than keeps the first day with the top value, so for 2, 5, 5 maxX
            // stays 2; if no value is above 0, maxX stays 0.
            if (value > maxValue) {
                maxValue = value;
                maxX = x;
            }
        } while (day++ != 7);

        this.totalValue = total;
        WeekBarDataSet weekBarDataSet = new WeekBarDataSet(entries);
        // Both branches set the same indicator; only a negative selectedValue turns off
        // useFixedColor, and the check below turns it back on whenever highLightTodayOnly is
        // false.
        if (selectedValue >= 0) {
            weekBarDataSet.showMarker = this.showBottomIndicator;
        } else {
            weekBarDataSet.showMarker = this.showBottomIndicator;
            weekBarDataSet.useFixedColor = false;
        }

        if (!this.highLightTodayOnly) {
            weekBarDataSet.useFixedColor = true;
        }

        weekBarDataSet.visibleMin = visibleMin;
        weekBarDataSet.visibleMax = visibleMax;
        weekBarDataSet.selectedValue = selectedValue;
        BarChart mBarChart = (BarChart) this.getBarChart();
        // Clearing the custom-maximum flag lets the left axis recompute its maximum from the new
        // data.
        mBarChart.getAxisLeft().mCustomAxisMax = false;
        ArrayList targetEntries = new ArrayList();
        int i;
        for (i = 1; i <= 7; ++i) {
            float targetValueTemp = this.targetValue;
            targetEntries.add(new BarEntry((float) i, targetValueTemp));
        }

        WeekBarDataSet targetDataSet = new WeekBarDataSet(targetEntries, 0);
        targetDataSet.setColor(this.shadowColor);
        targetDataSet.mHighLightColor = this.shadowHighLightColor;
        targetDataSet.mHighlightEnabled = false;
        targetDataSet.mBarShadowColor = this.shadowColor;
        targetDataSet.inactiveColor = this.emptyColor;
        targetDataSet.showMarker = this.showBottomIndicator;
        this.setChartData(weekBarDataSet, targetDataSet);
        // The sum covers all seven days but is divided by the visible day count: total 3500 over
        // days 1 to 7 gives 500, over days 3 to 5 about 1166.7. A zero total or visibleMax below
        // visibleMin gives 0, which removes the line.
        float average = total > 0 && visibleMax >= visibleMin ? total / (visibleMax - visibleMin + 1) : 0.0F;
        this.setCharAverageLine(average);
        // Index 1 is the main set because a target set is always passed here; a selectedValue of 0
        // or less falls back to the tallest day when showMaxMarkerDefault is on.
        if (selectedValue > 0) {
            ((BarChart) this.getBarChart()).highlightValue(selectedValue, 1);
        } else if (this.showMaxMarkerDefault) {
            ((BarChart) this.getBarChart()).highlightValue(maxX, 1);
        }

    }

    /**
     * Draws seven zero-height bars with no target set, so the main set is index 0 here;
     * selectedDay is both stored in the data set and highlighted.
     */
    public final void showEmptyChart(float visibleMin, float visibleMax, int selectedDay) {
        ArrayList entries = new ArrayList();

        int day;
        for (day = 1; day <= 7; ++day) {
            float x = day;
            entries.add(new BarEntry(x, 0.0F));
        }

        WeekBarDataSet weekBarDataSet = new WeekBarDataSet(entries);
        weekBarDataSet.showMarker = this.showBottomIndicator;
        weekBarDataSet.visibleMin = visibleMin;
        weekBarDataSet.visibleMax = visibleMax;
        float selectedX = (float) selectedDay;
        weekBarDataSet.selectedValue = selectedX;
        BarChart barChart = (BarChart) this.getBarChart();
        YAxis yAxis = barChart.getAxisLeft();
        // Written straight into the axis field rather than through setAxisMaximum, so this line
        // does not set the custom-maximum flag.
        yAxis.mAxisMaximum = 1.0F;
        this.setChartData(weekBarDataSet, null);
        this.setCharAverageLine(0.0F);
        ((BarChart) this.getBarChart()).highlightValue(selectedX, 0);
    }

    /**
     * All existing limit lines are removed first, so repeated calls never stack lines; a nonzero
     * average then adds one dashed line at that height.
     */
    public final void setCharAverageLine(float average) {
        this.averageValue = average;
        BarChart barChart = (BarChart) this.getBarChart();
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.mLimitLines.clear();
        if (average != 0.0F) {
            BarChart limitChart = (BarChart) this.getBarChart();
            YAxis leftAxis = limitChart.getAxisLeft();
            leftAxis.mDrawLimitLineBehindData = true;
            LimitLine limitLine = new LimitLine(average);
            limitLine.mDashPathEffect = null;
            // Color ints with a high alpha are negative, so an opaque color such as 0xFF000000 is
            // used as given, while 0 (the default when the attribute is unset) or any alpha below
            // 0x80 falls back to the resource color.
            limitLine.mLineColor = this.averageLineColor >= 0 ? ContextCompat.getColor(this.getContext(), R.color.daily_chart_average_line_color) : this.averageLineColor;
            limitLine.setLineWidth(0.5F);
            Context context = this.getContext();
            // Dash and gap are both 5dp converted to pixels; enableDashedLine replaces the null
            // effect set just above.
            float dashLength = Analytics.dpToPx(context, 5.0F);
            Context spaceContext = this.getContext();
            limitLine.enableDashedLine(dashLength, Analytics.dpToPx(spaceContext, 5.0F), 0f);
            leftAxis.addLimitLine(limitLine);
        }
    }

    // finds the chart view once and keeps it in the cache
    public final View getBarChart() {
        // A lookup made before inflation stores null, and since a null entry is searched again, a
        // later call still finds the chart.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(R.id.mBarChart);
        if (view == null) {
            view = this.findViewById(R.id.mBarChart);
            this.viewCache.put(R.id.mBarChart, view);
        }

        return view;
    }

    public final boolean getAutoInflate() {
        return this.autoInflate;
    }

    public final int getAverageLineColor() {
        return this.averageLineColor;
    }

    public final float getAverageValue() {
        return this.averageValue;
    }

    public final int getBottomHighlightTextColor() {
        return this.bottomHighlightTextColor;
    }

    public final int getBottomTextColor() {
        return this.bottomTextColor;
    }

    public final int getDataColor() {
        return this.dataColor;
    }

    public final int getEmptyColor() {
        return this.emptyColor;
    }

    public final int getHighLightColor() {
        return this.highLightColor;
    }

    public final boolean getHighLightTodayOnly() {
        return this.highLightTodayOnly;
    }

    public final int getMarkerColor() {
        return this.markerColor;
    }

    public final boolean getMarkerSupportDecimal() {
        return this.markerSupportDecimal;
    }

    public final OnChartValueSelectedListener getOnValueSelectedListener() {
        return this.onValueSelectedListener;
    }

    public final int getShadowColor() {
        return this.shadowColor;
    }

    public final int getShadowHighLightColor() {
        return this.shadowHighLightColor;
    }

    public final boolean getShowBottomIndicator() {
        return this.showBottomIndicator;
    }

    public final boolean getShowMarker() {
        return this.showMarker;
    }

    public final boolean getShowMaxMarkerDefault() {
        return this.showMaxMarkerDefault;
    }

    public final boolean getShowShadow() {
        return this.showShadow;
    }

    public final float getTargetValue() {
        return this.targetValue;
    }

    public final float getTotalValue() {
        return this.totalValue;
    }

    public final int getTriangleColor() {
        return this.triangleColor;
    }

    /**
     * Read only at the end of the constructor, so changing it afterwards neither inflates nor
     * removes the chart; call initChart directly instead.
     */
    public final void setAutoInflate(boolean autoInflate) {
        this.autoInflate = autoInflate;
    }

    public final void setAverageLineColor(int averageLineColor) {
        this.averageLineColor = averageLineColor;
    }

    public final void setAverageValue(float averageValue) {
        this.averageValue = averageValue;
    }

    public final void setBottomHighlightTextColor(int bottomHighlightTextColor) {
        this.bottomHighlightTextColor = bottomHighlightTextColor;
    }

    /**
     * Bottom text colors reach the renderer only inside initChart, so a later change shows only if
     * initChart runs again.
     */
    public final void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    public final void setChartMarker(WeekMarkerView chartMarker) {
        this.chartMarker = chartMarker;
    }

    public final void setDataColor(int dataColor) {
        this.dataColor = dataColor;
    }

    public final void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public final void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    /**
     * Changing this after initChart affects the useFixedColor choice in setWeekData but not the
     * renderer, which got its value during initChart.
     */
    public final void setHighLightTodayOnly(boolean highLightTodayOnly) {
        this.highLightTodayOnly = highLightTodayOnly;
    }

    public final void setMarkerColor(int markerColor) {
        this.markerColor = markerColor;
    }

    public final void setMarkerSupportDecimal(boolean markerSupportDecimal) {
        this.markerSupportDecimal = markerSupportDecimal;
    }

    public final void setOnValueSelectedListener(OnChartValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
    }

    public final void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public final void setShadowHighLightColor(int shadowHighLightColor) {
        this.shadowHighLightColor = shadowHighLightColor;
    }

    public final void setShowBottomIndicator(boolean showBottomIndicator) {
        this.showBottomIndicator = showBottomIndicator;
    }

    public final void setShowMarker(boolean showMarker) {
        this.showMarker = showMarker;
    }

    public final void setShowMaxMarkerDefault(boolean showMaxMarkerDefault) {
        this.showMaxMarkerDefault = showMaxMarkerDefault;
    }

    /**
     * setDrawBarShadow reads this only in initChart, though the shadow colors are reapplied on
     * every data call.
     */
    public final void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    public final void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * Overwritten by the next setWeekData; until then it decides whether setChartData attaches the
     * marker.
     */
    public final void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    public final void setTriangleColor(int triangleColor) {
        this.triangleColor = triangleColor;
    }
}
