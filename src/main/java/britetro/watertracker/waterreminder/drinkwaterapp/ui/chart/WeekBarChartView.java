/*
 * Shows a week of daily water amounts as a seven-bar chart, together with a goal-days ratio text
 * and a circular progress ring. The constructor inflates the layout, sets up the chart, its axes
 * and a custom renderer, and then seeds zero bars for today. Callers later push real numbers
 * through updateChartData. Each update rebuilds the bar data through setChartData, rescales the
 * left axis, redraws the dashed goal line and copies the goal into the renderer. Child views are
 * fetched through findCachedView, so the layout must be inflated before any lookup.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.chart;

import dates.DateUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.dao.DefaultDataSeeder;

import app.chart2.ChartMarkerView;
import app.chart2.ChartSelectionForwarder;
import app.chart2.DayValueFormatter;
import app.chart2.WeekBarChartRenderer;
import app.chart2.WeekBarDataSet;
import app.dao.UserPreferences;

import analytics.Analytics;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CircularProgressView;

import app.helper.AppHelper;
import androidx.core.text.HtmlCompat;

public final class WeekBarChartView extends FrameLayout {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Mean over days whose amount is above zero, set by updateChartData, so days with nothing
    * recorded don't lower it.
    */
   public float averageValue;
   public int gradientEnd;
   public int gradientStart;
   /**
    * Child views keyed by id, filled lazily by findCachedView. Only successful lookups are stored
    * here.
    */
   public final LinkedHashMap<Integer, View> viewCache;
   public OnChartValueSelectedListener onValueSelectedListener;
   public WeekBarChartRenderer render;
   /**
    * Value of the dashed limit line last set by setCharAverageLine, where zero means no line.
    * updateChartData copies it into the renderer's goalValue.
    */
   public float targetValue;
   /**
    * Sum of the last values passed to updateChartData. When it is above zero, setChartData
    * installs a fresh marker and reserves top space for it.
    */
   public float totalValue;

   public WeekBarChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      // Default gradient colours, kept unless the XML attributes read below override them.
      this.gradientStart = Color.parseColor(AppHelper.decodeString("", ""));
      this.gradientEnd = Color.parseColor(AppHelper.decodeString("", ""));
      int i;
      if (attrs != null) {
         TypedArray array = this.getContext().obtainStyledAttributes(attrs, DateUtils.CHART_VIEW_ATTRS);
         int count = array.getIndexCount();

         for(i = 0; i < count; ++i) {
            int attr = array.getIndex(i);
            // Styled index 1 sets the gradient end and index 2 sets the start. Any other index is
            // ignored.
            if (attr != 1) {
               if (attr == 2) {
                  this.gradientStart = array.getColor(attr, Color.parseColor(AppHelper.decodeString("", "")));
               }
            } else {
               this.gradientEnd = array.getColor(attr, Color.parseColor(AppHelper.decodeString("", "")));
            }
         }

         // The TypedArray must be recycled once all attributes are read.
         array.recycle();
      }

      // Inflating into this FrameLayout must come before the first findCachedView call, because
      // lookups search this view's children.
      LayoutInflater.from(this.getContext()).inflate(R.layout.layout_chart_view, this);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setOnChartValueSelectedListener(new ChartSelectionForwarder(this));
      ((BarChart)this.findCachedView(R.id.mBarChart)).setPinchZoom(false);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setScaleEnabled(false);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setDescription(null);
      ((BarChart)this.findCachedView(R.id.mBarChart)).getLegend().mEnabled = false;
      // The renderer is built on the chart's own animator and viewport handler. It is kept in
      // render so that updateChartData can hand it the goal value.
      this.render = new WeekBarChartRenderer(this.getContext(), (BarChart)this.findCachedView(R.id.mBarChart), ((BarChart)this.findCachedView(R.id.mBarChart)).getAnimator(), ((BarChart)this.findCachedView(R.id.mBarChart)).getViewPortHandler());
      ((BarChart)this.findCachedView(R.id.mBarChart)).setRenderer(this.render);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setDrawValueAboveBar(true);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setHighlightPerDragEnabled(false);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setVisibleXRangeMaximum(7.0F);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setMarker(new ChartMarkerView(this.getContext(), AppHelper.decodeString("", "")));
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().mAxisValueFormatter = new DayValueFormatter();
      XAxis xAxis = ((BarChart)this.findCachedView(R.id.mBarChart)).getXAxis();
      xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
      xAxis.mDrawAxisLine = true;
      xAxis.mAxisLineColor = ContextCompat.getColor(this.getContext(), R.color.water_day_chart_axis_line_color);
      xAxis.disableGridDashedLine();
      xAxis.mDrawGridLines = false;
      xAxis.mDrawLabels = false;
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisRight().mEnabled = false;
      YAxis axisLeft = ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft();
      axisLeft.mEnabled = true;
      axisLeft.mDrawAxisLine = false;
      axisLeft.mDrawGridLines = true;
      axisLeft.mGridColor = ContextCompat.getColor(this.getContext(), R.color.water_day_chart_axis_line_color);
      axisLeft.mGridLineWidth = Utils.convertDpToPixel(1.0F);
      axisLeft.mDrawLabels = true;
      // Five forced labels give evenly spaced grid lines from the zero minimum up to the axis
      // maximum.
      axisLeft.mLabelCount = 5;
      axisLeft.mForceLabels = true;
      axisLeft.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
      axisLeft.setAxisMinimum(0.0F);
      axisLeft.mTypeface = ResourcesCompat.getFont(this.getContext(), R.font.lato_regular);
      axisLeft.mTextColor = ContextCompat.getColor(this.getContext(), R.color.water_day_chart_axis_text_color);
      axisLeft.disableAxisLineDashedLine();
      // Today's weekday index is the x that gets the first highlight, and it is also used as the
      // visible bounds and baseline of the seeded data.
      float todayX = DateUtils.getWeekDayIndex(System.currentTimeMillis());
      ArrayList entries = new ArrayList();

      // Bars sit at x = 1..7. The weekday label formatter subtracts one from x to index its name
      // list.
      for(i = 1; i < 8; ++i) {
         entries.add(new BarEntry((float)i, 0.0F));
      }

      WeekBarDataSet dataSet = new WeekBarDataSet(entries);
      dataSet.minVisible = todayX;
      dataSet.maxVisible = todayX;
      dataSet.baseline = todayX;
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().mAxisMaximum = 1.0F;
      this.setChartData(dataSet);
      // Passing zero clears any limit line and draws none.
      this.setCharAverageLine(0.0F);
      ((BarChart)this.findCachedView(R.id.mBarChart)).highlightValue(todayX, 0);
   }

   /**
    * Replaces the chart data with a zero placeholder set at index 0 followed by the given set at
    * index 1. It also sets the offsets, the marker and the weekday label formatter. Because the
    * real set is always second, highlights in updateChartData target data set index 1.
    */
   private final void setChartData(WeekBarDataSet dataSet) {
      float markerOffset;
      // With data present, a new marker bound to the chart is installed and the top offset is 15
      // to leave room above the bars. Without data the top offset is 0 and the marker set earlier
      // stays in place.
      if (this.totalValue > 0.0F) {
         MarkerView marker = new ChartMarkerView(this.getContext(), AppHelper.decodeString("", ""));
         marker.setChartView((BarChart)this.findCachedView(R.id.mBarChart));
         ((BarChart)this.findCachedView(R.id.mBarChart)).setMarker(marker);
         markerOffset = 15.0F;
      } else {
         markerOffset = 0.0F;
      }

      Context context = this.getContext();
      // Bottom offset: 61 dp converted to pixels, then divided by the display density.
      float extraOffset = Analytics.dpToPx(context, 61.0F);
      extraOffset /= DateUtils.getDisplayMetrics(context).density;
      // 2200x2354 screens get some extra space
      if (DateUtils.getDisplayMetrics(context).widthPixels == 2200 && DateUtils.getDisplayMetrics(context).heightPixels == 2354) {
         extraOffset += Analytics.dpToPx(context, 21.0F) / DateUtils.getDisplayMetrics(context).density;
      }

      ((BarChart)this.findCachedView(R.id.mBarChart)).setExtraOffsets(0f, markerOffset, 0f, extraOffset);
      dataSet.mDrawValues = false;
      dataSet.mHighlightEnabled = true;
      // Maps x = 1..7 to the weekday name at index x - 1. Any exception, such as an index outside
      // the list, yields an empty label.
      dataSet.setValueFormatter(new ValueFormatter() {
         @Override
         public final String getFormattedValue(float value) {
            String label = "";
            try {
               Context context = WeekBarChartView.this.getContext();
               label = (String)DefaultDataSeeder.weekdayNames(context).get((int)value - 1);
            } catch (Exception e) {
            }
            return label;
         }
      });
      ArrayList dataSets = new ArrayList();
      ArrayList placeholderEntries = new ArrayList();

      for(int i = 1; i < 8; ++i) {
         placeholderEntries.add(new BarEntry((float)i, 0.0F));
      }

      // The placeholder holds seven zero bars at the same x positions, and its highlighting is
      // disabled, so only the real set added after it can be highlighted.
      BarDataSet placeholder = new WeekBarDataSet(placeholderEntries, 0);
      placeholder.mHighlightEnabled = false;
      dataSets.add(placeholder);
      dataSets.add(dataSet);
      BarData data = new BarData(dataSets);
      // Each bar takes 0.3 of an x unit, leaving gaps between the days.
      data.mBarWidth = 0.3F;
      // The data recomputes its bounds before it is handed to the chart.
      data.notifyDataChanged();
      ((BarChart)this.findCachedView(R.id.mBarChart)).setData(data);
   }

   /**
    * Reads exactly the first seven values as days 1..7, so a shorter list throws
    * IndexOutOfBoundsException. A highlightX above zero picks the bar to highlight; otherwise the
    * tallest bar is chosen. minVisible and maxVisible are stored on the new data set unchanged.
    */
   public final void updateChartData(List<Long> values, float highlightX, float minVisible, float maxVisible) {
      ArrayList entries = new ArrayList();
      int dailyGoal = UserPreferences.INSTANCE.getDailyGoal();
      float total = 0.0F;
      float maxValue = 0.0F;
      float maxX = 0.0F;
      int activeDays = 0;
      int goalDays = 0;

      // Example with a goal of 2000 and values 500, 0, 2000, 2500, 0, 0, 1000: total 6000, four
      // active days, two goal days, and the tallest bar is 2500 at x = 4.
      for(int day = 1; day < 8; ++day) {
         float value = (float)((Number)values.get(day - 1)).longValue();
         total += value;
         entries.add(new BarEntry((float)day, value));
         // The strict comparison keeps the earliest day on ties. When every value is zero, maxX
         // stays 0.
         if (value > maxValue) {
            maxX = (float)day;
            maxValue = value;
         }

         if (value > 0.0F) {
            ++activeDays;
         }

         // A day exactly at the goal counts as met. This count is separate from the active-day
         // count.
         if (value >= (float)dailyGoal) {
            ++goalDays;
         }
      }

      this.totalValue = total;
      float activeCount = (float)activeDays;
      // In the example the average is 6000 / 4 = 1500. With no active day the average is set to 0
      // instead of dividing.
      this.averageValue = activeDays == 0 ? 0.0F : total / activeCount;
      // Builds a ratio such as "2/4" for the string resource. The _1 variant is used only when
      // exactly one goal day was reached.
      String ratio = goalDays + "/" + activeDays;
      int textRes;
      if (goalDays == 1) {
         textRes = R.string.goal_achived_1;
      } else {
         textRes = R.string.goal_achived;
      }

      TextView goalView = (TextView)this.findCachedView(R.id.tvGoalMeet);
      Context context = this.getContext();
      String text = context.getResources().getString(textRes, ratio);
      Spanned spanned;
      // From API 24 the compat HTML parser is called with a flag; older versions use the
      // single-argument Html.fromHtml.
      if (Build.VERSION.SDK_INT >= 24) {
         spanned = HtmlCompat.fromHtml(text, 2);
      } else {
         spanned = Html.fromHtml(text);
      }

      // After the text is set, the ring shows goal days as a percentage of active days, which is 2
      // / 4 * 100 = 50 in the example.
      goalView.setText(spanned);
      ((CircularProgressView)this.findCachedView(R.id.progresss)).setProgress((int)((float)goalDays / activeCount * 100));
      AppHelper.decodeString("", "");
      WeekBarDataSet dataSet = new WeekBarDataSet(entries);
      dataSet.minVisible = minVisible;
      dataSet.maxVisible = maxVisible;
      // The caller's visible bounds and highlight x are stored on the data set together with the
      // current gradient colours.
      dataSet.baseline = highlightX;
      dataSet.mGradientColor = new GradientColor(this.gradientStart, this.gradientEnd);
      // The axis maximum is the larger of the tallest bar and the daily goal, divided by 0.8 so
      // that this value sits at 80% of the height. In the example, max(2500, 2000) / 0.8 = 3125.
      float goal = (float)UserPreferences.INSTANCE.getDailyGoal();
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().setAxisMaximum((maxValue < goal ? goal : maxValue) / 0.8F);
      this.setChartData(dataSet);
      // Draws the dashed line at the daily goal. This must run before the renderer copy below so
      // that goalValue gets the new value.
      this.setCharAverageLine(goal);
      // Highlights target data set 1, the real set. Without a positive highlightX the tallest bar
      // is highlighted, or x = 0 when all values are zero.
      if (highlightX > 0.0F) {
         ((BarChart)this.findCachedView(R.id.mBarChart)).highlightValue(highlightX, 1);
      } else {
         ((BarChart)this.findCachedView(R.id.mBarChart)).highlightValue(maxX, 1);
      }

      WeekBarChartRenderer renderer = this.render;
      if (renderer != null) {
         renderer.goalValue = this.targetValue;
      }

      ((BarChart)this.findCachedView(R.id.mBarChart)).invalidate();
   }

   // Looks up a child view by id and caches it
   public final View findCachedView(int id) {
      LinkedHashMap<Integer, View> cache = this.viewCache;
      Object cached = cache.get(id);
      View view = (View)cached;
      // Only non-null results are cached, so a missing id is searched again on every call and
      // returns null each time.
      if (cached == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   public final float getAverageValue() {
      return this.averageValue;
   }

   public final int getGradientEnd() {
      return this.gradientEnd;
   }

   public final int getGradientStart() {
      return this.gradientStart;
   }

   public final OnChartValueSelectedListener getOnValueSelectedListener() {
      return this.onValueSelectedListener;
   }

   public final WeekBarChartRenderer getRender() {
      return this.render;
   }

   public final float getTargetValue() {
      return this.targetValue;
   }

   public final float getTotalValue() {
      return this.totalValue;
   }

   public final void setAverageValue(float value) {
      this.averageValue = value;
   }

   /**
    * Stores value as targetValue and replaces every limit line on the left axis with one dashed
    * line at that value. A value of zero only clears the lines.
    */
   public final void setCharAverageLine(float value) {
      this.targetValue = value;
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().mLimitLines.clear();
      if (value == 0.0F) {
         return;
      }

      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().mDrawLimitLineBehindData = true;
      // The line is drawn behind the bars, 1 wide, with 2 dp dashes and 2 dp gaps, in the colour
      // taken from resources.
      LimitLine line = new LimitLine(value);
      line.mDashPathEffect = null;
      line.mLineColor = ContextCompat.getColor(this.getContext(), R.color.water_day_chart_average_line_color);
      line.setLineWidth(1.0F);
      Context context = this.getContext();
      float dashLength = Analytics.dpToPx(context, 2.0F);
      context = this.getContext();
      line.enableDashedLine(dashLength, Analytics.dpToPx(context, 2.0F), 0f);
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().addLimitLine(line);
   }

   public final void setGradientEnd(int color) {
      this.gradientEnd = color;
   }

   public final void setGradientStart(int color) {
      this.gradientStart = color;
   }

   public final void setOnValueSelectedListener(OnChartValueSelectedListener listener) {
      this.onValueSelectedListener = listener;
   }

   public final void setRender(WeekBarChartRenderer renderer) {
      this.render = renderer;
   }

   public final void setTargetValue(float value) {
      this.targetValue = value;
   }

   public final void setTotalValue(float value) {
      this.totalValue = value;
   }
}
