/*
 * Shows monthly water amounts as bars on a year chart, reusing the week chart's layout and data
 * set type but with a year renderer and selection listener. The constructor sets up the axes,
 * renderer and marker, then seeds twelve zero bars at x = 0..11. updateChartData later replaces
 * them with the real values. setChartData always rebuilds the data as a zero placeholder set at
 * index 0 plus the real set at index 1, which is why highlights target set 1. Child views come
 * from findCachedView and need the layout inflated first.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.chart;

import dates.DateUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.chart2.ChartMarkerView;
import app.chart2.WholeNumberFormatter;
import app.chart2.WeekBarDataSet;
import app.chart2.YearBarChartRenderer;
import app.chart2.YearValueSelectedListener;
import app.dao.UserPreferences;

import analytics.Analytics;

import com.github.mikephil.charting.charts.BarChart;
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

import app.helper.AppHelper;

public final class YearBarChartView extends FrameLayout {
   public static final int DEFAULT_FLAG = 0;
   public static final int DEFAULT_VALUE = 0;
   public int gradientEnd;
   public int gradientStart;
   /**
    * Child views keyed by id, filled lazily by findCachedView. Only successful lookups are kept.
    */
   public final LinkedHashMap<Integer, View> viewCache;
   public OnChartValueSelectedListener onValueSelectedListener;
   public YearBarChartRenderer render;
   /**
    * Sum of the last values passed to updateChartData. When it is above zero, setChartData
    * installs a new marker and adds top offset.
    */
   public float totalValue;

   public YearBarChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      // Default gradient colours, kept unless the XML attributes below override them.
      this.gradientStart = Color.parseColor(AppHelper.decodeString("", ""));
      this.gradientEnd = Color.parseColor(AppHelper.decodeString("", ""));
      int i;
      if (attrs != null) {
         TypedArray array = this.getContext().obtainStyledAttributes(attrs, DateUtils.CHART_VIEW_ATTRS);
         int count = array.getIndexCount();

         for(i = 0; i < count; ++i) {
            int attr = array.getIndex(i);
            // Styled index 1 sets the gradient end and index 2 sets the start. Other indexes are
            // ignored.
            if (attr != 1) {
               if (attr == 2) {
                  this.gradientStart = array.getColor(attr, Color.parseColor(AppHelper.decodeString("", "")));
               }
            } else {
               this.gradientEnd = array.getColor(attr, Color.parseColor(AppHelper.decodeString("", "")));
            }
         }

         array.recycle();
      }

      // Must run before any findCachedView call, because lookups search the inflated children.
      LayoutInflater.from(this.getContext()).inflate(R.layout.layout_chart_view, this);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setOnChartValueSelectedListener(new YearValueSelectedListener(this));
      ((BarChart)this.findCachedView(R.id.mBarChart)).setPinchZoom(false);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setScaleEnabled(false);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setDescription(null);
      ((BarChart)this.findCachedView(R.id.mBarChart)).getLegend().mEnabled = false;
      // The year renderer shares the chart's animator and viewport handler. It is stored in
      // render.
      this.render = new YearBarChartRenderer(this.getContext(), (BarChart)this.findCachedView(R.id.mBarChart), ((BarChart)this.findCachedView(R.id.mBarChart)).getAnimator(), ((BarChart)this.findCachedView(R.id.mBarChart)).getViewPortHandler());
      ((BarChart)this.findCachedView(R.id.mBarChart)).setRenderer(this.render);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setDrawValueAboveBar(true);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setHighlightPerDragEnabled(false);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setVisibleXRangeMaximum(30.0F);
      ((BarChart)this.findCachedView(R.id.mBarChart)).setMarker(new ChartMarkerView(this.getContext(), AppHelper.decodeString("", "")));
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().mAxisValueFormatter = new WholeNumberFormatter();
      // X labels are turned off below, so only the axis line marks the bottom edge.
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
      // Five forced labels give evenly spaced grid lines from zero up to the axis maximum.
      axisLeft.mLabelCount = 5;
      axisLeft.mForceLabels = true;
      axisLeft.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
      axisLeft.setAxisMinimum(0.0F);
      axisLeft.mTypeface = ResourcesCompat.getFont(this.getContext(), R.font.lato_regular);
      axisLeft.mTextColor = ContextCompat.getColor(this.getContext(), R.color.water_day_chart_axis_text_color);
      axisLeft.disableAxisLineDashedLine();
      // Today's weekday index from DateUtils sets the first highlight and the seeded visible
      // bounds and baseline on the month axis.
      float todayX = DateUtils.getWeekDayIndex(System.currentTimeMillis());
      ArrayList entries = new ArrayList();

      // Twelve zero bars at x = 0..11, one per month.
      for(i = 0; i < 12; ++i) {
         entries.add(new BarEntry((float)i, 0.0F));
      }

      WeekBarDataSet dataSet = new WeekBarDataSet(entries);
      dataSet.minVisible = todayX;
      dataSet.maxVisible = todayX;
      dataSet.baseline = todayX;
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().mAxisMaximum = 1.0F;
      // No limit line is drawn on this chart, unlike the week chart.
      this.setChartData(dataSet);
      ((BarChart)this.findCachedView(R.id.mBarChart)).highlightValue(todayX, 0);
   }

   /**
    * Rebuilds the chart data from a zero placeholder set plus the given set. It also sets the
    * offsets, the marker and the month label formatter.
    */
   private final void setChartData(WeekBarDataSet dataSet) {
      float markerOffset;
      // With data present, a new marker bound to the chart is installed with 15 units of top
      // offset. Otherwise the top offset is 0.
      if (this.totalValue > 0.0F) {
         MarkerView marker = new ChartMarkerView(this.getContext(), AppHelper.decodeString("", ""));
         marker.setChartView((BarChart)this.findCachedView(R.id.mBarChart));
         ((BarChart)this.findCachedView(R.id.mBarChart)).setMarker(marker);
         markerOffset = 15.0F;
      } else {
         markerOffset = 0.0F;
      }

      Context context = this.getContext();
      // Bottom offset: 30 dp converted to pixels, then divided by the density from the default
      // display's metrics, read through the window manager service.
      float extraOffset = Analytics.dpToPx(context, 30.0F);
      Context serviceContext = this.getContext();
      Object service = serviceContext.getSystemService(AppHelper.decodeString("", ""));
      WindowManager windowManager = (WindowManager)service;
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      extraOffset /= metrics.density;
      ((BarChart)this.findCachedView(R.id.mBarChart)).setExtraOffsets(0f, markerOffset, 0f, extraOffset);
      dataSet.mDrawValues = false;
      dataSet.mHighlightEnabled = true;
      dataSet.setValueFormatter(new ValueFormatter() {
         @Override
         public final String getFormattedValue(float value) {
            // Only x = 0, 3, 6 and 9 get a name from month_simple, indexed directly by x. Every
            // other x gets an empty label.
            int month = (int)value;
            // only every third month gets a label
            if (month % 3 == 0 && month < 12 && month != 12) {
               return YearBarChartView.this.getContext().getResources().getStringArray(R.array.month_simple)[month];
            }
            return "";
         }
      });
      ArrayList dataSets = new ArrayList();
      ArrayList placeholderEntries = new ArrayList();

      for(int i = 0; i < 12; ++i) {
         placeholderEntries.add(new BarEntry((float)i, 0.0F));
      }

      // The placeholder holds twelve zero bars at the same x positions, and its highlighting is
      // disabled, so only the real set can be highlighted.
      BarDataSet placeholder = new WeekBarDataSet(placeholderEntries, 0);
      placeholder.mHighlightEnabled = false;
      dataSets.add(placeholder);
      dataSets.add(dataSet);
      BarData data = new BarData(dataSets);
      // Bars take 0.3 of an x unit. The bounds are recomputed before the data is set on the chart.
      data.mBarWidth = 0.3F;
      data.notifyDataChanged();
      ((BarChart)this.findCachedView(R.id.mBarChart)).setData(data);
   }

   /**
    * Accepts any number of values, with one bar per index starting at x = 0. Example with values
    * 0, 40000, 52000 and a goal of 2000: total 92000, tallest bar 52000 at x = 2, axis maximum
    * 52000 / 0.8 = 65000.
    */
   public final void updateChartData(List<Long> values, float highlightX, float minVisible, float maxVisible) {
      ArrayList entries = new ArrayList();
      int size = values.size();
      float total = 0.0F;
      float maxValue = 0.0F;
      float maxX = 0.0F;

      for(int i = 0; i < size; ++i) {
         float value = (float)((Number)values.get(i)).longValue();
         total += value;
         entries.add(new BarEntry((float)i, value));
         // The strict comparison keeps the earliest month on ties. When every value is zero, maxX
         // stays 0.
         if (value > maxValue) {
            maxValue = value;
            maxX = (float)i;
         }
      }

      this.totalValue = total;
      AppHelper.decodeString("", "");
      WeekBarDataSet dataSet = new WeekBarDataSet(entries);
      dataSet.minVisible = minVisible;
      dataSet.maxVisible = maxVisible;
      dataSet.baseline = highlightX;
      dataSet.mGradientColor = new GradientColor(this.gradientStart, this.gradientEnd);
      // The daily goal is also the floor for the axis scale. When every month is below it, the
      // maximum is goal / 0.8, for example 2000 / 0.8 = 2500.
      float goal = (float)UserPreferences.INSTANCE.getDailyGoal();
      ((BarChart)this.findCachedView(R.id.mBarChart)).getAxisLeft().setAxisMaximum((maxValue < goal ? goal : maxValue) / 0.8F);
      this.setChartData(dataSet);
      // A highlightX of 0 or less, which includes month 0, falls back to the tallest month.
      // Highlights target data set 1, the real set.
      if (highlightX > 0.0F) {
         ((BarChart)this.findCachedView(R.id.mBarChart)).highlightValue(highlightX, 1);
      } else {
         ((BarChart)this.findCachedView(R.id.mBarChart)).highlightValue(maxX, 1);
      }

      ((BarChart)this.findCachedView(R.id.mBarChart)).invalidate();
   }

   // Looks up a child view by id and caches it
   public final View findCachedView(int id) {
      LinkedHashMap<Integer, View> cache = this.viewCache;
      Object cached = cache.get(id);
      View view = (View)cached;
      // Only non-null results are cached, so a missing id is searched again on every call and
      // returns null.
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

   public final OnChartValueSelectedListener getOnValueSelectedListener() {
      return this.onValueSelectedListener;
   }

   public final float getTotalValue() {
      return this.totalValue;
   }

   public final void setOnValueSelectedListener(OnChartValueSelectedListener listener) {
      this.onValueSelectedListener = listener;
   }

   public final void setTotalValue(float value) {
      this.totalValue = value;
   }
}
