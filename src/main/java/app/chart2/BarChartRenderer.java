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

public final class BarChartRenderer extends a6.b_2 {
    public float currentValue = 0.0f;
    public final Context context;

    public BarChartRenderer(Context context, BarChart barChart, o5.a_2 chartAnimator, b6.g_2 viewPortHandler) {
        super(barChart, chartAnimator, viewPortHandler);
        this.context = context;
    }

    @Override
    public final void l(Canvas canvas, u5.c_2[] highlights) {
        v5.a_2 provider = this.h;
        s5.a_2 barData = provider.getBarData();
        for (u5.c_2 highlight : highlights) {
            WeekBarDataSet weekBarDataSet = (WeekBarDataSet) barData.c(highlight.f);
            if (weekBarDataSet != null && weekBarDataSet.f_3) {
                s5.c_2 entry = (s5.c_2) weekBarDataSet.k(highlight.a, highlight.b);
                if (p(entry, weekBarDataSet)) {
                    b6.e_2 transformer = provider.b(weekBarDataSet.e);
                    if (highlight.g >= 0) {
                        entry.getClass();
                    }
                    float y = entry.a;
                    float x = entry.c;
                    this.currentValue = x;
                    int color = weekBarDataSet.u;
                    if (weekBarDataSet.baseline != x) {
                        color = weekBarDataSet.e0();
                    }
                    if (this.currentValue < weekBarDataSet.minVisible || this.currentValue > weekBarDataSet.maxVisible) {
                        color = 0;
                    }
                    this.e.setColor(color);
                    t(x, y, barData.j / 2.0f, transformer);
                    u(highlight, this.i);
                    r(canvas, weekBarDataSet, highlight.f);
                }
            }
        }
    }

    @Override
    public final void s(Canvas canvas, String text, float x, float y, int color) {
        super.s(canvas, text, x, y, color);
    }

    @Override
    public final void m(Canvas canvas) {
        v5.a_2 provider = this.h;
        List dataSets = provider.getBarData().i;
        float extraOffset = b6.f.c(25.0f);
        int dataSetIndex = 0;
        while (dataSetIndex < provider.getBarData().d()) {
            WeekBarDataSet dataSet = (WeekBarDataSet) dataSets.get(dataSetIndex);
            i(dataSet);
            Paint valuePaint = this.f_3;
            float valueOffset = b6.f.a(valuePaint, AppHelper.decodeString("", "")) + extraOffset;
            p5.a_2 buffer = this.j[dataSetIndex];
            int index = 0;
            while (true) {
                float position = index;
                float length = buffer.b.length;
                this.c.getClass();
                if (position < length * 1.0f) {
                    float[] points = buffer.b;
                    float left = points[index];
                    int rightIndex = index + 2;
                    float right = points[rightIndex];
                    int topIndex = index + 1;
                    float top = points[topIndex];
                    int bottomIndex = index + 3;
                    float bottom = points[bottomIndex];
                    float centerX = (left + right) / 2.0f;
                    b6.g_2 viewPortHandler = (b6.g_2) this.b;
                    if (viewPortHandler.g(centerX)) {
                        if (viewPortHandler.j(top) && viewPortHandler.f(centerX)) {
                            s5.c_2 entry = (s5.c_2) dataSet.A(index / 4);
                            float xValue = entry.c;
                            valuePaint.setTextAlign(Paint.Align.CENTER);
                            Context context = this.context;
                            valuePaint.setTypeface(g0.f.b(context, R.font.lato_regular));
                            valuePaint.setTextSize(b6.f.c(13.0f));
                            String label = dataSet.x().a(xValue);
                            RectF barRect = new RectF(points[index], points[topIndex], points[rightIndex], points[bottomIndex]);
                            float radius = barRect.width() / 2.0f;
                            Path path;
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
                                new Path().addRoundRect(capRect,
                                        new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                                        Path.Direction.CW);
                                path = null;
                            }
                            Paint barPaint = this.d;
                            barPaint.setColor(dataSet.e0());
                            Paint shadowPaint = this.k;
                            shadowPaint.setColor(dataSet.w);
                            valuePaint.setFakeBoldText(false);
                            valuePaint.setColor(e0.a_2.getColor(context, R.color.daily_chart_week_text_color));
                            if (provider.c()) {
                                canvas.drawPath(path, shadowPaint);
                            }
                            if (!dataSet.showLabels) {
                                canvas.drawText(label, centerX, barRect.width() + (valueOffset * 0.5f + bottom), valuePaint);
                            } else if (barRect.height() > 0.0f && path != null
                                    && ((s5.c_2) ((w5.a_2) dataSets.get(1)).k(entry.c, 0.0f)).a < entry.a) {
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
    public final void r(Canvas canvas, w5.a_2 dataSet, int index) {
        r5.j.a_2 dependency = dataSet.b0();
        v5.a_2 provider = this.h;
        b6.e_2 transformer = provider.b(dependency);
        WeekBarDataSet weekBarDataSet = (WeekBarDataSet) dataSet;
        Paint borderPaint = this.l;
        borderPaint.setColor(dataSet.i());
        dataSet.o();
        borderPaint.setStrokeWidth(b6.f.c(0.0f));
        this.k.setColor(dataSet.H());
        dataSet.o();
        this.c.getClass();
        p5.a_2 buffer = this.j[index];
        buffer.c = 1.0f;
        buffer.d = 1.0f;
        provider.a(dataSet.b0());
        buffer.e = false;
        buffer.f = provider.getBarData().j;
        buffer.a(dataSet);
        float[] points = buffer.b;
        transformer.f(points);
        for (int i = 0; i < points.length; i += 4) {
            b6.g_2 viewPortHandler = (b6.g_2) this.b;
            int rightIndex = i + 2;
            if (viewPortHandler.f(points[rightIndex])) {
                if (!viewPortHandler.g(points[i])) {
                    return;
                }
                // Bars are numbered from 1; only those inside the data set's visible range are drawn
                int barNumber = i / 4 + 1;
                float minVisible = weekBarDataSet.minVisible;
                float maxVisible = weekBarDataSet.maxVisible;
                float barPosition = barNumber;
                if (barPosition >= minVisible && barPosition <= maxVisible) {
                    int topIndex = i + 1;
                    int bottomIndex = i + 3;
                    RectF rectF = new RectF(points[i], points[topIndex], points[rightIndex], points[bottomIndex]);
                    z5.a_2 gradient = dataSet.t();
                    Paint paint = this.d;
                    if (gradient != null) {
                        z5.a_2 gradientColor = dataSet.t();
                        float x = points[i];
                        paint.setShader(new LinearGradient(x, points[topIndex], x, points[bottomIndex],
                                gradientColor.b, gradientColor.a, Shader.TileMode.CLAMP));
                    }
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
