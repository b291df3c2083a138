/*
 * Shows a month of daily water amounts as bars, one per list index, on a chart styled once in the
 * constructor. updateMonthData() rebuilds the entries and stores the total and the average. It
 * scales the left axis to fit both the daily goal and the largest day, then highlights either the
 * given x or the largest day. The constructor starts the chart with 31 empty days.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.chart2.MonthSelectionListener;
import app.chart2.WeekBarDataSet;
import app.chart2.WholeNumberFormatter;
import app.chart2.YearBarChartRenderer;
import app.dao.UserPreferences;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * The month page's chart: one bar per day at x 0 to days - 1, like the year chart's months. Bars
 * numbered minVisible..maxVisible (from 1) are drawn; the average counts the days with water.
 */
public final class MonthBarChartView extends FrameLayout {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Total over all days divided by the days above 0: [0, 500, 1000] gives 1500 / 2 = 750; 0 when
    * no day has water.
    */
   public float averageValue;
   public float totalValue;
   public OnChartValueSelectedListener onValueSelectedListener;
   public final BarChart chart;

   public MonthBarChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.layout_chart_view, this);
      chart = findViewById(R.id.mBarChart);
      chart.setOnChartValueSelectedListener(new MonthSelectionListener(this));
      chart.setScaleEnabled(false);
      chart.setDescription(null);
      chart.getLegend().mEnabled = false;
      chart.setRenderer(new YearBarChartRenderer(context, chart, chart.getAnimator(), chart.getViewPortHandler()));
      chart.setHighlightPerDragEnabled(false);
      // At most 31 x units show at once, enough for any month without scrolling.
      chart.setVisibleXRangeMaximum(31.0F);
      XAxis xAxis = chart.getXAxis();
      xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
      xAxis.mAxisLineColor = ContextCompat.getColor(context, R.color.water_day_chart_axis_line_color);
      xAxis.mDrawGridLines = false;
      xAxis.mDrawLabels = false;
      chart.getAxisRight().mEnabled = false;
      YAxis axisLeft = chart.getAxisLeft();
      axisLeft.mDrawAxisLine = false;
      axisLeft.mGridColor = ContextCompat.getColor(context, R.color.water_day_chart_axis_line_color);
      axisLeft.mGridLineWidth = Utils.convertDpToPixel(1.0F);
      // Five forced labels split the axis evenly from 0 up to the maximum set in
      // updateMonthData().
      axisLeft.mLabelCount = 5;
      axisLeft.mForceLabels = true;
      axisLeft.setAxisMinimum(0.0F);
      axisLeft.mTextColor = ContextCompat.getColor(context, R.color.water_day_chart_axis_text_color);
      axisLeft.mAxisValueFormatter = new WholeNumberFormatter();
      ArrayList<Long> empty = new ArrayList<>();
      for (int i = 0; i < 31; ++i) {
         empty.add(0L);
      }
      // With 31 zero days and a highlight x of -1, the chart highlights x 0, the fallback used
      // when no value is above 0.
      updateMonthData(empty, -1.0F, 1.0F, 31.0F);
   }

   public final void updateMonthData(List<Long> values, float highlightX, float minVisible, float maxVisible) {
      ArrayList entries = new ArrayList();
      float total = 0.0F;
      float maxValue = 0.0F;
      float maxX = 0.0F;
      int activeDays = 0;
      // x is the list index, so day 1 sits at x 0.
      for (int i = 0; i < values.size(); ++i) {
         float value = values.get(i);
         total += value;
         entries.add(new BarEntry((float) i, value));
         // Strict > keeps the first of several equally large days as maxX.
         if (value > maxValue) {
            maxValue = value;
            maxX = (float) i;
         }
         if (value > 0.0F) {
            ++activeDays;
         }
      }
      totalValue = total;
      averageValue = activeDays == 0 ? 0.0F : total / activeDays;
      WeekBarDataSet dataSet = new WeekBarDataSet(entries);
      dataSet.minVisible = minVisible;
      dataSet.maxVisible = maxVisible;
      dataSet.baseline = highlightX;
      dataSet.mDrawValues = false;
      dataSet.setColor(ContextCompat.getColor(getContext(), R.color.daily_chart_main_color));
      dataSet.setValueFormatter(new ValueFormatter() {
         @Override
         public String getFormattedValue(float value) {
            // every fifth day gets a label
            int day = (int) value + 1;
            // Value 4 is day 5 and gets "5"; value 5 is day 6 and gets ""; day 1 also gets a
            // label.
            return day == 1 || day % 5 == 0 ? String.valueOf(day) : "";
         }
      });
      float goal = (float) UserPreferences.INSTANCE.getDailyGoal();
      // Dividing by 0.8 puts the larger of the goal and the largest day at 80% of the axis: goal
      // 2000 and largest 2500 give 3125. The floor of 1 keeps a range when both are 0.
      chart.getAxisLeft().setAxisMaximum(Math.max(1.0F, Math.max(goal, maxValue) / 0.8F));
      ArrayList dataSets = new ArrayList();
      dataSets.add(dataSet);
      BarData data = new BarData(dataSets);
      // Each bar fills half of its 1-wide x slot, leaving gaps between days.
      data.mBarWidth = 0.5F;
      chart.setData(data);
      // A negative highlightX means none was given, so the largest day is highlighted; false keeps
      // the selection listener from being called.
      chart.highlightValue(highlightX >= 0.0F ? highlightX : maxX, 0, false);
      chart.invalidate();
   }

   public final float getAverageValue() {
      return averageValue;
   }

   public final float getTotalValue() {
      return totalValue;
   }

   public final OnChartValueSelectedListener getOnValueSelectedListener() {
      return onValueSelectedListener;
   }

   public final void setOnValueSelectedListener(OnChartValueSelectedListener listener) {
      onValueSelectedListener = listener;
   }
}
