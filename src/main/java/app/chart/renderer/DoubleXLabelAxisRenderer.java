package app.chart.renderer;

import a6.i_2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public final class DoubleXLabelAxisRenderer
  extends i_2
{
  /**
   * Holds XLabelEntry items, read back by cast when the labels are drawn.
   */
  public final ArrayList limitLines = new ArrayList();

  public final Paint limitPaint = new Paint();

  public DoubleXLabelAxisRenderer(b6.g_2 viewPortHandler, r5.i_2 xAxis, b6.e_2 transformer)
  {
    super(viewPortHandler, xAxis, transformer);
    limitPaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public final void p(Canvas canvas)
  {
    r5.i_2 xAxis = i;
    if ((xAxis.a) && (xAxis.u))
    {
      float f3 = xAxis.c;
      Paint paint = f_3;
      paint.setTypeface(xAxis.d);
      paint.setTextSize(xAxis.e);
      paint.setColor(xAxis.f_3);
      b6.c_2 params = b6.c_2.b(0.0f, 0.0f);
      int i2 = xAxis.H;
      Object obj = b;
      float f;
      if (i2 == 1)
      {
        params.b = 0.5f;
        params.c = 1.0f;
        f = ((b6.g_2) obj).b.top - f3;
      }
      else if (i2 == 4)
      {
        params.b = 0.5f;
        params.c = 1.0f;
        f = ((b6.g_2) obj).b.top + f3 + xAxis.G;
      }
      else
      {
        params.b = 0.5f;
        if (i2 == 2)
        {
          params.c = 0.0f;
          f = ((b6.g_2) obj).b.bottom + f3;
        }
        else if (i2 == 5)
        {
          params.c = 0.0f;
          f = ((b6.g_2) obj).b.bottom - f3 - xAxis.G;
        }
        else
        {
          params.c = 1.0f;
          ArrayList limitLines = this.limitLines;
          if ((limitLines != null) && (limitLines.size() > 0))
          {
            float[] lXVals = new float[4];
            float f2 = c.F;
            // Thins out the entries when the ratio grows: at 250 the step is (int)(1 + 2.5) = 3,
            // so every third entry is drawn.
            float f4 = f2 / ((b6.g_2) obj).i;
            int step = 1;
            if (f4 > 100.0f)
              step = (int) (1.0f + f4 / 100.0f);
            for (int index = 0; index < limitLines.size(); index += step)
            {
              XLabelEntry labelEntry = (XLabelEntry) limitLines.get(index);
              // Only the x slots are filled before d.f; the y slots are then set from the content
              // top and bottom.
              lXVals[2] = labelEntry.position;
              lXVals[0] = labelEntry.position;
              d.f(lXVals);
              RectF contentRect = ((b6.g_2) obj).b;
              lXVals[1] = contentRect.top;
              lXVals[3] = contentRect.bottom;
              Paint paint2 = limitPaint;
              paint2.setStyle(Paint.Style.STROKE);
              paint2.setColor(labelEntry.color);
              paint2.setStrokeWidth(0.5f);
              String label = labelEntry.label;
              // Entries with a null or empty label draw nothing.
              if (label != null && !label.equals(""))
              {
                paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                paint2.setPathEffect(null);
                paint2.setColor(labelEntry.textColor);
                paint2.setTextSize(b6.f.c(12.0f));
                paint2.setAntiAlias(true);

                float ss=   b6.f.c(5.0f);
                float e =lXVals[0];
                float f5 = contentRect.top - ss;
                // Text whose x falls outside the content area is skipped; the right edge itself is
                // excluded.
                if (e >= contentRect.left && e < contentRect.right)
                {
                  canvas.drawText(label,e,f5,paint2);
                }
              }
            }
          }

          // These values replace the ones set at the start of this branch before n() draws the
          // labels.
          params.b = 0.5f;
          params.c = 0.0f;
          f = ((b6.g_2) obj).b.bottom + f3 - 5.0f;
        }
      }
      n(canvas, f, params);
      b6.c_2.d(params);
    }
  }

  @Override
  public final void q(Canvas canvas)
  {

    r5.i_2 xAxis = i;
    // No line is drawn unless both flags are set.
    if ((!xAxis.t) || (!xAxis.a))
    {
      return;
    }
    Paint paint = g;
    paint.setColor(xAxis.j);
    paint.setStrokeWidth(xAxis.k);
    paint.setPathEffect(null);

    int i2 = xAxis.H;
    Object obj = b;
    // H of 1 or 4 draws along the top edge, and 2, 3 or 5 along the bottom; any other value draws
    // no line.
    if (i2 == 1 || i2 == 4)
    {
      RectF contentRect =((b6.g_2)obj).b;
      canvas.drawLine(contentRect.left, contentRect.top, contentRect.right, contentRect.top, paint);
    }
    int positon1 = xAxis.H;
    if (positon1 == 2 || positon1 == 5 || positon1 == 3)
    {
      RectF contentRect = ((b6.g_2)obj).b;
      canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, paint);
    }
  }
}
