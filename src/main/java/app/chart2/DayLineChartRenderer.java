/*
 * Draws MPAndroidChart line data sets as a smoothed curve with a fixed curvature, and marks each
 * highlighted point with a small ringed dot. drawCubicBezier builds one path per data set in chart
 * values. It lets drawCubicFill shade a copy of that path, then turns the path into pixels and
 * strokes it on the renderer's bitmap canvas. drawHighlighted finds the pixel position of each
 * highlighted entry, stores it on the Highlight, and hands it to drawHighlightLines.
 */
package app.chart2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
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

public final class DayLineChartRenderer extends LineChartRenderer {
    @Override
    public final void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        LineDataProvider provider = this.mChart;
        LineData lineData = provider.getLineData();
        for (Highlight highlight : highlights) {
            ILineDataSet dataSet = (ILineDataSet) lineData.getDataSetByIndex(highlight.mDataSetIndex);
            if (dataSet != null && dataSet.isHighlightEnabled()) {
                Entry entry = dataSet.getEntryForXValue(highlight.mX, highlight.mY);
                if (isInBoundsX(entry, dataSet)) {
                    Transformer transformer = provider.getTransformer(dataSet.getAxisDependency());
                    float x = entry.getX();
                    float y = entry.getY();
                    this.mAnimator.getClass();
                    MPPointD point = transformer.getPixelForValues(x, y * 1.0f);
                    float pixelX = (float) point.x;
                    float pixelY = (float) point.y;
                    // Stores the pixel position on the Highlight, where the chart can read it back
                    // through getDrawX and getDrawY.
                    highlight.mDrawX = pixelX;
                    highlight.mDrawY = pixelY;
                    drawHighlightLines(canvas, pixelX, pixelY, dataSet);
                }
            }
        }
    }

    public DayLineChartRenderer(LineChart lineChart, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(lineChart, chartAnimator, viewPortHandler);
    }

    @Override
    public final void drawHighlightLines(Canvas canvas, float x, float y, ILineDataSet dataSet) {
        Paint paint = mHighlightPaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, Utils.convertDpToPixel(2.0f), paint);
        paint.setColor(dataSet.getHighLightColor());
        canvas.drawCircle(x, y, Utils.convertDpToPixel(1.6f), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dataSet.getHighlightLineWidth());
        canvas.drawCircle(x, y, Utils.convertDpToPixel(2.0f), paint);
    }

    @Override
    public final void drawCubicBezier(ILineDataSet dataSet) {
        this.mAnimator.getClass();
        YAxis.AxisDependency dependency = dataSet.getAxisDependency();
        LineDataProvider provider = this.mChart;
        Transformer transformer = provider.getTransformer(dependency);
        XBounds bounds = this.mXBounds;
        bounds.set(provider, dataSet);
        dataSet.getCubicIntensity();
        int range = bounds.range;
        Path path = this.cubicPath;
        if (range >= 1) {
            int index = bounds.min;
            // The current, previous and before-previous points slide along by one entry each pass.
            // NaN marks a value not read yet, so they are loaded from the data set only on the
            // first pass.
            float curX = Float.NaN;
            float curY = Float.NaN;
            float prevX = Float.NaN;
            float prevY = Float.NaN;
            float prevPrevX = Float.NaN;
            float prevPrevY = Float.NaN;
            while (index <= bounds.range + bounds.min) {
                if (Float.isNaN(curX)) {
                    Entry entry = dataSet.getEntryForIndex(index);
                    curX = entry.getX();
                    curY = entry.getY();
                }
                float prevEntryX;
                float prevEntryY;
                // At index 0 there is no earlier entry, so the current point stands in as the
                // previous one; at index 1 the previous point stands in for the one before it.
                if (Float.isNaN(prevX)) {
                    if (index > 0) {
                        Entry entry = dataSet.getEntryForIndex(index - 1);
                        prevEntryX = entry.getX();
                        prevEntryY = entry.getY();
                    } else {
                        prevEntryX = curX;
                        prevEntryY = curY;
                    }
                } else {
                    prevEntryX = prevX;
                    prevEntryY = prevY;
                }
                if (Float.isNaN(prevPrevX)) {
                    if (index > 1) {
                        Entry entry = dataSet.getEntryForIndex(index - 2);
                        prevPrevX = entry.getX();
                        prevPrevY = entry.getY();
                    } else {
                        prevPrevX = prevEntryX;
                        prevPrevY = prevEntryY;
                    }
                }
                float nextX;
                float nextY;
                // The last entry has no successor, so it serves as its own next point.
                if (index < dataSet.getEntryCount() - 1) {
                    Entry entry = dataSet.getEntryForIndex(index + 1);
                    nextX = entry.getX();
                    nextY = entry.getY();
                } else {
                    nextX = curX;
                    nextY = curY;
                }
                if (index == bounds.min) {
                    path.moveTo(curX, curY);
                } else {
                    // Example with before-previous (0,0), previous (1,10), current (2,4), next
                    // (3,8): control 1 = (1.32, 10.64) and control 2 = (1.68, 4.32). Both already
                    // lie within x 1..2, so the clamps leave them unchanged.
                    float control1X = (curX - prevPrevX) * 0.16f + prevEntryX;
                    float control1Y = (curY - prevPrevY) * 0.16f + prevEntryY;
                    float control2X = curX - (nextX - prevEntryX) * 0.16f;
                    float control2Y = curY - (nextY - prevEntryY) * 0.16f;
                    // Keep control points between the previous and current x so the curve doesn't overshoot
                    if (control1X > curX) {
                        control1X = curX;
                    }
                    if (control2X > curX) {
                        control2X = curX;
                    }
                    path.cubicTo(control1X < prevEntryX ? prevEntryX : control1X, control1Y,
                            control2X < prevEntryX ? prevEntryX : control2X, control2Y, curX, curY);
                }
                // Shifts the window forward; the next point becomes the current one without
                // another lookup.
                index++;
                prevX = curX;
                prevY = curY;
                prevPrevX = prevEntryX;
                prevPrevY = prevEntryY;
                curX = nextX;
                curY = nextY;
            }
        }
        // The fill gets a copy of the path while it is still in value space, because drawCubicFill
        // closes that copy down to the fill line and converts it to pixels itself.
        if (dataSet.isDrawFilledEnabled()) {
            Path fillPath = this.cubicFillPath;
            fillPath.reset();
            fillPath.addPath(path);
            drawCubicFill(this.mBitmapCanvas, dataSet, fillPath, transformer, this.mXBounds);
        }
        Paint paint = mRenderPaint;
        paint.setColor(dataSet.getColor());
        paint.setStyle(Paint.Style.STROKE);
        // Only now is the path converted to pixels and stroked in the data set's colour. Resetting
        // it afterwards keeps the next data set from appending to this curve.
        transformer.pathValueToPixel(path);
        this.mBitmapCanvas.drawPath(path, paint);
        paint.setPathEffect(null);
        path.reset();
    }
}
