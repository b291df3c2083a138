/*
 * Renders weight lines with two changes to the library's behaviour. Highlights appear as a ringed
 * dot instead of crosshair lines, and cubic curves use fixed control points that are clamped so
 * each segment stays between its two points in x. drawHighlighted converts each highlighted entry
 * to pixels, stores that position on the Highlight, and calls drawHighlightLines. drawCubicBezier
 * builds the shared cubicPath in data values, gives a copy to the fill, then transforms the path
 * and strokes it on the bitmap canvas. Entries are placed at their full y value, with no animation
 * phase applied.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;


public final class WeightLineChartRenderer
  extends LineChartRenderer
{
  @Override
  public final void drawHighlighted(Canvas c, Highlight[] indices)
  {
    LineDataProvider chart = mChart;
    LineData linedata = chart.getLineData();
    int length = indices.length;
    for(int j=0;j<length;j++)
    {
      Highlight highlight = indices[j];
      // A highlight is skipped when its data set index has no set, or when that set has
      // highlighting turned off.
      ILineDataSet iLineDataSet = (ILineDataSet)linedata.getDataSetByIndex(highlight.mDataSetIndex);
      if(iLineDataSet != null && iLineDataSet.isHighlightEnabled())
      {
        Entry entry = iLineDataSet.getEntryForXValue(highlight.mX, highlight.mY);
        // isInBoundsX drops entries that fall outside the currently visible x bounds.
        if(isInBoundsX(entry, iLineDataSet))
        {
          Transformer transformer = chart.getTransformer(iLineDataSet.getAxisDependency());
          float x= entry.getX();
          float y=entry.getY();
          this.mAnimator.getClass();
          MPPointD valsForTouch = transformer.getPixelForValues(x, y * 1f);
          // The pixel position is written back to the Highlight so the chart can place the marker
          // view at it.
          highlight.mDrawX = (float)valsForTouch.x;
          highlight.mDrawY = (float)valsForTouch.y;
          drawHighlightLines(c, (float)valsForTouch.x, (float)valsForTouch.y, iLineDataSet);
        }
      }
    }
  }

  public WeightLineChartRenderer(LineChart lineChart, ChartAnimator animator, ViewPortHandler viewportHandler) {
    super(lineChart, animator, viewportHandler);
  }

  /**
   * Draws, in order, a filled white 5.5dp disc, a 1.6dp centre in the set's highlight colour, and
   * a 5.5dp ring stroked in that colour at the highlight line width. Each shape paints over the
   * one before it. mHighlightPaint is left in STROKE style with the new width.
   */
  @Override
  public final void drawHighlightLines(Canvas c, float dataX, float dataY, ILineDataSet dataSet)
  {
    Paint highlightPaint = mHighlightPaint;
    highlightPaint.setStyle(Paint.Style.FILL);
    highlightPaint.setColor(Color.WHITE);
    c.drawCircle(dataX, dataY, Utils.convertDpToPixel(5.5f), highlightPaint);
    highlightPaint.setColor(dataSet.getHighLightColor());
    c.drawCircle(dataX, dataY, Utils.convertDpToPixel(1.6f), highlightPaint);
    highlightPaint.setStyle(Paint.Style.STROKE);
    highlightPaint.setStrokeWidth(dataSet.getHighlightLineWidth());
    c.drawCircle(dataX, dataY, Utils.convertDpToPixel(5.5f), highlightPaint);
  }
  
  @Override
  public final void drawCubicBezier(ILineDataSet dataSet)
  {
    mAnimator.getClass();
    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
    // After set, min is the first visible index and range is the number of visible entries after
    // it, so the loop visits min through min + range inclusive.
    XBounds bounds = mXBounds;
    bounds.set(mChart, dataSet);
    dataSet.getCubicIntensity();
    Path path = cubicPath;
    // At least two visible points are needed for a curve. With a range of 0 the path stays empty,
    // and the fill and stroke below get nothing to draw.
    if(bounds.range >= 1)
    {
      // NaN marks a slot not yet loaded. After the first pass the values are carried forward from
      // the previous iteration instead of being read again from the data set.
      float curDx = Float.NaN;
      float curDy = Float.NaN;
      float prevDx = Float.NaN;
      float prevDy = Float.NaN;
      float prevPrevDx = Float.NaN;
      float prevPrevDy = Float.NaN;
      for(int index = bounds.min; index <= bounds.range + bounds.min; index++)
      {
        if(Float.isNaN(curDx))
        {
          Entry current = dataSet.getEntryForIndex(index);
          curDx = current.getX();
          curDy = current.getY();
        }
        float lastDx;
        float lastDy;
        if(Float.isNaN(prevDx))
        {
          // At index 0 there is no earlier entry, so the previous point falls back to the current
          // one; in the same way, prevPrev falls back to the previous point below index 2.
          if(index > 0)
          {
            Entry previous = dataSet.getEntryForIndex(index - 1);
            lastDx = previous.getX();
            lastDy = previous.getY();
          } else
          {
            lastDx = curDx;
            lastDy = curDy;
          }
        } else
        {
          lastDx = prevDx;
          lastDy = prevDy;
        }
        if(Float.isNaN(prevPrevDx))
        {
          if(index > 1)
          {
            Entry beforePrevious = dataSet.getEntryForIndex(index - 2);
            prevPrevDx = beforePrevious.getX();
            prevPrevDy = beforePrevious.getY();
          } else
          {
            prevPrevDx = lastDx;
            prevPrevDy = lastDy;
          }
        }
        float nextDx;
        float nextDy;
        // At the last entry there is no following point, so the current point is used as the next
        // one.
        if(index < dataSet.getEntryCount() - 1)
        {
          Entry next = dataSet.getEntryForIndex(index + 1);
          nextDx = next.getX();
          nextDy = next.getY();
        } else
        {
          nextDx = curDx;
          nextDy = curDy;
        }
        // The first visible index starts the path; any other index appends a curve ending at the
        // current point.
        if(index == bounds.min)
        {
          path.moveTo(curDx, curDy);
        } else
        {
          // The control points use a fixed factor of 0.16. For example, with prevPrev (0,10), last
          // (1,12), current (2,11) and next (3,15), the first control point is (1.32, 12.16) and
          // the second is (1.68, 10.52).
          float firstControlX = (curDx - prevPrevDx) * 0.16f + lastDx;
          float firstControlY = (curDy - prevPrevDy) * 0.16f + lastDy;
          float secondControlX = curDx - (nextDx - lastDx) * 0.16f;
          float secondControlY = curDy - (nextDy - lastDy) * 0.16f;
          // 控制点的 x 限制在前一点与当前点之间
          if(firstControlX > curDx)
          {
            firstControlX = curDx;
          }
          if(secondControlX > curDx)
          {
            secondControlX = curDx;
          }
          // The lower bound lastDx is applied here inline. Together with the upper bound above,
          // both control x values lie in [lastDx, curDx], and a cubic Bezier stays inside the hull
          // of its control points, so the segment cannot loop back in x.
          path.cubicTo(firstControlX < lastDx ? lastDx : firstControlX, firstControlY,
                  secondControlX < lastDx ? lastDx : secondControlX, secondControlY, curDx, curDy);
        }
        // Shifts the window one step: current becomes previous, previous becomes the one before
        // it, and next becomes current for the following index.
        prevDx = curDx;
        prevDy = curDy;
        prevPrevDx = lastDx;
        prevPrevDy = lastDy;
        curDx = nextDx;
        curDy = nextDy;
      }
    }
    if(dataSet.isDrawFilledEnabled())
    {
      // The fill works on a copy, so path is still in data values when it is transformed for the
      // stroke below.
      Path obj = cubicFillPath;
      obj.reset();
      obj.addPath(path);
      drawCubicFill(mBitmapCanvas, dataSet, obj, trans, mXBounds);
    }
    Paint paint = mRenderPaint;
    // The stroke uses the set's colour. mRenderPaint is shared with the rest of the renderer, so
    // its path effect is cleared after drawing.
    paint.setColor(dataSet.getColor());
    paint.setStyle(Paint.Style.STROKE);
    trans.pathValueToPixel(path);
    mBitmapCanvas.drawPath(path, paint);
    paint.setPathEffect(null);
    // path is the shared cubicPath; without the reset the next data set would be appended to this
    // path.
    path.reset();
  }
}
