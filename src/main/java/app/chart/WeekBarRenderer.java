/*
 * Draws a week bar chart whose bars have semicircular tops and rounded bottom caps, plus
 * full-height rounded background bars, a day label under each bar and a small triangle under the
 * selected day. drawDataSet paints the backgrounds and bar bodies, leaving every bar's pixel
 * rectangle in mBarBuffers; drawHighlighted repaints each touched bar and stores its x in
 * currentValue; drawValues reuses those buffers to add the bottom caps, labels and marker.
 * drawValues therefore relies on drawDataSet having filled the buffers earlier in the same frame.
 * currentValue is reset to -1 at the start of each drawDataSet. Each data set is cast to
 * WeekBarDataSet, so all of them must be one.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.renderer.BarChartRenderer;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.charts.BarChart;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.buffer.BarBuffer;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import com.github.mikephil.charting.model.GradientColor;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class WeekBarRenderer extends BarChartRenderer {
  /**
   * Scratch rectangle reused for every background bar; only its left and right come from the
   * entry, and its top and bottom are reset to the content area each time.
   */
  public final RectF barRect = new RectF();
  public final Context context;
  /**
   * x of the bar last drawn by drawHighlighted, or -1 when none was drawn since drawDataSet ran;
   * drawValues uses it to pick the selected label when highlightSelected is false.
   */
  public float currentValue = 0.0F;
  /**
   * When true the selected day is the data set's selectedValue; when false it follows the touched
   * bar recorded in currentValue.
   */
  public boolean highlightSelected = true;
  /**
   * Label colors: 0 or any other non-negative int falls back to a color resource. Colors with an
   * alpha of 0x80 or more are negative as ints, e.g. Color.rgb(255, 187, 115) is 0xFFFFBB73, so
   * only those replace the resource color.
   */
  public int selectedTextColor = 0;
  public int weekTextColor = 0;

  public WeekBarRenderer(Context context, BarChart barChart, ChartAnimator chartAnimator,
      ViewPortHandler viewPortHandler, boolean highlightSelected) {
    super(barChart, chartAnimator, viewPortHandler);
    this.context = context;
    this.highlightSelected = highlightSelected;
  }

  /**
   * Paints the background column and the rounded-top body of each bar in the viewport; bars no
   * taller than they are wide are left for drawValues, which draws them as a single rounded shape.
   */
  @Override
  public final void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
    // Cleared each frame so a bar highlighted in an earlier frame cannot mark a label in
    // drawValues when nothing is highlighted now.
    this.currentValue = -1.0F;
    YAxis.AxisDependency axisDependency = dataSet.getAxisDependency();
    BarDataProvider chart = this.mChart;
    Transformer trans = chart.getTransformer(axisDependency);
    WeekBarDataSet weekSet = (WeekBarDataSet) dataSet;
    this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
    dataSet.getBarBorderWidth();
    this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0.0F));
    this.mShadowPaint.setColor(dataSet.getBarShadowColor());
    dataSet.getBarBorderWidth();
    ViewPortHandler viewPortHandler = (ViewPortHandler) this.mViewPortHandler;
    // Backgrounds are painted before any bar body, so the bodies lie on top.
    if (chart.isDrawBarShadowEnabled()) {
      float halfWidth = chart.getBarData().mBarWidth / 2.0F;
      int entryCount = dataSet.getEntryCount();
      // With the phase fixed at 1 this equals the entry count, e.g. 7 entries give min(ceil(7.0),
      // 7) = 7.
      entryCount = Math.min((int) Math.ceil(1.0F * (float) entryCount), dataSet.getEntryCount());

      for (int i = 0; i < entryCount; ++i) {
        float x = ((BarEntry) dataSet.getEntryForIndex(i)).x;
        // Days outside the visible range get no background bar
        if (x < weekSet.visibleMin || x > weekSet.visibleMax) {
          // ARGB 0 is fully transparent, so the path is still drawn but leaves no mark.
          this.mShadowPaint.setColor(0);
        }
        else {
          this.mShadowPaint.setColor(dataSet.getBarShadowColor());
        }

        this.barRect.left = x - halfWidth;
        this.barRect.right = x + halfWidth;
        // Converts the rectangle to pixels; its top and bottom are overwritten just below, so only
        // the horizontal result matters.
        trans.rectValueToPixel(this.barRect);
        // Bars wholly left of the viewport are skipped, and the first bar starting past the right
        // edge ends the loop, which assumes the entries ascend in x.
        if (viewPortHandler.isInBoundsLeft(this.barRect.right)) {
          if (!viewPortHandler.isInBoundsRight(this.barRect.left)) {
            break;
          }

          this.barRect.top = viewPortHandler.mContentRect.top;
          this.barRect.bottom = viewPortHandler.mContentRect.bottom;
          float radius = this.barRect.width() / 2.0F;
          Path shadowPath = new Path();
          // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
          // so a radius of half the width gives a semicircular top and a square bottom.
          shadowPath.addRoundRect(this.barRect, new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW);
          canvas.drawPath(shadowPath, this.mShadowPaint);
        }
      }
    }

    BarBuffer buffer = this.mBarBuffers[index];
    // Phases fixed at 1 keep the animator from scaling the bars, and the buffer is never inverted,
    // whatever the axis setting.
    buffer.phaseX = 1.0F;
    buffer.phaseY = 1.0F;
    chart.isInverted(dataSet.getAxisDependency());
    buffer.mInverted = false;
    buffer.mBarWidth = chart.getBarData().mBarWidth;
    // feed writes four floats per entry in value units (left, top, right, bottom), which
    // pointValuesToPixel converts to pixels in place; drawValues later reads this same buffer.
    buffer.feed(dataSet);
    float[] points = buffer.buffer;
    trans.pointValuesToPixel(points);

    boolean singleColor = dataSet.getColors().size() == 1;

    // Each step of 4 is one bar, so the entry index is j / 4, e.g. j = 8 is the third entry.
    for (int j = 0; j < points.length; j += 4) {
      if (viewPortHandler.isInBoundsLeft(points[j + 2])) {
        if (!viewPortHandler.isInBoundsRight(points[j])) {
          // Every later bar lies further right, so nothing more can be visible.
          return;
        }
        // The selected day takes the highlight color only when highlightSelected is set; a day
        // outside the visible range is grey even if selected, because that test comes last.
        if (singleColor) {
          Entry entry = (BarEntry) weekSet.getEntryForIndex(j / 4);
          int color = dataSet.getColor();
          if (this.highlightSelected) {
            if (weekSet.selectedValue == entry.x) {
              color = dataSet.getHighLightColor();
            }
            else {
              color = dataSet.getColor();
            }
          }

          float x = entry.x;
          if (x < weekSet.visibleMin || x > weekSet.visibleMax) {
            color = weekSet.inactiveColor;
          }
          this.mRenderPaint.setColor(color);
        }

        if (!singleColor) {
          this.mRenderPaint.setColor(dataSet.getColor(j / 4));
        }

        if (dataSet.getGradientColor() != null) {
          GradientColor gradientColor = dataSet.getGradientColor();
          // The gradient runs vertically from the bar bottom (points[j + 3]) to its top (points[j
          // + 1]) and is mirrored beyond.
          this.mRenderPaint.setShader(new LinearGradient(points[j], points[j + 3], points[j], points[j + 1], gradientColor.startColor, gradientColor.endColor, Shader.TileMode.MIRROR));
        }

        dataSet.getGradientColors();
        RectF barBounds = new RectF(points[j], points[j + 1], points[j + 2], points[j + 3]);
        float radius = barBounds.width() / 2.0F;
        Path barPath = new Path();
        barPath.addRoundRect(barBounds, new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW);
        // The semicircular top needs the height to exceed the width; e.g. a bar 20 px wide and 15
        // px tall is skipped here and drawn whole by drawValues.
        if (barBounds.height() > barBounds.width()) {
          canvas.drawPath(barPath, this.mRenderPaint);
        }
      }
    }
  }

  /**
   * Repaints each highlighted bar with a rounded top, choosing its color from the selection and
   * the visible range, and records the bar's x in currentValue for drawValues.
   */
  @Override
  public final void drawHighlighted(Canvas canvas, Highlight[] indices) {
    BarDataProvider barchart = this.mChart;
    BarData barData = barchart.getBarData();

    int count = indices.length;

    for (int i = 0; i < count; i = i + 1) {
      Highlight highlight = indices[i];
      WeekBarDataSet set = (WeekBarDataSet) barData.getDataSetByIndex(highlight.mDataSetIndex);
      if (set != null) {
        if (set.mHighlightEnabled) {
          // Looks up the entry at the highlight's x and y; isInBoundsX then drops entries outside
          // the range the renderer currently draws.
          BarEntry entry = (BarEntry) set.getEntryForXValue(highlight.mX, highlight.mY);
          if (this.isInBoundsX(entry, set)) {
            Transformer trans = barchart.getTransformer(set.mAxisDependency);

            float y = entry.y;
            float x = entry.x;
            this.currentValue = x;
            int mColor = set.mHighLightColor;
            // When highlightSelected is set, a touched bar other than the selected day keeps its
            // base color, so touching alone does not recolor it.
            if (highlightSelected && set.selectedValue != x) {
              mColor = set.getColor();
            }
            float current = this.currentValue;
            // Out-of-range days get a transparent highlight, leaving the grey bar from drawDataSet
            // visible.
            if (current < set.visibleMin || current > set.visibleMax) {
              mColor = 0;
            }

            this.mHighlightPaint.setColor(mColor);

            // Fills mBarRect in pixels from y = 0 up to the entry's value, extending half the bar
            // width to each side of x.
            this.prepareBarHighlight(x, y, 0f, barData.mBarWidth / 2.0F, trans);

            RectF rectBuffer = this.mBarRect;

            // Stores the bar's position on the highlight, which the chart uses to place the marker
            // view.
            this.setHighlightDrawPos(highlight, rectBuffer);

            float radius = rectBuffer.width() / 2.0F;
            Path highlightPath = new Path();
            highlightPath.addRoundRect(rectBuffer, new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW);

            // Same rule as in drawDataSet: bars no taller than they are wide are not redrawn here.
            if (rectBuffer.height() > rectBuffer.width()) {
              canvas.drawPath(highlightPath, this.mHighlightPaint);
            }
          }
        }
      }
    }
  }

  @Override
  public final void drawValue(Canvas canvas, String text, float x, float y, int color) {
    super.drawValue(canvas, text, x, y, color);
  }

  /**
   * For every bar in view, adds the rounded bottom cap below the baseline, the background cap, the
   * day label and, for the selected day, a triangle marker, using the pixel rectangles that
   * drawDataSet left in mBarBuffers.
   */
  @Override
  public final void drawValues(Canvas canvas) {
    BarDataProvider chart = this.mChart;
    List dataSets = chart.getBarData().mDataSets;
    float valueOffset = Utils.convertDpToPixel(22.0F);
    ViewPortHandler viewPortHandler = (ViewPortHandler) this.mViewPortHandler;

    for (int i = 0; i < chart.getBarData().getDataSetCount(); ++i) {
      WeekBarDataSet dataSet = (WeekBarDataSet) dataSets.get(i);
      this.applyValueTextStyle(dataSet);
      // Text height of "S" plus 22 dp; the label baseline is bottom + bar width + half of this,
      // e.g. 400 + 20 + 60 / 2 = 450 px.
      float textOffset = Utils.calcTextHeight(this.mValuePaint, "S") + valueOffset;
      // Buffer i belongs to data set i, matching the indexing used in drawDataSet.
      BarBuffer buffer = this.mBarBuffers[i];

      for (int j = 0; (float) j < (float) buffer.buffer.length * 1.0F; j += 4) {
        float left = buffer.buffer[j];
        float right = buffer.buffer[j + 2];
        float top = buffer.buffer[j + 1];
        float bottom = buffer.buffer[j + 3];
        float centerX = (left + right) / 2.0F;
        if (!viewPortHandler.isInBoundsRight(centerX)) {
          break;
        }
        // A bar is labeled only when its top is inside the content height and its centre is not
        // left of the viewport.
        if (viewPortHandler.isInBoundsY(top) && viewPortHandler.isInBoundsLeft(centerX)) {
          BarEntry entry = (BarEntry) dataSet.getEntryForIndex(j / 4);
          float x = entry.x;
          this.mValuePaint.setTextAlign(Paint.Align.CENTER);
          this.mValuePaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.lato_regular));
          this.mValuePaint.setTextSize(Utils.convertDpToPixel(13.0F));
          // The label is the formatter's text for the entry's x, the day, not for the bar's value.
          String text = dataSet.getValueFormatter().getFormattedValue(x);
          RectF barBounds = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]);
          float radius = barBounds.width() / 2.0F;
          Path barPath;
          Path backgroundPath;
          if (barBounds.height() > 0.0F) {
            barPath = new Path();
            backgroundPath = new Path();
            // Tall bars already have a body from drawDataSet, so only a cap with rounded bottom
            // corners is added below the baseline, one bar width deep; the bar cap starts 1 px
            // higher so it overlaps the body.
            if (barBounds.height() > barBounds.width()) {
              RectF barCap = new RectF(barBounds.left, barBounds.bottom - 1.0F, barBounds.right, barBounds.bottom + barBounds.width());
              RectF backgroundCap = new RectF(barBounds.left, barBounds.bottom, barBounds.right, barBounds.bottom + barBounds.width());
              barPath.addRoundRect(barCap, new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius}, Path.Direction.CW);
              backgroundPath.addRoundRect(backgroundCap, new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius}, Path.Direction.CW);
            } else {
              // drawDataSet skipped bars no taller than their width, so one rectangle from the top
              // down to bottom + width is drawn with all corners rounded, e.g. width 20 and height
              // 10 give a pill 30 px tall.
              RectF barCap = new RectF(barBounds.left, barBounds.bottom - barBounds.height(), barBounds.right, barBounds.bottom + barBounds.width());
              RectF backgroundCap = new RectF(barBounds.left, barBounds.bottom - barBounds.height(), barBounds.right, barBounds.bottom + barBounds.width());
              barPath.addRoundRect(barCap, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
              backgroundPath.addRoundRect(backgroundCap, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
            }
          } else {
            // For a zero-height bar, a cap one width deep with a radius of half the width draws as
            // a circle, e.g. width 20 gives a 20 px dot; there is no background path, so neither
            // the background nor an outline is drawn.
            RectF barCap = new RectF(barBounds.left, barBounds.bottom, barBounds.right, barBounds.bottom + barBounds.width());
            barPath = new Path();
            backgroundPath = null;
            barPath.addRoundRect(barCap, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
          }

          boolean selected = false;
          if (this.highlightSelected) {
            if (x == dataSet.selectedValue) {
              selected = true;
            }
          } else if (x >= dataSet.visibleMin && x <= dataSet.visibleMax && x == this.currentValue) {
            selected = true;
          }

          if (selected) {
            this.mValuePaint.setFakeBoldText(true);
            // Without a custom (negative ARGB) color the resource color is used
            int textColor = this.selectedTextColor;
            if (textColor >= 0) {
              textColor = ContextCompat.getColor(this.context, R.color.daily_chart_week_select_text_color);
            }

            this.mValuePaint.setColor(textColor);
            // Reset because an earlier out-of-range day may have left the shadow paint
            // transparent.
            this.mShadowPaint.setColor(dataSet.mBarShadowColor);
            int barColor;
            // The selected cap uses the highlight color when useFixedColor is set, otherwise the
            // base color.
            if (dataSet.useFixedColor) {
              barColor = dataSet.mHighLightColor;
            } else {
              barColor = dataSet.getColor();
            }
            this.mRenderPaint.setColor(barColor);
            if (dataSet.showMarker) {
              // Small triangle pointing at the selected day's label
              int markerX = (int) centerX;
              int markerTop = (int) (barBounds.width() + (textOffset * 0.5F + bottom));
              Paint markerPaint = new Paint();
              markerPaint.setStrokeWidth(4.0F);
              markerPaint.setColor(dataSet.highlightColor);
              markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
              markerPaint.setAntiAlias(true);
              // The apex sits size px below the label baseline and the base another size px lower,
              // so the triangle points up at the label; at 3x density size is 15 px, giving a
              // marker 30 px wide and 15 px tall.
              int size = (int) Utils.convertDpToPixel(5.0F);
              Point apex = new Point(markerX, markerTop + size);
              Point baseLeft = new Point(markerX - size, markerTop + size * 2);
              Point baseRight = new Point(markerX + size, markerTop + size * 2);
              Path markerPath = new Path();
              markerPath.setFillType(Path.FillType.EVEN_ODD);
              markerPath.moveTo((float) apex.x, (float) apex.y);
              markerPath.lineTo((float) baseLeft.x, (float) baseLeft.y);
              markerPath.lineTo((float) baseRight.x, (float) baseRight.y);
              markerPath.lineTo((float) apex.x, (float) apex.y);
              markerPath.close();
              canvas.drawPath(markerPath, markerPaint);
            }
          } else {
            // Unselected days in range use the base colors; other days use inactiveColor and a
            // transparent background.
            if (x >= dataSet.visibleMin && x <= dataSet.visibleMax) {
              this.mRenderPaint.setColor(dataSet.getColor());
              this.mShadowPaint.setColor(dataSet.mBarShadowColor);
            } else {
              this.mRenderPaint.setColor(dataSet.inactiveColor);
              this.mShadowPaint.setColor(0);
            }

            this.mValuePaint.setFakeBoldText(false);
            int textColor = this.weekTextColor;
            if (textColor >= 0) {
              textColor = ContextCompat.getColor(this.context, R.color.daily_chart_week_text_color);
            }

            this.mValuePaint.setColor(textColor);
          }

          // The background cap goes first so the bar cap is drawn over it.
          if (chart.isDrawBarShadowEnabled() && backgroundPath != null) {
            canvas.drawPath(backgroundPath, this.mShadowPaint);
          }

          // Normal sets draw the cap and the label; outline sets draw neither and need a second
          // data set at index 1 to compare against.
          if (!dataSet.outlineOnly) {
            canvas.drawPath(barPath, this.mRenderPaint);
            canvas.drawText(text, centerX, barBounds.width() + (textOffset * 0.5F + bottom), this.mValuePaint);
          } else if (barBounds.height() > 0.0F && backgroundPath != null) {
            // Outline bars only show where the second data set stays below them
            Entry other = ((IBarDataSet) dataSets.get(1)).getEntryForXValue(entry.x, 0.0F);
            if (((BarEntry) other).y < entry.y) {
              canvas.drawPath(backgroundPath, this.mRenderPaint);
            }
          }
        }
      }
    }
  }
}
