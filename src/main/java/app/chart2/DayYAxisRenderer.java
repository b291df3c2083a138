/*
 * Draws the y axis labels of an MPAndroidChart chart at precomputed positions, following the axis
 * flags that drop the lowest and the highest label.
 */
package app.chart2;

import android.graphics.Canvas;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class DayYAxisRenderer extends YAxisRenderer {
    @Override
    public final void drawYLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        int i;
        YAxis axis = this.mYAxis;
        if (axis.mDrawBottomYLabelEntry) {
            i = 0;
        } else {
            i = 1;
        }
        int end;
        if (axis.mDrawTopYLabelEntry) {
            end = axis.mEntryCount;
        } else {
            end = axis.mEntryCount - 1;
        }
        while (i < end) {
            canvas.drawText(axis.getFormattedLabel(i), fixedPosition, positions[(i * 2) + 1] + offset, this.mAxisLabelPaint);
            i++;
        }
    }

    public DayYAxisRenderer(ViewPortHandler viewPortHandler, YAxis axis, Transformer transformer) {
        super(viewPortHandler, axis, transformer);
    }
}
