/*
 * A FrameLayout that wraps an MPAndroidChart LineChart plotting one day's water amounts. The
 * constructor inflates the layout and installs custom renderers, a marker and formatters. It
 * styles both axes and then draws an empty current day. updateData rebuilds everything per call:
 * hourly labels, plotted entries at x = index + 1 for positive amounts, the total, a dashed
 * daily-goal limit line, the y maximum, and an invisible baseline set spanning all x slots.
 * getChartView caches the chart lookup in viewCache, and every chart call goes through it.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import analytics.Analytics;
import app.chart2.ChartMarkerView;
import app.chart2.DayLabelFormatter;
import app.chart2.DayLineChartRenderer;
import app.chart2.DayXAxisRenderer;
import app.chart2.DayYAxisRenderer;
import app.chart2.WaterAmountFormatter;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import i18n.LocaleHolder;
import dates.DateUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class DayWaterRecordChart extends FrameLayout {
    /**
     * updateData rebuilds this list on every call: an empty first label, one formatted time per
     * hour step, then one final label.
     */
    public ArrayList labels;
    public long startTime;
    public long endTime;
    /**
     * Largest positive amount from the last updateData call. It is reset to 0 each call, so it
     * stays 0 when no amount is positive.
     */
    public double maxValue;
    /**
     * x of the last positive entry, which is highlighted when the chart shows today. It keeps its
     * previous value when a call adds no positive entry.
     */
    public float lastPointX;
    /**
     * Sum of every amount passed to updateData, including zero and negative ones.
     */
    public float totalAmount;
    public final LinkedHashMap viewCache;
    /**
     * 1-based x of the first positive amount, or -1 when there is none.
     */
    public int firstNonZeroIndex = -1;
    /**
     * updateData only ever replaces the Double.MAX_VALUE starting value with 0.
     */
    public double minValue = Double.MAX_VALUE;
    /**
     * Created in the constructor. updateData clears its limitLines on every call.
     */
    public DayXAxisRenderer xAxisRenderer;

    public DayWaterRecordChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        AppHelper.decodeString("", "");
        viewCache = new LinkedHashMap<>();
        // The inflated layout must contain R.id.mWaterChart as a LineChart, because every
        // getChartView() call below casts to LineChart.
        LayoutInflater.from(context).inflate(R.layout.layout_history_day_chart, this);
        ((LineChart) getChartView()).getLegend().mEnabled = false;
        ((LineChart) getChartView()).setNoDataText("");
        ((LineChart) getChartView()).setDrawGridBackground(true);
        ((LineChart) getChartView()).setDescription(null);
        ((LineChart) getChartView()).setDoubleTapToZoomEnabled(false);
        ((LineChart) getChartView()).setGridBackgroundColor(0);
        ((LineChart) getChartView()).setScaleXEnabled(true);
        ((LineChart) getChartView()).setScaleYEnabled(false);
        ((LineChart) getChartView()).setRenderer(new DayLineChartRenderer((LineChart) getChartView(), ((LineChart) getChartView()).getAnimator(), ((LineChart) getChartView()).getViewPortHandler()));
        ((LineChart) getChartView()).setMarker(new ChartMarkerView(getContext(), (LineChart) getChartView()));
        YAxis.AxisDependency dependency;
        // The left-axis transformer is shared by the x renderer and the left y renderer.
        this.xAxisRenderer = new DayXAxisRenderer(((LineChart) getChartView()).getViewPortHandler(), ((LineChart) getChartView()).getXAxis(),
                ((LineChart) getChartView()).getTransformer(dependency = YAxis.AxisDependency.LEFT));
        BarLineChartBase barLineChartBase = (LineChart) getChartView();
        DayXAxisRenderer renderer = this.xAxisRenderer;
        if (renderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        barLineChartBase.setXAxisRenderer(renderer);
        ((LineChart) getChartView()).setRendererLeftYAxis(new DayYAxisRenderer(((LineChart) getChartView()).getViewPortHandler(),
                ((LineChart) getChartView()).getAxisLeft(), ((LineChart) getChartView()).getTransformer(dependency)));
        ((LineChart) getChartView()).getAxisLeft().mAxisValueFormatter = new WaterAmountFormatter();
        ((LineChart) getChartView()).getXAxis().mAxisValueFormatter = new DayLabelFormatter(this);
        ((LineChart) getChartView()).getAxisRight().mEnabled = false;
        YAxis axisLeft = ((LineChart) getChartView()).getAxisLeft();
        axisLeft.mGridColor = ContextCompat.getColor(getContext(), R.color.water_day_chart_axis_line_color);
        axisLeft.mDrawGridLines = true;
        axisLeft.mDrawAxisLine = false;
        axisLeft.disableGridDashedLine();
        axisLeft.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // updateData replaces these bounds on every call, with a minimum of 0 and a maximum
        // derived from the data and the daily goal.
        axisLeft.setAxisMaximum(50.0F);
        axisLeft.setAxisMinimum(20.0F);
        axisLeft.mLabelCount = 5;
        axisLeft.mForceLabels = true;
        axisLeft.mXOffset = Utils.convertDpToPixel(8.0F);
        axisLeft.mDrawTopYLabelEntry = true;
        axisLeft.mTypeface = ResourcesCompat.getFont(getContext(), R.font.lato_regular);
        axisLeft.mTextColor = ContextCompat.getColor(getContext(), R.color.water_day_chart_axis_text_color);
        axisLeft.disableAxisLineDashedLine();
        XAxis xAxis = ((LineChart) getChartView()).getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTH_SIDED;
        xAxis.mDrawAxisLine = true;
        xAxis.mAxisLineColor = ContextCompat.getColor(getContext(), R.color.water_day_chart_axis_line_color);
        xAxis.mDrawGridLines = false;
        xAxis.disableAxisLineDashedLine();
        xAxis.mTypeface = ResourcesCompat.getFont(getContext(), R.font.lato_regular);
        xAxis.mTextColor = ContextCompat.getColor(getContext(), R.color.water_day_chart_axis_text_color);
        // Granularity 1 keeps x labels on whole slots, one slot per hour.
        xAxis.mGranularity = 1.0F;
        xAxis.mGranularityEnabled = true;
        xAxis.mLabelCount = 20;
        xAxis.mForceLabels = false;
        // Starting with today and an empty list draws an empty day grid immediately.
        updateData(System.currentTimeMillis(), new ArrayList<>());
    }

    /**
     * time selects the day, and list holds amounts where index i is drawn at x = i + 1. All chart
     * state is rebuilt from scratch on each call.
     */
    public final void updateData(long time, List<Long> list) {
        Intrinsics.checkNotNullParameter(list, AppHelper.decodeString("", ""));
        ((LineChart) getChartView()).fitScreen();
        this.startTime = DateUtils.startOfDay(time);
        this.endTime = DateUtils.endOfDay(time);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(this.startTime);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(this.endTime);
        DateFormat dateFormat = new SimpleDateFormat(AppHelper.decodeString("", ""), LocaleHolder.locale);
        this.labels = new ArrayList<>();
        ArrayList list2 = new ArrayList<>();
        ArrayList list3 = new ArrayList<>();
        // Baseline entries start at x = 0 with y = 0.
        list3.add(new Entry(0.0F, 0.0F));
        DayXAxisRenderer renderer = this.xAxisRenderer;
        if (renderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        renderer.limitLines.clear();
        int index = 0;
        int hourCount = 0;
        // One label and one empty entry per hour of the day
        while (!instance.after(instance2)) {
            ArrayList arrayList = this.labels;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            String label = dateFormat.format(instance.getTime());
            Intrinsics.checkNotNullExpressionValue(label, AppHelper.decodeString("", ""));
            arrayList.add(label);
            // Field 11 is Calendar.HOUR_OF_DAY, so the cursor advances one hour per pass.
            instance.add(11, 1);
            hourCount++;
            list3.add(new Entry(hourCount, 0.0F));
        }
        ArrayList list4 = this.labels;
        if (list4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        // The empty label at index 0 lines the labels up with x = 0. One more label is appended
        // for the extra slot past the last hour.
        list4.add(0, "");
        ArrayList list5 = this.labels;
        if (list5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        list5.add(AppHelper.decodeString("", ""));
        // This extra baseline entry makes the x range run one slot past the last hour.
        list3.add(new Entry(hourCount + 1, 0.0F));
        list2.add(0, "");
        list2.add("");
        this.totalAmount = 0.0F;
        LineData lineData = new LineData();
        ArrayList arrayList2 = new ArrayList<>();
        this.firstNonZeroIndex = -1;
        this.maxValue = 0.0;
        double highestValue;
        // With an empty list there are no plotted entries, the left-axis limit lines are left as
        // they were, and highestValue 3.0 sets the scale.
        if (!((Collection) list).isEmpty()) {
            int size = list.size();
            // Double.MIN_VALUE is the smallest positive double, not a negative number. If no
            // amount is positive, highestValue stays near 0 and top becomes about 0.5.
            highestValue = Double.MIN_VALUE;
            int next;
            for (; index < size; index = next) {
                next = index + 1;
                double longValue = ((Number) list.get(index)).longValue();
                // Only positive amounts become plotted points. Zero and negative amounts are
                // skipped here but still added to totalAmount.
                if (longValue > 0.0) {
                    if (this.firstNonZeroIndex == -1) {
                        this.firstNonZeroIndex = next;
                    }
                    float x;
                    arrayList2.add(new Entry(x = next, (float) longValue));
                    if (longValue > highestValue) {
                        highestValue = longValue;
                    }
                    if (Double.compare(this.maxValue, longValue) < 0) {
                        this.maxValue = longValue;
                    }
                    this.lastPointX = x;
                }
                this.totalAmount += (float) longValue;
            }
            // Earlier limit lines are removed, and the goal line is drawn behind the data with 2
            // dp dashes and 2 dp gaps.
            float dailyGoal = UserPreferences.INSTANCE.getDailyGoal();
            ((LineChart) getChartView()).getAxisLeft().mLimitLines.clear();
            ((LineChart) getChartView()).getAxisLeft().mDrawLimitLineBehindData = true;
            LimitLine limitLine = new LimitLine(dailyGoal);
            limitLine.mDashPathEffect = null;
            limitLine.mLineColor = ContextCompat.getColor(getContext(), R.color.water_day_chart_average_line_color);
            limitLine.setLineWidth(1.0F);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, AppHelper.decodeString("", ""));
            float dashLength = Analytics.dpToPx(context, 2.0F);
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, AppHelper.decodeString("", ""));
            limitLine.enableDashedLine(dashLength, Analytics.dpToPx(context2, 2.0F), 0f);
            ((LineChart) getChartView()).getAxisLeft().addLimitLine(limitLine);
        } else {
            highestValue = 3.0;
        }
        if (Double.compare(this.minValue, Double.MAX_VALUE) == 0) {
            this.minValue = 0.0;
        }
        // Example with a goal of 2000: a highest value of 1800 gives a top of 1800.5, which is
        // below the goal, so the maximum is 2000 / 0.8 = 2500. A highest value of 2500 gives
        // 2500.5 / 0.8 ≈ 3125.6. Either way about 20% headroom is left.
        double top = 0.5 + highestValue;
        float topValue = (float) top;
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        float axisTop = top < userPreferences.getDailyGoal() ? userPreferences.getDailyGoal() : topValue;
        ((LineChart) getChartView()).getAxisLeft().setAxisMaximum(axisTop / 0.8F);
        ((LineChart) getChartView()).getAxisLeft().setAxisMinimum(0.0F);
        LineDataSet lineDataSet = new LineDataSet(arrayList2, AppHelper.decodeString("", ""));
        lineDataSet.mMode = LineDataSet.Mode.LINEAR;
        lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.curve_line_color));
        lineDataSet.mLineWidth = Utils.convertDpToPixel(2.0F);
        lineDataSet.mHighlightLineWidth = Utils.convertDpToPixel(2.0F);
        lineDataSet.mDrawCircleHole = false;
        int color = ContextCompat.getColor(getContext(), R.color.curve_line_color);
        if (lineDataSet.mCircleColors == null) {
            lineDataSet.mCircleColors = new ArrayList<>();
        }
        lineDataSet.mCircleColors.clear();
        lineDataSet.mCircleColors.add(Integer.valueOf(color));
        lineDataSet.mCircleRadius = Utils.convertDpToPixel(2.0F);
        lineDataSet.mDrawIcons = false;
        lineDataSet.mValueTextSize = Utils.convertDpToPixel(10.0F);
        lineDataSet.mDrawCircles = true;
        lineDataSet.mHighLightColor = ContextCompat.getColor(getContext(), R.color.curve_line_color);
        // The later setValueTextColor(-16777216), opaque black, replaces this color.
        lineDataSet.setValueTextColor(Color.rgb(240, 238, 70));
        lineDataSet.mDrawVerticalHighlightIndicator = false;
        lineDataSet.mDrawHorizontalHighlightIndicator = false;
        lineDataSet.setValueTextColor(-16777216);
        lineDataSet.mDrawIcons = false;
        lineDataSet.mDrawFilled = true;
        lineDataSet.mFillDrawable = ContextCompat.getDrawable(getContext(), R.drawable.water_day_chart_fill_gradient);
        // This baseline set is invisible: color 0 is fully transparent, with no circles and no
        // highlighting. It spans x 0 to hourCount + 1, so the x axis covers the whole day even
        // when there are few points.
        LineDataSet lineDataSet2 = new LineDataSet(list3, "");
        lineDataSet2.setColor(0);
        lineDataSet2.mDrawIcons = false;
        lineDataSet2.mDrawCircleHole = false;
        lineDataSet2.mDrawCircles = false;
        lineDataSet2.mHighlightEnabled = false;
        lineData.calcMinMax(lineDataSet);
        List dataSets = lineData.mDataSets;
        dataSets.add(lineDataSet);
        lineData.calcMinMax(lineDataSet2);
        dataSets.add(lineDataSet2);
        try {
            LineChart lineChart = (LineChart) getChartView();
            // Old data is cleared before the new LineData is set. A failure in either step is only
            // logged.
            lineChart.clear();
            ((LineChart) getChartView()).setData(lineData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For today, the last positive point is highlighted in data set 0, the visible line, so
        // the marker appears on it.
        if (AppHelper.isSameDay(time, System.currentTimeMillis())) {
            ((LineChart) getChartView()).highlightValue(this.lastPointX, 0);
        }
    }

    // Looks up the chart view once and keeps it in the cache
    public final View getChartView() {
        // The cache is keyed by view id.
        Integer valueOf = R.id.mWaterChart;
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(valueOf);
        // A view that is not found returns null and is not cached, so the next call searches
        // again.
        if (view == null) {
            view = findViewById(R.id.mWaterChart);
            if (view != null) {
                cache.put(valueOf, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final float getTotalAmount() {
        return totalAmount;
    }

    /**
     * A value set here lasts only until the next updateData call recalculates it.
     */
    public final void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }
}
