/*
 * Holds one vertical marker: its x position, its line and text colours, and the label text drawn
 * above the chart.
 */
package app.chart.renderer;

import android.graphics.Color;

public final class XLabelEntry
{
  // X 轴上的位置
  public int position=-1;

  // 线条颜色
  public int color=Color.rgb(237, 91, 91);

  public int textColor=Color.BLACK;

  /**
   * An empty label is skipped when drawing, so only the line colour applies to it.
   */
  public String label="";

  public XLabelEntry(int position)
  {
    this.position = position;
  }
}
