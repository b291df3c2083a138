package app.chart2;

import android.graphics.Canvas;

public final class XAxisRenderer extends a6.j {
    @Override
    public final void k(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        int i;
        r5.j axis = this.i;
        if (axis.G) {
            i = 0;
        } else {
            i = 1;
        }
        int end;
        if (axis.H) {
            end = axis.m;
        } else {
            end = axis.m - 1;
        }
        while (i < end) {
            canvas.drawText(axis.d(i), fixedPosition, positions[(i * 2) + 1] + offset, this.f_3);
            i++;
        }
    }

    public XAxisRenderer(b6.g_2 viewPortHandler, r5.j axis, b6.e_2 transformer) {
        super(viewPortHandler, axis, transformer);
    }
}
