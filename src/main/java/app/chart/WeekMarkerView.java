/*
 * Shows the touched bar's value in a bubble centered above the taller of the two bars for that
 * day. refreshContent stores the entry, styles the text from data set 1's useFixedColor and
 * formats the value. draw then finds the matching entry in data set 0 and places the view over
 * whichever bar is taller. Both methods expect the chart to hold WeekBarDataSet instances at
 * indexes 0 and 1, and draw uses the entry stored by the last refreshContent.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.charts.BarChart;

import androidx.core.content.ContextCompat;

import app.helper.AppHelper;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import com.github.mikephil.charting.data.CandleEntry;

public final class WeekMarkerView extends MarkerView {
  /**
   * Set in refreshContent and read by draw to find the anchor bar.
   */
  public Entry currentEntry = null;
  public int markerColor = 0;
  public boolean showDecimal = false;
  public final TextView contentView;

  @Override
  public MPPointF getOffset() {
    // Centers the bubble horizontally on the point and lifts it by its own height plus 5 dp.
    return new MPPointF(-(getWidth() / 2.0f), (-getHeight()) - Utils.convertDpToPixel(5.0f));
  }

  public WeekMarkerView(Context context) {
    super(context, R.layout.workout_marker_view);
    contentView = (TextView) findViewById(R.id.tvContent);
  }


  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    currentEntry = e;
    // Fixed-color charts use 16 sp text and others 14 sp; both are bold and tinted the same way.
    boolean useFixedColor = ((WeekBarDataSet) getChartView().getData().getDataSetByIndex(1)).useFixedColor;
    if (!useFixedColor) {
      contentView.setTextSize(14.0f);
      contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      // Without a custom (negative ARGB) color the resource color is used
      int textColor = markerColor;
      if (textColor >= 0) {
        textColor = ContextCompat.getColor(this.getContext(), R.color.daily_chart_main_color);
      }
      contentView.setTextColor(textColor);
    }
    else {
      contentView.setTextSize(16.0f);
      contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      // Same rule: only a negative, high-alpha color replaces the resource color.
      int textColor = markerColor;
      if (textColor >= 0) {
        textColor = ContextCompat.getColor(this.getContext(), R.color.daily_chart_main_color);
      }
      contentView.setTextColor(textColor);
    }

    float value = e.getY();
    String val;
    // Zero shows "0", any other value below 1 (negatives included) shows "<1", and larger values
    // are rounded to one decimal when showDecimal is set, otherwise to none.
    if (value == 0.0f) {
      val = "0" ;
    }
    else if (value < 1.0f) {
      val = "<1";
    }
    else {
      val = AppHelper.roundToString(showDecimal ? 1 : 0, value);
    }
    if (e instanceof CandleEntry) {

    }
    contentView.setText((new StringBuilder(val+"")).toString());
    contentView.setVisibility(TextUtils.isEmpty(contentView.getText()) ? View.GONE : View.VISIBLE);
    super.refreshContent(e, highlight);
  }

  public void setMarkerColor(int color) {
    markerColor = color;
  }

  @Override
  public void draw(Canvas c, float x, float y) {
    MPPointF offset = getOffsetForDrawingAtPoint(x, y);
    // Saved so the translation below does not leak into later drawing.
    int saveId = c.save();
    Transformer trans = ((BarChart) getChartView()).getTransformer(YAxis.AxisDependency.LEFT);
    // Looks up data set 0's entry at the touched x; e.g. a value of 8 there with 5 touched anchors
    // the bubble at height 8 on the left axis.
    Entry e = ((WeekBarDataSet) getChartView().getData().getDataSetByIndex(0)).getEntryForXValue(currentEntry.getX(), 0.0f);
    // Anchor the marker on the taller of the two bars
    if (e == null || !(e.getY() > currentEntry.getY())) {
      e = currentEntry;
    }
    // Only the y pixel is used; x stays at the position the chart passed in.
    MPPointD pos = e != null ?
        trans.getPixelForValues(e.getX(), e.getY()) : MPPointD.getInstance(0.0, 0.0);

    // translate to the correct position and draw
    c.translate(x + offset.x, (float) pos.y + offset.y);

    draw(c);
    c.restoreToCount(saveId);
  }

}
