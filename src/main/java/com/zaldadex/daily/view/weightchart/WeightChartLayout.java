/*
 * Custom FrameLayout that shows stored weight records on a line chart with one x position per
 * calendar day. The day range runs from the start of the month three months before the earliest
 * record to the first of the month three months after the latest. The constructor styles the
 * inflated chart, installs custom renderers and formatters, then calls setChartData(0).
 * setChartData rebuilds the day labels, month markers, weight points, average line and y range,
 * then zooms and scrolls. getDayIndex turns timestamps into x positions counted from
 * rangeStartMillis, so that field must be set before it is called, which setChartData does first.
 */
package com.zaldadex.daily.view.weightchart;

import app.chart.renderer.ChartMarkerView;
import app.chart.renderer.XAxisValueFormatter;
import app.chart.renderer.DoubleXLabelAxisRenderer;
import app.chart.renderer.WeightAxisValueFormatter;
import app.chart.renderer.WeightLineChartRenderer;
import app.chart.renderer.WeightYAxisRenderer;
import app.chart.renderer.XLabelEntry;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zaldadex.workout.health.UserWeightInfo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import weight.tracking.WeightPreferences;
import weight.tracking.WeightRepository;
import weight.tracking.WeightUnitUtils;

import dates.DateUtils;
import analytics.Analytics;
import i18n.LocaleHolder;
import picker.PickerValues;
import logging.AppLogger;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class WeightChartLayout extends FrameLayout {

    /**
     * X index of the day passed to setChartData with a positive time, used as the zoom center and
     * for highlighting; calls with zero or negative time leave the previous value.
     */
    public int targetDayIndex;

    /**
     * One "dd" label per day in the range, padded with an empty string at each end, so entry k is
     * the label for day index k.
     */
    public ArrayList xVals;

    /**
     * Kept so setChartData can refill its limitLines list with month-start labels on every call.
     */
    public DoubleXLabelAxisRenderer xLabelAxisRenderer;

    /**
     * Set by setChartData: start is the first of the month three months before the earliest record
     * (or today), end is midnight on the first of the month three months after the latest record
     * (or today).
     */
    public long rangeStartMillis;
    public long rangeEndMillis;

    /**
     * Day indexes of the first and last records with a positive weight; both stay -1 when none
     * exist, which setChartData checks when choosing where to scroll.
     */
    public int firstX = -1;
    public int lastX = -1;
    /**
     * X of the last plotted point, highlighted when no target day is given.
     */
    public float lastPointX;

    /**
     * Extremes of the raw stored weights (before unit conversion) among positive records;
     * minWeight is reset to 0 when no such record exists.
     */
    public double minWeight = Double.MAX_VALUE;
    public double maxWeight;

    public WeightChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflation must come first, because getChartView finds the chart inside the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_weight_chart, this);
        LineChart mWeightChart = (LineChart) getChartView();

        // Chart Style
        Legend legend = mWeightChart.getLegend();
        legend.setEnabled(false);

        mWeightChart.setNoDataText("");
        mWeightChart.setDrawGridBackground(true);
        mWeightChart.setDoubleTapToZoomEnabled(false);
        mWeightChart.setGridBackgroundColor(Color.TRANSPARENT);

        // enable/disable scaling and dragging on the chart
        mWeightChart.setScaleXEnabled(true);
        mWeightChart.setScaleYEnabled(false);

        // Custom renderers are installed before data is set so every draw goes through them.
        mWeightChart.setRenderer(new WeightLineChartRenderer(mWeightChart, mWeightChart.getAnimator(), mWeightChart.getViewPortHandler()));
        mWeightChart.setDescription(null);
        mWeightChart.setMarker(new ChartMarkerView(getContext()));

        // Coordinate system
        ViewPortHandler viewPortHandler = mWeightChart.getViewPortHandler();
        XAxis xAxis = mWeightChart.getXAxis();
        Transformer leftTransformer = mWeightChart.getTransformer(YAxis.AxisDependency.LEFT);
        // Uses the left-axis transformer so month labels are placed in the same coordinates as the
        // weight points.
        xLabelAxisRenderer = new DoubleXLabelAxisRenderer(viewPortHandler, xAxis, leftTransformer);

        mWeightChart.setXAxisRenderer(xLabelAxisRenderer);
        mWeightChart.setRendererLeftYAxis(new WeightYAxisRenderer(mWeightChart.getViewPortHandler(), mWeightChart.getAxisLeft(), mWeightChart.getTransformer(YAxis.AxisDependency.LEFT)));
        YAxis axisLeft = mWeightChart.getAxisLeft();
        axisLeft.setValueFormatter(new WeightAxisValueFormatter());
        XAxis xAxis1 = mWeightChart.getXAxis();
        // The formatter receives this view, giving it access to the public fields filled by
        // setChartData.
        xAxis1.setValueFormatter(new XAxisValueFormatter(this));
        YAxis rightAxis = mWeightChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Coordinate system
        YAxis leftAxis = mWeightChart.getAxisLeft();
        leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.weight_chart_axis_line_color));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.disableGridDashedLine();
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // Initial y range only; setChartData overwrites both limits from the records.
        leftAxis.setAxisMaximum(50.0F);
        leftAxis.setAxisMinimum(20.0F);

        // Eight labels with force set to false, so the chart may adjust the count to fit round
        // steps.
        leftAxis.setLabelCount(8, false);
        leftAxis.setXOffset(8.0F);
        leftAxis.mDrawTopYLabelEntry = true;
        leftAxis.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lato_regular));
        leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.weight_chart_axis_text_color));

        leftAxis.disableAxisLineDashedLine();
        XAxis xAxis2 = mWeightChart.getXAxis();
        // BOTH_SIDED draws x labels above and below the plot, which the double-label renderer uses
        // for day numbers and month names.
        xAxis2.mPosition = XAxis.XAxisPosition.BOTH_SIDED;
        xAxis2.setDrawAxisLine(true);
        xAxis2.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.weight_chart_axis_line_color));
        xAxis2.setDrawGridLines(false);
        xAxis2.disableAxisLineDashedLine();

        xAxis2.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lato_regular));
        xAxis2.setTextColor(ContextCompat.getColor(getContext(), R.color.weight_chart_axis_text_color));
        // Granularity 1 keeps labels on whole-day steps even when zoomed in.
        xAxis2.setGranularity(1.0F);
        xAxis2.setGranularityEnabled(true);
        // Zero means no target day, so the view ends up centred on the last record or on today.
        setChartData(0L);
    }

    /**
     * Moves back three months and then to day 1, keeping the time of day; for example 15 May 10:00
     * gives 1 Feb 10:00.
     */
    public static final long getRangeStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    /**
     * Moves forward three months and truncates to midnight of day 1; for example 15 May 10:00
     * gives 1 Aug 00:00.
     */
    public static final long getRangeEnd(long millis) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(millis);

        calendar.add(Calendar.MONTH, 3);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Parses a yyyy-MM-dd string as local midnight; on a parse failure it returns the current
     * time, since date keeps its default value.
     */
    public static final long parseDateMillis(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();

        try {
            Date parse = sdf.parse(str);
            date = parse;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Both rangeStartMillis and millis are reduced to local midnight by formatting and reparsing,
     * and the day count is 1-based, so the first day of the range is index 1.
     */
    public final int getDayIndex(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setTime(rangeStartMillis);
        String value = sdf.format(date);

        long startMillis = parseDateMillis(value);
        long curMillis = DateUtils.startOfDay(millis);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = new Date();
        date.setTime(curMillis);
        value = sdf.format(date);
        long curMillis1 = parseDateMillis(value);

        // compensate a daylight saving difference between the two days
        Calendar calendar = Calendar.getInstance();
        // The DST offset is read five minutes before each midnight, i.e. on the preceding day, and
        // the difference is added to the later midnight. Example: start 1 Mar, day 1 Apr, with
        // summer time starting in between: the elapsed time is 31 days minus one hour, the added
        // hour makes it exactly 31 days, giving index 32 instead of 31.
        calendar.setTimeInMillis(curMillis1 - 300000);

        long offset = calendar.get(Calendar.DST_OFFSET);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(startMillis - 300000);
        long startOffset = offset - calendar1.get(Calendar.DST_OFFSET);
        long zoneRepair = startOffset + curMillis1;

        // BigInteger division truncates, so any remainder left over after the DST correction is
        // dropped.
        return new BigInteger(String.valueOf(zoneRepair - startMillis)).divide(new BigInteger("86400000")).intValue() + 1;
    }

    public final void setChartData(final long targetMillis) {
        LineChart mWeightChart = (LineChart) getChartView();
        // Resets any earlier zoom so the zoom factors applied below are not multiplied onto it.
        mWeightChart.fitScreen();
        // The first record's date sets the range start and the last record's date sets the end, so
        // the list is treated as ordered oldest first.
        List allRecords = WeightRepository.INSTANCE.loadWeightRecords();
        long startOfDay;
        if (allRecords.size() == 0) {
            startOfDay = DateUtils.startOfDay(System.currentTimeMillis());
            rangeStartMillis = getRangeStart(startOfDay);

        } else {
            long firstDate = ((UserWeightInfo) allRecords.get(0)).getDate();
            startOfDay = ((UserWeightInfo) allRecords.get(allRecords.size() - 1)).getDate();
            rangeStartMillis = getRangeStart(firstDate);
        }

        rangeEndMillis = getRangeEnd(startOfDay);

        // Sign of targetMillis; only a positive time selects a target day.
        int v = targetMillis < 0L ? -1 : (targetMillis == 0L ? 0 : 1);
        if (v > 0) {
            // Runs after rangeStartMillis is assigned, because getDayIndex counts from it.
            targetDayIndex = getDayIndex(targetMillis);
        }

        // init x-labels
        Calendar calendarYearstart = Calendar.getInstance();
        calendarYearstart.setTimeInMillis(rangeStartMillis);
        Calendar calendarYearend = Calendar.getInstance();
        calendarYearend.setTimeInMillis(rangeEndMillis);
        SimpleDateFormat sfOnlyDay = new SimpleDateFormat("dd", LocaleHolder.locale);
        xVals = new ArrayList();

        int cnt = 0;

        ArrayList yVals = new ArrayList();
        ArrayList yVals2 = new ArrayList();
        // Helper series at y 0 with one entry for every x from 0 to cnt+1, so the data's x extent
        // covers the whole day range even with few weights; y 0 lies below every y minimum set
        // further down.
        yVals2.add(new Entry(0.0F, 0.0F));
        // Cleared so repeated calls do not pile up month markers.
        xLabelAxisRenderer.limitLines.clear();
        while (!calendarYearstart.after(calendarYearend)) {
            // On the first of each month a marker is placed at cnt+1, the day index of this day;
            // the current year shows the month name alone, other years use a pattern that includes
            // the year.
            if (calendarYearstart.get(Calendar.DAY_OF_MONTH) == 1) {
                XLabelEntry it = new XLabelEntry(cnt + 1);
                long timeInMillis = calendarYearstart.getTimeInMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeInMillis);
                String year;

                if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTimeInMillis(timeInMillis);
                    Date time = calendar1.getTime();
                    year = AppLogger.formatDate("MMMM", time.getTime());
                } else {
                    Date time = calendar.getTime();
                    year = AppLogger.formatDate(PickerValues.buildPattern(LocaleHolder.locale, false), time.getTime());
                }
                it.label = year;

                it.color = ContextCompat.getColor(getContext(), R.color.weight_chart_axis_line_color);
                it.textColor = ContextCompat.getColor(getContext(), R.color.weight_chart_axis_text_color);

                xLabelAxisRenderer.limitLines.add(it);
            }

            String day = sfOnlyDay.format(calendarYearstart.getTime());

            xVals.add(day);
            calendarYearstart.add(Calendar.DAY_OF_MONTH, 1);
            ++cnt;
            yVals2.add(new Entry(cnt, 0.0F));
        }

        // Padding makes xVals index k match day index k and adds an empty slot after the last day,
        // matching the final helper entry at cnt+1.
        xVals.add(0, "");
        xVals.add("");
        yVals2.add(new Entry(cnt + 1, 0.0F));
        yVals.add(0, "");
        yVals.add("");
        // Add Weight Entries to Data Line ----------------------------------------
        LineData data = new LineData();

        ArrayList yValsForGym = new ArrayList();
        firstX = -1;
        lastX = -1;
        maxWeight = 0.0;
        double min = Double.MAX_VALUE;
        minWeight = Double.MAX_VALUE;

        WeightPreferences.getLastInputWeight();
        List weightRecords = WeightRepository.INSTANCE.loadWeightRecords();

        double yMax;
        double yMin;

        if (!weightRecords.isEmpty()) {
            int size = weightRecords.size();
            double sum = 0.0;
            // Double.MIN_VALUE is the smallest positive double, which works as a start value
            // because only positive weights are compared.
            double max = Double.MIN_VALUE;
            for (int i = 0; i < size; i++) {

                UserWeightInfo event = (UserWeightInfo) weightRecords.get(i);

                int index = getDayIndex(event.getDate());
                double weight = event.getWeight();
                // Stored weights are in pounds and are converted to the chosen unit for plotting,
                // while maxWeight and minWeight below track the raw stored value.
                double value = WeightUnitUtils.lbsToUnit(WeightPreferences.getWeightUnit(), weight);

                // The sum, and the count used for the average, include records with non-positive
                // weight even though those are not plotted.
                sum += value;

                if (value > 0) {
                    if (firstX == -1) {
                        firstX = index;
                    }
                    float index2 = index;
                    // Plotted at the record's day index with the value rounded to two decimals.
                    yValsForGym.add(new Entry(index2, (float) AppHelper.roundDouble(2, value)));

                    if (value > max) {
                        max = value;
                    }

                    if (value < min) {
                        min = value;
                    }
                    lastX = index;

                    if (Double.compare(maxWeight, weight) < 0) {
                        maxWeight = weight;
                    }

                    if (Double.compare(weight, minWeight) < 0) {
                        minWeight = weight;
                    }
                    lastPointX = index2;
                }
            }

            float averageWeight = (float) (sum / weightRecords.size());
            mWeightChart.getAxisLeft().removeAllLimitLines();
            mWeightChart.getAxisLeft().setDrawLimitLinesBehindData(true);
            LimitLine limitLine2 = new LimitLine(averageWeight);
            limitLine2.mDashPathEffect = null;
            limitLine2.mLineColor = ContextCompat.getColor(getContext(), R.color.weight_chart_average_line_color);
            limitLine2.setLineWidth(1.0F);

            Context context = getContext();
            float pxForOnePicture = Analytics.dpToPx(context, 5.0F);
            Context context2 = getContext();
            float pxForOneEmptyPicture = Analytics.dpToPx(context2, 5.0F);

            limitLine2.enableDashedLine(pxForOnePicture, pxForOneEmptyPicture, 0f);

            mWeightChart.getAxisLeft().addLimitLine(limitLine2);

            // The y range starts from the extremes rounded out to whole numbers; min and max both
            // at 70.0 give 69.5 to 70.5.
            double roundMin = Math.floor(AppHelper.roundDouble(2, min));
            double roundMax = Math.ceil(AppHelper.roundDouble(2, max));

            if (roundMin == roundMax) {
                roundMin -= 0.5;
                roundMax += 0.5;
            } else if (roundMax - roundMin <= 0.5) {
                if (min - roundMin > roundMax - max) {
                    roundMax += 0.5;
                } else {
                    roundMin -= 0.5;
                }
            }

            // Adds a margin of 10% of the spread; for min 70.3 and max 74.8 the range becomes
            // 69.55 to 75.45.
            double diff = (max - min) * 0.1;
            yMax = roundMax + diff;
            yMin = roundMin - diff;

            // If an edge still lies within 0.1 of the data, it is pushed out by 0.5 more; min 70.0
            // and max 70.5 give a yMin of 69.95, which becomes 69.45.
            if (Double.compare(Math.abs(yMin - min), 0.1) < 0) {
                yMin -= 0.5;
            }

            if (Double.compare(Math.abs(yMax - max), 0.1) < 0) {
                yMax += 0.5;
            }

            // keep the y-range inside the limits of the weight unit
            if (WeightPreferences.getWeightUnit() == 0) {
                if (yMin <= 44.0) {
                    yMin = 44.0;
                }
                if (yMax >= 2200.0) {
                    yMax = 2200.0;
                }
                if (yMax < yMin) {
                    yMin = 44.0;
                    yMax = 2200.0;
                }
            } else {
                if (yMin <= 19.0) {
                    yMin = 19.0;
                }
                if (yMax >= 997.9) {
                    yMax = 997.9;
                }
                if (yMax < yMin) {
                    yMin = 19.0;
                    yMax = 997.9;
                }
            }


        } else {
            // Fixed range when there are no records, chosen by the weight unit.
            if (WeightPreferences.getWeightUnit() == 0) {
                yMax = 507.0;
                yMin = 66.0;
            } else {
                yMax = 230.0;
                yMin = 30.0;
            }
        }

        if (Double.compare(minWeight, Double.MAX_VALUE) == 0) {
            minWeight = 0.0;
        }

        YAxis leftAxis = mWeightChart.getAxisLeft();
        leftAxis.setAxisMaximum((float) yMax);
        YAxis axisLeft1 = mWeightChart.getAxisLeft();
        axisLeft1.setAxisMinimum((float) yMin);

        LineDataSet weightSet = new LineDataSet(yValsForGym, "");
        weightSet.mMode = LineDataSet.Mode.CUBIC_BEZIER;
        weightSet.setColor(ContextCompat.getColor(getContext(), R.color.curve_line_color));
        weightSet.mLineWidth = Utils.convertDpToPixel(2.0F);
        weightSet.mHighlightLineWidth = Utils.convertDpToPixel(2.0F);
        weightSet.mDrawCircleHole = false;
        int circleColor = ContextCompat.getColor(getContext(), R.color.curve_line_color);
        if (weightSet.mCircleColors == null) {
            weightSet.mCircleColors = new ArrayList<>();
        }
        weightSet.mCircleColors.clear();
        weightSet.mCircleColors.add(Integer.valueOf(circleColor));
        weightSet.mCircleRadius = Utils.convertDpToPixel(1.5F);
        weightSet.mDrawIcons = false;
        weightSet.mValueTextSize = Utils.convertDpToPixel(10.0F);
        // Circles are drawn only when at most one point exists, since a single entry draws no line
        // segment.
        if (yValsForGym.size() > 1) {
            weightSet.mDrawCircles = false;
        } else {
            weightSet.mDrawCircles = true;
        }
        weightSet.mHighLightColor = ContextCompat.getColor(getContext(), R.color.curve_line_color);
        weightSet.setValueTextColor(Color.rgb(240, 238, 70));
        weightSet.mDrawVerticalHighlightIndicator = false;
        weightSet.mDrawHorizontalHighlightIndicator = false;
        weightSet.setValueTextColor(Color.BLACK);
        weightSet.mDrawIcons = false;
        weightSet.mDrawFilled = true;
        weightSet.mFillDrawable = ContextCompat.getDrawable(getContext(), R.drawable.weight_chart_fill_gradient);


        // Highlighting is off so taps never select the helper series.
        LineDataSet set2 = new LineDataSet(yVals2, "");
        set2.setColor(Color.RED);
        set2.mHighlightEnabled = false;

        // The weight set is added first because the zoom and scroll code below reads it as data
        // set 0.
        data.addDataSet(weightSet);
        data.addDataSet(set2);

        int dataSize;
        try {
            mWeightChart.clear();
            mWeightChart.setData(data);
            dataSize = mWeightChart.getLineData().getDataSetByIndex(0).getEntryCount();

            // Zoom is xVals.size() divided by the days to show: about 8 for at most one point, the
            // first-to-last span plus 2 for 2 to 14 points, else about 30. Example: 200 labels and
            // points at days 50 and 60 give 200 / 12, about 16.7.
            if (dataSize <= 1) {
                mWeightChart.zoom((float) xVals.size() / 8, 1.0F, targetDayIndex, 0.0F, YAxis.AxisDependency.LEFT);
            } else if (dataSize < 15) {
                Entry firstEntry = mWeightChart.getLineData().getDataSetByIndex(0).getEntryForIndex(0);
                Entry lastEntry = mWeightChart.getLineData().getDataSetByIndex(0).getEntryForIndex(dataSize - 1);
                mWeightChart.zoom((float) xVals.size() / (lastEntry.getX() - firstEntry.getX() + 2), 1.0F, targetDayIndex, 0.0F, YAxis.AxisDependency.LEFT);
            } else {
                mWeightChart.zoom((float) xVals.size() / 30, 1.0F, targetDayIndex, 0.0F, YAxis.AxisDependency.LEFT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips scrolling and highlighting when the chart could not take the
            // data.
            return;
        }

        try {
            // A target day is centred, except with 2 to 14 points, where the left edge moves to
            // one day before the first point so the span zoomed to above fits; the target day is
            // then highlighted in data set 0.
            if (v > 0 && targetDayIndex > 0) {
                if (2 > dataSize || 14 < dataSize) {
                    mWeightChart.centerViewTo(targetDayIndex, 0f, YAxis.AxisDependency.LEFT);
                } else {
                    Entry firstEntry = mWeightChart.getLineData().getDataSetByIndex(0).getEntryForIndex(0);
                    mWeightChart.moveViewToX(firstEntry.getX() - 1);
                }
                mWeightChart.highlightValue(targetDayIndex, 0);
            } else if (lastX != -1) {
                if (2 > dataSize || 14 < dataSize) {
                    mWeightChart.centerViewTo(lastX, 0f, YAxis.AxisDependency.LEFT);
                } else {
                    Entry firstEntry = mWeightChart.getLineData().getDataSetByIndex(0).getEntryForIndex(0);
                    mWeightChart.moveViewToX(firstEntry.getX() - 1);
                }
                mWeightChart.highlightValue(lastPointX, 0);
            } else {
                // With no plotted points the view is centred on today's day index.
                int currentDataIndex = getDayIndex(System.currentTimeMillis());
                mWeightChart.centerViewTo(currentDataIndex, 0f, YAxis.AxisDependency.LEFT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the chart by id once and caches the result in viewCache; it needs the layout
     * inflated by the constructor.
     */
    public final View getChartView() {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View ret = (View) this.viewCache.get(R.id.mWeightChart);
        if (ret == null) {
            ret = this.findViewById(R.id.mWeightChart);
            this.viewCache.put(R.id.mWeightChart, ret);
        }

        return ret;
    }

    /**
     * Created lazily by getChartView and keyed by view id.
     */
    public HashMap viewCache;
}
