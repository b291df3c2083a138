package app.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public final class YAxisRenderer extends a6.i_2 {
    public final ArrayList limitLines = new ArrayList();
    public final Paint gridPaint;

    @Override
    public final void p(Canvas canvas) {
        float labelY;
        r5.i_2 xAxis = this.i;
        if (xAxis.a && xAxis.u) {
            float yOffset = xAxis.c;
            Paint paint = this.f_3;
            paint.setTypeface(xAxis.d);
            paint.setTextSize(xAxis.e);
            paint.setColor(xAxis.f_3);
            b6.c_2 anchor = b6.c_2.b(0.0f, 0.0f);
            int position = xAxis.H;
            b6.g_2 viewPortHandler = (b6.g_2) this.b;
            if (position != 1) {
                if (position == 4) {
                    anchor.b = 0.5f;
                    anchor.c = 1.0f;
                    labelY = (viewPortHandler.b.top + yOffset) + xAxis.G;
                } else {
                    anchor.b = 0.5f;
                    if (position == 2) {
                        anchor.c = 0.0f;
                        labelY = viewPortHandler.b.bottom + yOffset;
                    } else if (position != 5) {
                        anchor.c = 1.0f;
                        ArrayList limitLines = this.limitLines;
                        if (limitLines != null && limitLines.size() > 0) {
                            float[] points = new float[4];
                            int step = 1;
                            float scaledRange = this.c.F / viewPortHandler.i;
                            if (scaledRange > 100.0f) {
                                step = (int) ((scaledRange / 100.0f) + 1.0f);
                            }
                            int index = 0;
                            while (index < limitLines.size()) {
                                int nextIndex = index + step;
                                ChartLimitLine limitLine = (ChartLimitLine) limitLines.get(index);
                                limitLine.getClass();
                                points[2] = 0.0f;
                                points[0] = 0.0f;
                                d.f(points);
                                points[1] = viewPortHandler.b.top;
                                points[3] = viewPortHandler.b.bottom;
                                Paint linePaint = this.gridPaint;
                                linePaint.setStyle(Paint.Style.STROKE);
                                linePaint.setColor(0);
                                linePaint.setStrokeWidth(0.5f);
                                index = nextIndex;
                            }
                        }
                        anchor.b = 0.5f;
                        anchor.c = 0.0f;
                        labelY = (viewPortHandler.b.bottom + yOffset) - 5.0f;
                    } else {
                        anchor.c = 0.0f;
                        labelY = (viewPortHandler.b.bottom - yOffset) - xAxis.G;
                    }
                }
            } else {
                anchor.b = 0.5f;
                anchor.c = 1.0f;
                labelY = viewPortHandler.b.top - yOffset;
            }
            n(canvas, labelY, anchor);
            b6.c_2.d(anchor);
        }
    }

    @Override
    public final void q(Canvas canvas) {
        r5.i_2 xAxis = this.i;
        if (xAxis.t && xAxis.a) {
            Paint paint = this.g;
            paint.setColor(xAxis.j);
            paint.setStrokeWidth(xAxis.k);
            paint.setPathEffect(null);
            int position = xAxis.H;
            b6.g_2 viewPortHandler = (b6.g_2) this.b;
            if (position == 1 || position == 4) {
                RectF rectF = viewPortHandler.b;
                float left = rectF.left;
                float top = rectF.top;
                canvas.drawLine(left, top, rectF.right, top, paint);
            }
            int bottomPosition = xAxis.H;
            if (bottomPosition == 2 || bottomPosition == 5 || bottomPosition == 3) {
                RectF rectF2 = viewPortHandler.b;
                float left = rectF2.left;
                float bottom = rectF2.bottom;
                canvas.drawLine(left, bottom, rectF2.right, bottom, paint);
            }
        }
    }

    public YAxisRenderer(b6.g_2 viewPortHandler, r5.i_2 xAxis, b6.e_2 transformer) {
        super(viewPortHandler, xAxis, transformer);
        Paint paint = new Paint();
        this.gridPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
    }
}
