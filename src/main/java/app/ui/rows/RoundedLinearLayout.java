/*
 * Wraps a LinearLayout so that everything it draws is clipped to a rounded rectangle. The clip
 * path is rebuilt from the current size in onSizeChanged and whenever setRadius changes the
 * radius. draw applies the path around super.draw. cornerRadius is stored in pixels; its starting
 * 20 is used unconverted until setRadius converts a dp value.
 */
package app.ui.rows;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class RoundedLinearLayout extends LinearLayout {

    public final Path clipPath = new Path();
    /**
     * This value is in pixels and is not scaled by density until setRadius is called.
     */
    public int cornerRadius = 20;

    public RoundedLinearLayout(Context context) {
        super(context);
    }


    public final void setRadius(int radiusDp) {
        Context applicationContext = getContext();
        Resources resources = applicationContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // The value is converted from dp to px. For example, 15 dp at density 2.0 gives 30 px,
        // truncated by the int cast.
        cornerRadius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (float) radiusDp, metrics);

        // Before the first layout, width and height are 0, so the path is empty until
        // onSizeChanged rebuilds it at the real size.
        updateClipPath(super.getWidth(), super.getHeight());
        invalidate();
    }

    public final void updateClipPath(int w, int h) {
        clipPath.reset();
        RectF rectF = new RectF();
        rectF.set(0f, 0f, (float) w, (float) h);


        clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Clip everything drawn to the rounded outline.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        // Restoring to the saved count undoes the clip so it does not affect later drawing on the
        // same canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }
}
