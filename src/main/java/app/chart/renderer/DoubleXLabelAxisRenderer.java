/*
 * Draws x-axis labels the way the library's renderer does, plus marker labels for the remaining
 * position. For TOP, TOP_INSIDE, BOTTOM and BOTTOM_INSIDE it only chooses the label baseline and
 * anchor. For the remaining position, BOTH_SIDED, it first draws the text of each XLabelEntry in
 * limitLines just above the content area, thinned out when zoomed out, and then draws the normal
 * labels below the bottom edge. renderAxisLine draws the top edge, the bottom edge, or neither,
 * depending on the position. limitLines is read on every label pass, so changes to it show up at
 * the next draw.
 */
package app.chart.renderer;

import com.github.mikephil.charting.renderer.XAxisRenderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class DoubleXLabelAxisRenderer
  extends XAxisRenderer
{
  /**
   * This is a raw list, and each element is cast to XLabelEntry when drawn, so any other element
   * type fails with a ClassCastException.
   */
  public final ArrayList limitLines = new ArrayList();

  /**
   * This one Paint is shared by all marker labels, so its style, colour, width and text size are
   * set again for every entry.
   */
  public final Paint limitPaint = new Paint();

  public DoubleXLabelAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer)
  {
    super(viewPortHandler, xAxis, transformer);
    limitPaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public final void renderAxisLabels(Canvas canvas)
  {
    XAxis xAxis = mXAxis;
    if ((xAxis.mEnabled) && (xAxis.mDrawLabels))
    {
      float f3 = xAxis.mYOffset;
      Paint paint = mAxisLabelPaint;
      paint.setTypeface(xAxis.mTypeface);
      paint.setTextSize(xAxis.mTextSize);
      paint.setColor(xAxis.mTextColor);
      // The x anchor of 0.5 centres each label on its x value. A y anchor of 1 lifts the text so
      // it sits above f, and 0 hangs it below f. The point comes from a pool and is handed back by
      // recycleInstance at the end.
      MPPointF params = MPPointF.getInstance(0.0f, 0.0f);
      XAxis.XAxisPosition i2 = xAxis.mPosition;
      ViewPortHandler obj = mViewPortHandler;
      float f;
      if (i2 == XAxis.XAxisPosition.TOP)
      {
        params.x = 0.5f;
        params.y = 1.0f;
        f = obj.mContentRect.top - f3;
      }
      else if (i2 == XAxis.XAxisPosition.TOP_INSIDE)
      {
        params.x = 0.5f;
        params.y = 1.0f;
        f = obj.mContentRect.top + f3 + xAxis.mLabelRotatedHeight;
      }
      else
      {
        params.x = 0.5f;
        if (i2 == XAxis.XAxisPosition.BOTTOM)
        {
          params.y = 0.0f;
          f = obj.mContentRect.bottom + f3;
        }
        else if (i2 == XAxis.XAxisPosition.BOTTOM_INSIDE)
        {
          params.y = 0.0f;
          f = obj.mContentRect.bottom - f3 - xAxis.mLabelRotatedHeight;
        }
        else
        {
          params.y = 1.0f;
          ArrayList limitLines = this.limitLines;
          if ((limitLines != null) && (limitLines.size() > 0))
          {
            float[] lXVals = new float[4];
            float f2 = mAxis.mAxisRange;
            // This is the number of x values currently visible: the full axis range divided by the
            // horizontal zoom factor.
            float f4 = f2 / obj.mScaleX;
            int step = 1;
            // When more than 100 values are visible, only every step-th entry is drawn so the
            // labels don't overlap. For example, a range of 500 at scale 2 gives 250 visible
            // values, so step = (int)(1 + 2.5) = 3.
            if (f4 > 100.0f)
              step = (int) (1.0f + f4 / 100.0f);
            for (int index = 0; index < limitLines.size(); index += step)
            {
              XLabelEntry labelEntry = (XLabelEntry) limitLines.get(index);
              // Both x slots carry the entry position, so one call converts it to a pixel x. The y
              // slots are then overwritten with the content top and bottom.
              lXVals[2] = labelEntry.position;
              lXVals[0] = labelEntry.position;
              mTrans.pointValuesToPixel(lXVals);
              RectF contentRect = obj.mContentRect;
              lXVals[1] = contentRect.top;
              lXVals[3] = contentRect.bottom;
              Paint paint2 = limitPaint;
              paint2.setStyle(Paint.Style.STROKE);
              paint2.setColor(labelEntry.color);
              paint2.setStrokeWidth(0.5f);
              String label = labelEntry.label;
              // A null or empty label draws nothing. Otherwise the text is filled in textColor at
              // 12dp, anti-aliased.
              if (label != null && !label.equals(""))
              {
                paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                paint2.setPathEffect(null);
                paint2.setColor(labelEntry.textColor);
                paint2.setTextSize(Utils.convertDpToPixel(12.0f));
                paint2.setAntiAlias(true);

                float ss=   Utils.convertDpToPixel(5.0f);
                float e =lXVals[0];
                float f5 = contentRect.top - ss;
                // The text sits 5dp above the content top. It is drawn only when its pixel x falls
                // within [left, right) of the content area, so markers scrolled out of view are
                // skipped.
                if (e >= contentRect.left && e < contentRect.right)
                {
                  canvas.drawText(label,e,f5,paint2);
                }
              }
            }
          }

          params.x = 0.5f;
          params.y = 0.0f;
          // The regular labels then hang below the bottom edge, 5 pixels higher than with plain
          // BOTTOM placement.
          f = obj.mContentRect.bottom + f3 - 5.0f;
        }
      }
      drawLabels(canvas, f, params);
      MPPointF.recycleInstance(params);
    }
  }

  @Override
  public final void renderAxisLine(Canvas canvas)
  {

    XAxis xAxis = mXAxis;
    if ((!xAxis.mDrawAxisLine) || (!xAxis.mEnabled))
    {
      return;
    }
    Paint paint = mAxisLinePaint;
    paint.setColor(xAxis.mAxisLineColor);
    paint.setStrokeWidth(xAxis.mAxisLineWidth);
    paint.setPathEffect(null);

    XAxis.XAxisPosition i2 = xAxis.mPosition;
    ViewPortHandler obj = mViewPortHandler;
    // The two checks are separate. TOP and TOP_INSIDE get only the top line, while BOTTOM,
    // BOTTOM_INSIDE and BOTH_SIDED fall only into the second check and get just the bottom line.
    if (i2 == XAxis.XAxisPosition.TOP || i2 == XAxis.XAxisPosition.TOP_INSIDE)
    {
      RectF contentRect =obj.mContentRect;
      canvas.drawLine(contentRect.left, contentRect.top, contentRect.right, contentRect.top, paint);
    }
    XAxis.XAxisPosition positon1 = xAxis.mPosition;
    if (positon1 == XAxis.XAxisPosition.BOTTOM || positon1 == XAxis.XAxisPosition.BOTTOM_INSIDE || positon1 == XAxis.XAxisPosition.BOTH_SIDED)
    {
      RectF contentRect = obj.mContentRect;
      canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, paint);
    }
  }
}
