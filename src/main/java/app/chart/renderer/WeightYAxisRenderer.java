/*
 * Draws only every second y-axis label, starting from the bottom label or the one above it
 * depending on the axis flags.
 */
package app.chart.renderer;

import com.github.mikephil.charting.renderer.YAxisRenderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class WeightYAxisRenderer
  extends YAxisRenderer
{
  // 只绘制隔一个的标签
  @Override
  public final void drawYLabels(Canvas c, float line, float[] ys, float inset)
  {
    YAxis axis=mYAxis;
    // The loop starts at 1 when the bottom label is hidden and at 0 otherwise. The end bound is
    // exclusive, so hiding the top label drops the last index. ys holds x,y pairs, so label i
    // reads its y from slot 2i+1. For example, 6 entries with both ends shown draw indices 0, 2
    // and 4.
    int i1 = !axis.mDrawBottomYLabelEntry ? 1 : 0;
    int j1 = axis.mDrawTopYLabelEntry ? axis.mEntryCount : axis.mEntryCount - 1;
    for (;i1 < j1; i1 += 2) {
      c.drawText(axis.getFormattedLabel(i1), line, ys[(i1 * 2) + 1] + inset, mAxisLabelPaint);
    }
  }

  public WeightYAxisRenderer(ViewPortHandler viewPortHandler, YAxis axisBase, Transformer transformer)
  {
    super(viewPortHandler, axisBase, transformer);
  }
}
