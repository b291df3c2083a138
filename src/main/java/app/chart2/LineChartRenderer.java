package app.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.LineChart;

public final class LineChartRenderer extends a6.f {
    @Override
    public final void l(Canvas canvas, u5.c_2[] highlights) {
        v5.d_2 provider = this.i;
        s5.i_2 lineData = provider.getLineData();
        for (u5.c_2 highlight : highlights) {
            w5.e_2 dataSet = (w5.e_2) lineData.c(highlight.f);
            if (dataSet != null && dataSet.g0()) {
                s5.k_2 entry = dataSet.k(highlight.a, highlight.b);
                if (p(entry, dataSet)) {
                    b6.e_2 transformer = provider.b(dataSet.b0());
                    float x = entry.d();
                    float y = entry.a();
                    this.c.getClass();
                    b6.b_2 point = transformer.a(x, y * 1.0f);
                    float pixelX = (float) point.b;
                    float pixelY = (float) point.c;
                    highlight.i = pixelX;
                    highlight.j = pixelY;
                    r(canvas, pixelX, pixelY, dataSet);
                }
            }
        }
    }

    public LineChartRenderer(LineChart lineChart, o5.a_2 chartAnimator, b6.g_2 viewPortHandler) {
        super(lineChart, chartAnimator, viewPortHandler);
    }

    @Override
    public final void r(Canvas canvas, float x, float y, w5.e_2 dataSet) {
        Paint paint = e;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        canvas.drawCircle(x, y, b6.f.c(2.0f), paint);
        paint.setColor(dataSet.Z());
        canvas.drawCircle(x, y, b6.f.c(1.6f), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dataSet.q());
        canvas.drawCircle(x, y, b6.f.c(2.0f), paint);
    }

    @Override
    public final void t(w5.e_2 dataSet) {
        this.c.getClass();
        r5.j.a_2 dependency = dataSet.b0();
        v5.d_2 provider = this.i;
        b6.e_2 transformer = provider.b(dependency);
        a6.c_2.a_2 bounds = this.g;
        bounds.a(provider, dataSet);
        dataSet.s();
        int range = bounds.c;
        Path path = this.n;
        if (range >= 1) {
            int index = bounds.a;
            float curX = Float.NaN;
            float curY = Float.NaN;
            float prevX = Float.NaN;
            float prevY = Float.NaN;
            float prevPrevX = Float.NaN;
            float prevPrevY = Float.NaN;
            while (index <= bounds.c + bounds.a) {
                if (Float.isNaN(curX)) {
                    s5.k_2 entry = dataSet.A(index);
                    curX = entry.d();
                    curY = entry.a();
                }
                float prevEntryX;
                float prevEntryY;
                if (Float.isNaN(prevX)) {
                    if (index > 0) {
                        s5.k_2 entry = dataSet.A(index - 1);
                        prevEntryX = entry.d();
                        prevEntryY = entry.a();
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
                        s5.k_2 entry = dataSet.A(index - 2);
                        prevPrevX = entry.d();
                        prevPrevY = entry.a();
                    } else {
                        prevPrevX = prevEntryX;
                        prevPrevY = prevEntryY;
                    }
                }
                float nextX;
                float nextY;
                if (index < dataSet.c0() - 1) {
                    s5.k_2 entry = dataSet.A(index + 1);
                    nextX = entry.d();
                    nextY = entry.a();
                } else {
                    nextX = curX;
                    nextY = curY;
                }
                if (index == 0) {
                    path.moveTo(curX, curY);
                } else {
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
                index++;
                prevX = curX;
                prevY = curY;
                prevPrevX = prevEntryX;
                prevPrevY = prevEntryY;
                curX = nextX;
                curY = nextY;
            }
        }
        if (dataSet.C()) {
            Path fillPath = this.o;
            fillPath.reset();
            fillPath.addPath(path);
            u(this.l, dataSet, fillPath, transformer, this.g);
        }
        Paint paint = d;
        paint.setColor(dataSet.e0());
        paint.setStyle(Paint.Style.STROKE);
        transformer.d(path);
        this.l.drawPath(path, paint);
        paint.setPathEffect(null);
        path.reset();
    }
}
