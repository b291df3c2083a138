/*
 * Shows the value of a highlighted chart point in a small popup. The constructor inflates the
 * marker layout and keeps its text view. refreshContent writes the formatted value into that view
 * before the base class lays it out, and getOffset places the popup centred above the point.
 */
package app.chart.renderer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import com.github.mikephil.charting.components.MarkerView;


import britetro.watertracker.waterreminder.drinkwaterapp.R;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

@SuppressLint("ViewConstructor")
public final class ChartMarkerView extends MarkerView
{
  public final TextView contentView;

  public ChartMarkerView(Context context)
  {
    super(context, R.layout.custom_marker_view);
    contentView = findViewById(R.id.tvContent);
  }

  @Override
  public final void refreshContent(Entry displayedEntry, Highlight highlightInfo)
  {
    // 设置匹配模式
    DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getInstance(Locale.ENGLISH);
    // The pattern prints at most one decimal and drops a trailing zero, and Locale.ENGLISH keeps
    // the separator a dot; for example 72.46 prints as 72.5 and 70.0 as 70.
    decimalFormat.applyPattern("###.#");

    String formatString;
    if (displayedEntry instanceof CandleEntry) {
      // 此类型的 entry 显示为 0
      formatString = decimalFormat.format(0.0f);
    } else {
      float lineData = displayedEntry.getY();
      // 通用情况 entry 处理，表示 y 轴数值
      formatString = decimalFormat.format(lineData);
    }

    contentView.setText(formatString);
    // The text is set before the base refresh because the base class measures and lays out the
    // marker with whatever content the view holds at that moment.
    super.refreshContent(displayedEntry, highlightInfo);
  }

  /**
   * Half the width to the left centres the popup on the point; the full height plus 10dp upward
   * leaves its bottom edge 10dp above the point.
   */
  @Override
  public MPPointF getOffset() {
    // 返回跟随展示的偏移量
    return new MPPointF(-(getWidth() / 2), -getHeight() - Utils.convertDpToPixel(10.0f));
  }
}
