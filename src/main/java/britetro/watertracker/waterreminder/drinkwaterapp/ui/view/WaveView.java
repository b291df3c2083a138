/*
 * Paints a filled shape from the bottom of the view up to the height given by the water level
 * ratio. Its top edge is one sine period across the width, shifted by the shift ratio, and flat
 * when the wave is hidden.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Water in a glass: filled up to the water level, with a moving wave on top when the wave is shown. */
public final class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float waterLevelRatio;
    /**
     * Wave height as a share of view height: 0.05 on a 400 px view gives 20 px.
     */
    private float amplitudeRatio = 0.05f;
    /**
     * Phase offset in wavelengths; the wave spans the width once, so each whole unit looks the
     * same as 0.
     */
    private float waveShiftRatio;
    private boolean showWave;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(66, 165, 245));
        paint.setStyle(Paint.Style.FILL);
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public void setAmplitudeRatio(float ratio) {
        amplitudeRatio = ratio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public void setShowWave(boolean show) {
        showWave = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing to draw before layout or when the glass is empty.
        if (width == 0 || height == 0 || waterLevelRatio <= 0f) {
            return;
        }
        // Height 400 and ratio 0.25 put the surface at y 300.
        float top = height * (1f - waterLevelRatio);
        float amplitude = showWave ? height * amplitudeRatio : 0f;
        path.reset();
        path.moveTo(0, height);
        // A point every 4 px; the path then drops to the bottom-right corner and closes back to
        // the bottom-left.
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * ((double) x / width + waveShiftRatio);
            path.lineTo(x, top + (float) (amplitude * Math.sin(angle)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
