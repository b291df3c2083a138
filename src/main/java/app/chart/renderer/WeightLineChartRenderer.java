package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.LineChart;

import s5.k_2;

public final class WeightLineChartRenderer
  extends a6.f
{
  @Override
  public final void l(Canvas c, u5.c_2[] indices)
  {
    v5.d_2 chart = i;
    s5.i_2 linedata = chart.getLineData();
    int length = indices.length;
    for(int j=0;j<length;j++)
    {
      u5.c_2 highlight = indices[j];
      w5.e_2 iLineDataSet = (w5.e_2)linedata.c(highlight.f);
      if(iLineDataSet != null && iLineDataSet.g0())
      {
        // The transformed x and y are written back onto the highlight before the marker is drawn.
        k_2 entry = iLineDataSet.k(highlight.a, highlight.b);
        if(p(entry, iLineDataSet))
        {
          b6.e_2 transformer = chart.b(iLineDataSet.b0());
          float x= entry.d();
          float y=entry.a();
          this.c.getClass();
          b6.b_2 valsForTouch = transformer.a(x, y * 1f);
          float f1 = (float)valsForTouch.b;
          float f2 = (float)valsForTouch.c;
          highlight.i = f1;
          highlight.j = f2;
          r(c, (float)valsForTouch.b, (float)valsForTouch.c, iLineDataSet);
        }
      }
    }
  }

  public WeightLineChartRenderer(LineChart linichart, o5.a_2 animator, b6.g_2 viewportHandler) {
    super(linichart, animator, viewportHandler);
  }

  /**
   * Order matters: the white disc covers the line under the marker, the dot goes on top of it, and
   * the ring is stroked last.
   */
  @Override
  public final void r(Canvas c, float dataX, float dataY, w5.e_2 dataSet)
  {
    e.setStyle(Paint.Style.FILL);
    // -1 is opaque white as an ARGB int.
    e.setColor(-1);
    c.drawCircle(dataX, dataY, b6.f.c(5.5f), e);
    e.setColor(dataSet.Z());
    c.drawCircle(dataX, dataY, b6.f.c(1.6f), e);
    e.setStyle(Paint.Style.STROKE);
    e.setStrokeWidth(dataSet.q());
    c.drawCircle(dataX, dataY, b6.f.c(5.5f), e);
  }
  
  @Override
  public final void t(w5.e_2 dataSet)
  {
    c.getClass();
    b6.e_2 trans = i.b(dataSet.b0());
    a6.c_2.a_2 a = g;
    a.a(i, dataSet);
    dataSet.s();
    Path b = n;
    if(a.c >= 1)
    {
      // NaN marks a value not read yet; after the first step each point is carried forward, so
      // each entry is read once.
      float curDx = Float.NaN;
      float curDy = Float.NaN;
      float prevDx = Float.NaN;
      float prevDy = Float.NaN;
      float prevPrevDx = Float.NaN;
      float prevPrevDy = Float.NaN;
      for(int a1 = a.a; a1 <= a.c + a.a; a1++)
      {
        if(Float.isNaN(curDx))
        {
          k_2 current = dataSet.A(a1);
          curDx = current.d();
          curDy = current.a();
        }
        float lastDx;
        float lastDy;
        if(Float.isNaN(prevDx))
        {
          // At index 0 there is no earlier point, so the current point stands in for it.
          if(a1 > 0)
          {
            k_2 previous = dataSet.A(a1 - 1);
            lastDx = previous.d();
            lastDy = previous.a();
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
          if(a1 > 1)
          {
            k_2 beforePrevious = dataSet.A(a1 - 2);
            prevPrevDx = beforePrevious.d();
            prevPrevDy = beforePrevious.a();
          } else
          {
            prevPrevDx = lastDx;
            prevPrevDy = lastDy;
          }
        }
        float nextDx;
        float nextDy;
        // On the last entry the current point stands in for the next one.
        if(a1 < dataSet.c0() - 1)
        {
          k_2 next = dataSet.A(a1 + 1);
          nextDx = next.d();
          nextDy = next.a();
        } else
        {
          nextDx = curDx;
          nextDy = curDy;
        }
        // Index 0 starts the path; any other index appends a curve ending at the current point.
        if(a1 == 0)
        {
          b.moveTo(curDx, curDy);
        } else
        {
          // Control points follow the neighbours' slope scaled by 0.16. With x values 0, 10, 20,
          // 30 the first control x is 10 + 20*0.16 = 13.2 and the second is 20 - 20*0.16 = 16.8.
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
          // Only x is clamped, so the curve never runs backwards in x, while y may still overshoot
          // the points.
          b.cubicTo(firstControlX < lastDx ? lastDx : firstControlX, firstControlY,
                  secondControlX < lastDx ? lastDx : secondControlX, secondControlY, curDx, curDy);
        }
        // Shift the window one step, so the next pass starts from this point.
        prevDx = curDx;
        prevDy = curDy;
        prevPrevDx = lastDx;
        prevPrevDy = lastDy;
        curDx = nextDx;
        curDy = nextDy;
      }
    }
    if(dataSet.C())
    {
      // The fill works on a copy, so b is still in data values when it is transformed for the
      // stroke below.
      Path obj = o;
      obj.reset();
      obj.addPath(b);
      u(l, dataSet, obj, trans, g);
    }
    Paint paint = d;
    paint.setColor(dataSet.e0());
    paint.setStyle(Paint.Style.STROKE);
    trans.d(b);
    l.drawPath(b, paint);
    paint.setPathEffect(null);
    // b is a shared field; without the reset the next data set would be appended to this path.
    b.reset();
  }
}
