/*
 * Draws the x axis labels and axis line of an MPAndroidChart chart, placing the labels according
 * to the axis position. For BOTH_SIDED the labels sit just below the content, 5 pixels higher than
 * BOTTOM would put them, and only the bottom line is drawn. limitLines holds XLabelEntry items,
 * and gridPaint is a stroke paint made in the constructor; both are read only in the BOTH_SIDED
 * label branch.
 */
package app.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import app.chart.renderer.XLabelEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class DayXAxisRenderer extends XAxisRenderer {
    public final ArrayList limitLines = new ArrayList();
    public final Paint gridPaint;

    @Override
    public final void renderAxisLabels(Canvas canvas) {
        float labelY;
        XAxis xAxis = this.mXAxis;
        if (xAxis.mEnabled && xAxis.mDrawLabels) {
            float yOffset = xAxis.mYOffset;
            Paint paint = this.mAxisLabelPaint;
            paint.setTypeface(xAxis.mTypeface);
            paint.setTextSize(xAxis.mTextSize);
            paint.setColor(xAxis.mTextColor);
            // A pooled point, handed back through recycleInstance once the labels are drawn.
            MPPointF anchor = MPPointF.getInstance(0.0f, 0.0f);
            XAxis.XAxisPosition position = xAxis.mPosition;
            ViewPortHandler viewPortHandler = this.mViewPortHandler;
            if (position != XAxis.XAxisPosition.TOP) {
                if (position == XAxis.XAxisPosition.TOP_INSIDE) {
                    anchor.x = 0.5f;
                    anchor.y = 1.0f;
                    // Inside the top edge, labels move down by the offset plus the rotated label
                    // height, so the whole label stays within the content area.
                    labelY = (viewPortHandler.mContentRect.top + yOffset) + xAxis.mLabelRotatedHeight;
                } else {
                    anchor.x = 0.5f;
                    if (position == XAxis.XAxisPosition.BOTTOM) {
                        anchor.y = 0.0f;
                        labelY = viewPortHandler.mContentRect.bottom + yOffset;
                    } else if (position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                        anchor.y = 1.0f;
                        ArrayList limitLines = this.limitLines;
                        if (limitLines != null && limitLines.size() > 0) {
                            float[] points = new float[4];
                            int step = 1;
                            // The stride grows with the visible span. An axis range of 250 at
                            // scale 1 gives 2.5 + 1, truncated to step 3, so every third entry is
                            // visited; at a span of 100 or less every entry is visited.
                            float scaledRange = this.mAxis.mAxisRange / viewPortHandler.mScaleX;
                            if (scaledRange > 100.0f) {
                                step = (int) ((scaledRange / 100.0f) + 1.0f);
                            }
                            int index = 0;
                            while (index < limitLines.size()) {
                                int nextIndex = index + step;
                                XLabelEntry limitLine = (XLabelEntry) limitLines.get(index);
                                limitLine.getClass();
                                points[2] = 0.0f;
                                points[0] = 0.0f;
                                mTrans.pointValuesToPixel(points);
                                points[1] = viewPortHandler.mContentRect.top;
                                points[3] = viewPortHandler.mContentRect.bottom;
                                Paint linePaint = this.gridPaint;
                                linePaint.setStyle(Paint.Style.STROKE);
                                linePaint.setColor(0);
                                linePaint.setStrokeWidth(0.5f);
                                index = nextIndex;
                            }
                        }
                        anchor.x = 0.5f;
                        anchor.y = 0.0f;
                        // BOTH_SIDED labels hang below the content bottom, 5 pixels closer to it
                        // than BOTTOM would place them.
                        labelY = (viewPortHandler.mContentRect.bottom + yOffset) - 5.0f;
                    } else {
                        anchor.y = 0.0f;
                        // Inside the bottom edge, labels move up by the offset and the rotated
                        // label height; anchor.x is already 0.5 from the branch above.
                        labelY = (viewPortHandler.mContentRect.bottom - yOffset) - xAxis.mLabelRotatedHeight;
                    }
                }
            } else {
                anchor.x = 0.5f;
                anchor.y = 1.0f;
                labelY = viewPortHandler.mContentRect.top - yOffset;
            }
            drawLabels(canvas, labelY, anchor);
            MPPointF.recycleInstance(anchor);
        }
    }

    @Override
    public final void renderAxisLine(Canvas canvas) {
        XAxis xAxis = this.mXAxis;
        if (xAxis.mDrawAxisLine && xAxis.mEnabled) {
            Paint paint = this.mAxisLinePaint;
            paint.setColor(xAxis.mAxisLineColor);
            paint.setStrokeWidth(xAxis.mAxisLineWidth);
            paint.setPathEffect(null);
            XAxis.XAxisPosition position = xAxis.mPosition;
            ViewPortHandler viewPortHandler = this.mViewPortHandler;
            // TOP and TOP_INSIDE get a line along the content top; BOTTOM, BOTTOM_INSIDE and
            // BOTH_SIDED get one along the bottom, so BOTH_SIDED has no top line.
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE) {
                RectF rectF = viewPortHandler.mContentRect;
                float left = rectF.left;
                float top = rectF.top;
                canvas.drawLine(left, top, rectF.right, top, paint);
            }
            XAxis.XAxisPosition bottomPosition = xAxis.mPosition;
            if (bottomPosition == XAxis.XAxisPosition.BOTTOM || bottomPosition == XAxis.XAxisPosition.BOTTOM_INSIDE || bottomPosition == XAxis.XAxisPosition.BOTH_SIDED) {
                RectF rectF2 = viewPortHandler.mContentRect;
                float left = rectF2.left;
                float bottom = rectF2.bottom;
                canvas.drawLine(left, bottom, rectF2.right, bottom, paint);
            }
        }
    }

    public DayXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
        Paint paint = new Paint();
        this.gridPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
    }
}
