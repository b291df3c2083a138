package app.chart.renderer;

import a6.j;

import android.graphics.Canvas;

public final class WeightYAxisRenderer
  extends j
{
  // 只绘制隔一个的标签
  @Override
  public final void k(Canvas c, float line, float[] ys, float inset)
  {
    r5.j axis=i;
    int i1 = !axis.G ? 1 : 0;
    int j1 = axis.H ? axis.m : axis.m - 1;
    for (;i1 < j1; i1 += 2) {
      // ys holds x,y pairs, so label i1 reads its y from slot i1 * 2 + 1.
      c.drawText(axis.d(i1), line, ys[(i1 * 2) + 1] + inset, f_3);
    }
  }

  public WeightYAxisRenderer(b6.g_2 viewPortHandler, r5.j axisBase, b6.e_2 transformer)
  {
    super(viewPortHandler, axisBase, transformer);
  }
}
