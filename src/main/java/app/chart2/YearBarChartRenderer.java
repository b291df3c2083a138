/*
 * Draws the bars of WeekBarDataSet data as round-ended pills, limited to bar numbers between the
 * data set's minVisible and maxVisible, and adds text or a rounded cap under each bar. drawDataSet
 * fills the bar buffers and paints the bars. drawHighlighted picks a highlight colour and draws
 * the data set again. drawValues then walks the pixel rectangles that drawDataSet left in
 * mBarBuffers, so it relies on running after the bars. currentValue keeps the x of the last
 * highlighted entry, and context supplies the font and the text colour.
 */
package app.chart2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import app.helper.AppHelper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class YearBarChartRenderer extends BarChartRenderer {
    public float currentValue = 0.0f;
    public final Context context;

    public YearBarChartRenderer(Context context, BarChart barChart, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(barChart, chartAnimator, viewPortHandler);
        this.context = context;
    }

    @Override
    public final void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        BarDataProvider provider = this.mChart;
        BarData barData = provider.getBarData();
        for (Highlight highlight : highlights) {
            WeekBarDataSet weekBarDataSet = (WeekBarDataSet) barData.getDataSetByIndex(highlight.mDataSetIndex);
            if (weekBarDataSet != null && weekBarDataSet.mHighlightEnabled) {
                BarEntry entry = weekBarDataSet.getEntryForXValue(highlight.mX, highlight.mY);
                if (isInBoundsX(entry, weekBarDataSet)) {
                    Transformer transformer = provider.getTransformer(weekBarDataSet.mAxisDependency);
                    if (highlight.mStackIndex >= 0) {
                        entry.getClass();
                    }
                    float y = entry.y;
                    float x = entry.x;
                    // The highlight colour is used only when the entry's x equals the data set's
                    // baseline; any other entry gets the data set's colour, and an x outside
                    // minVisible..maxVisible gets colour 0, which is fully transparent. For
                    // example, with baseline 3 and visible range 1..5, x 3 gets the highlight
                    // colour, x 2 the data set colour and x 6 nothing.
                    this.currentValue = x;
                    int color = weekBarDataSet.mHighLightColor;
                    if (weekBarDataSet.baseline != x) {
                        color = weekBarDataSet.getColor();
                    }
                    if (this.currentValue < weekBarDataSet.minVisible || this.currentValue > weekBarDataSet.maxVisible) {
                        color = 0;
                    }
                    this.mHighlightPaint.setColor(color);
                    // The bar rectangle spans from x minus half the bar width to x plus half, and
                    // from the value down to 0. Its top centre becomes the highlight's draw
                    // position.
                    prepareBarHighlight(x, y, 0f, barData.mBarWidth / 2.0f, transformer);
                    setHighlightDrawPos(highlight, this.mBarRect);
                    // Draws the whole data set again through drawDataSet, which also refills this
                    // data set's bar buffer.
                    drawDataSet(canvas, weekBarDataSet, highlight.mDataSetIndex);
                }
            }
        }
    }

    @Override
    public final void drawValue(Canvas canvas, String text, float x, float y, int color) {
        super.drawValue(canvas, text, x, y, color);
    }

    @Override
    public final void drawValues(Canvas canvas) {
        BarDataProvider provider = this.mChart;
        List dataSets = provider.getBarData().mDataSets;
        // The text is placed half of (text height + 25 dp) below the bottom of the shape that
        // hangs under each bar.
        float extraOffset = Utils.convertDpToPixel(25.0f);
        int dataSetIndex = 0;
        while (dataSetIndex < provider.getBarData().getDataSetCount()) {
            WeekBarDataSet dataSet = (WeekBarDataSet) dataSets.get(dataSetIndex);
            applyValueTextStyle(dataSet);
            Paint valuePaint = this.mValuePaint;
            float valueOffset = Utils.calcTextHeight(valuePaint, AppHelper.decodeString("", "")) + extraOffset;
            BarBuffer buffer = this.mBarBuffers[dataSetIndex];
            int index = 0;
            while (true) {
                float position = index;
                float length = buffer.buffer.length;
                this.mAnimator.getClass();
                // A bar whose centre lies past the right edge of the content ends the walk through
                // this data set. Bars outside the content vertically, or to its left, are skipped
                // and the walk goes on.
                if (position < length * 1.0f) {
                    float[] points = buffer.buffer;
                    float left = points[index];
                    int rightIndex = index + 2;
                    float right = points[rightIndex];
                    int topIndex = index + 1;
                    float top = points[topIndex];
                    int bottomIndex = index + 3;
                    float bottom = points[bottomIndex];
                    float centerX = (left + right) / 2.0f;
                    ViewPortHandler viewPortHandler = this.mViewPortHandler;
                    if (viewPortHandler.isInBoundsRight(centerX)) {
                        if (viewPortHandler.isInBoundsY(top) && viewPortHandler.isInBoundsLeft(centerX)) {
                            // index / 4 turns the buffer offset into the entry index. The label is
                            // the entry's x value, not its y, formatted by the data set's
                            // formatter.
                            BarEntry entry = dataSet.getEntryForIndex(index / 4);
                            float xValue = entry.x;
                            valuePaint.setTextAlign(Paint.Align.CENTER);
                            Context context = this.context;
                            valuePaint.setTypeface(ResourcesCompat.getFont(context, R.font.lato_regular));
                            valuePaint.setTextSize(Utils.convertDpToPixel(13.0f));
                            String label = dataSet.getValueFormatter().getFormattedValue(xValue);
                            RectF barRect = new RectF(points[index], points[topIndex], points[rightIndex], points[bottomIndex]);
                            float radius = barRect.width() / 2.0f;
                            Path path;
                            // Each shape hangs below the bar's bottom edge and is one bar width
                            // deep. A bar taller than it is wide gets a cap rounded only at its
                            // bottom corners. A shorter bar gets a rectangle from its top down to
                            // that depth, rounded all round. A bar of zero height gets a circle:
                            // with left 100, right 120 and bottom 300, that is a 20 px circle from
                            // y 300 to 320.
                            if (barRect.height() > 0.0f) {
                                Path outlinePath = new Path();
                                path = new Path();
                                if (barRect.height() > barRect.width()) {
                                    RectF outlineRect = new RectF(barRect.left, barRect.bottom - 1.0f, barRect.right,
                                            barRect.width() + barRect.bottom);
                                    RectF capRect = new RectF(barRect.left, barRect.bottom, barRect.right,
                                            barRect.width() + barRect.bottom);
                                    outlinePath.addRoundRect(outlineRect,
                                            new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius},
                                            Path.Direction.CW);
                                    path.addRoundRect(capRect,
                                            new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius},
                                            Path.Direction.CW);
                                } else {
                                    RectF outlineRect = new RectF(barRect.left, barRect.bottom - barRect.height(),
                                            barRect.right, barRect.width() + barRect.bottom);
                                    RectF capRect = new RectF(barRect.left, barRect.bottom - barRect.height(),
                                            barRect.right, barRect.width() + barRect.bottom);
                                    outlinePath.addRoundRect(outlineRect,
                                            new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                                            Path.Direction.CW);
                                    path.addRoundRect(capRect,
                                            new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                                            Path.Direction.CW);
                                }
                            } else {
                                RectF capRect = new RectF(barRect.left, barRect.bottom, barRect.right,
                                        barRect.width() + barRect.bottom);
                                path = new Path();
                                path.addRoundRect(capRect,
                                        new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                                        Path.Direction.CW);
                            }
                            Paint barPaint = this.mRenderPaint;
                            barPaint.setColor(dataSet.getColor());
                            Paint shadowPaint = this.mShadowPaint;
                            shadowPaint.setColor(dataSet.mBarShadowColor);
                            valuePaint.setFakeBoldText(false);
                            valuePaint.setColor(ContextCompat.getColor(context, R.color.daily_chart_week_text_color));
                            // When bar shadows are enabled, the shape is drawn first in the shadow
                            // colour.
                            if (provider.isDrawBarShadowEnabled()) {
                                canvas.drawPath(path, shadowPaint);
                            }
                            // With showLabels off, the formatted text is written under the shape.
                            // With it on, the shape is filled in the data set's colour only for a
                            // bar of non-zero height whose entry is higher than the entry at the
                            // same x in the second data set, so at least two data sets are needed.
                            if (!dataSet.showLabels) {
                                canvas.drawText(label, centerX, barRect.width() + (valueOffset * 0.5f + bottom), valuePaint);
                            } else if (barRect.height() > 0.0f && path != null
                                    && ((IBarDataSet) dataSets.get(1)).getEntryForXValue(entry.x, 0.0f).y < entry.y) {
                                canvas.drawPath(path, barPaint);
                            }
                        }
                        index += 4;
                        continue;
                    }
                }
                dataSetIndex++;
                break;
            }
        }
    }

    @Override
    public final void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
        YAxis.AxisDependency dependency = dataSet.getAxisDependency();
        BarDataProvider provider = this.mChart;
        Transformer transformer = provider.getTransformer(dependency);
        WeekBarDataSet weekBarDataSet = (WeekBarDataSet) dataSet;
        Paint borderPaint = this.mBarBorderPaint;
        borderPaint.setColor(dataSet.getBarBorderColor());
        dataSet.getBarBorderWidth();
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(0.0f));
        this.mShadowPaint.setColor(dataSet.getBarShadowColor());
        dataSet.getBarBorderWidth();
        this.mAnimator.getClass();
        BarBuffer buffer = this.mBarBuffers[index];
        buffer.phaseX = 1.0f;
        buffer.phaseY = 1.0f;
        provider.isInverted(dataSet.getAxisDependency());
        buffer.mInverted = false;
        buffer.mBarWidth = provider.getBarData().mBarWidth;
        // Feeding writes four values per entry, which the transformer then converts to pixels in
        // place.
        buffer.feed(dataSet);
        float[] points = buffer.buffer;
        transformer.pointValuesToPixel(points);
        for (int i = 0; i < points.length; i += 4) {
            ViewPortHandler viewPortHandler = this.mViewPortHandler;
            int rightIndex = i + 2;
            // A bar whose right edge lies left of the content is skipped; the first bar whose left
            // edge lies past the right edge ends the drawing.
            if (viewPortHandler.isInBoundsLeft(points[rightIndex])) {
                if (!viewPortHandler.isInBoundsRight(points[i])) {
                    return;
                }
                // Bars are numbered from 1; only those inside the data set's visible range are drawn
                int barNumber = i / 4 + 1;
                float minVisible = weekBarDataSet.minVisible;
                float maxVisible = weekBarDataSet.maxVisible;
                float barPosition = barNumber;
                // For example, i = 8 is bar 3, drawn only when minVisible <= 3 <= maxVisible.
                if (barPosition >= minVisible && barPosition <= maxVisible) {
                    int topIndex = i + 1;
                    int bottomIndex = i + 3;
                    RectF rectF = new RectF(points[i], points[topIndex], points[rightIndex], points[bottomIndex]);
                    GradientColor gradient = dataSet.getGradientColor();
                    Paint paint = this.mRenderPaint;
                    // Each bar takes its own colour by entry index. When a gradient is set, a
                    // vertical shader replaces that colour, running from the end colour at the top
                    // to the start colour at the bottom. Clearing the shader first keeps an
                    // earlier bar's gradient off this one.
                    paint.setColor(dataSet.getColor(i / 4));
                    paint.setShader(null);
                    if (gradient != null) {
                        GradientColor gradientColor = dataSet.getGradientColor();
                        float x = points[i];
                        paint.setShader(new LinearGradient(x, points[topIndex], x, points[bottomIndex],
                                gradientColor.endColor, gradientColor.startColor, Shader.TileMode.CLAMP));
                    }
                    // Every corner gets half the bar width as its radius, so both ends of a bar
                    // are semicircles.
                    float radius = rectF.width() / 2.0f;
                    Path path = new Path();
                    path.addRoundRect(rectF, new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                            Path.Direction.CW);
                    canvas.drawPath(path, paint);
                }
            }
        }
    }
}
