/*
 * Draws a circular countdown badge: a translucent disc, a white ring whose sweep animates toward a
 * target angle, and a digit in the centre. setProgress sets the target sweep and invalidates the
 * view. onDraw then advances the current sweep by elapsed time times degreesPerSecond and keeps
 * invalidating until the sweep reaches the target. lastUpdateTime is the clock shared by these
 * steps and is reset when animation resumes or the view becomes visible. onSizeChanged computes
 * the bounds and configures the ring and background paints that onDraw uses.
 */
package renbezo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

public final class CircleProgressView extends View {
    public final DensityHelper density;
   public final Paint ringPaint;
public final Paint backgroundPaint;
public final Paint textPaint;
/**
 * Content diameter in pixels, 28dp by default, to which onMeasure adds the padding.
 */
public int size;
public RectF bounds;
  public int digit;
  /**
   * Uptime in milliseconds of the last animation step, used as the base for elapsed time in
   * onDraw.
   */
  public long lastUpdateTime;
  /**
   * Sweep angles in degrees from 0 to 360; the current angle chases the target angle frame by
   * frame.
   */
  public float currentProgress;
 public float targetProgress;
 /**
  * Animation speed, 230 by default, or 360 divided by maxTime after setMax, so a full ring then
  * takes maxTime seconds.
  */
 public float degreesPerSecond;
 
    @Override
    public final void onDraw(Canvas canvas) {
        boolean animate;
        super.onDraw(canvas);

        canvas.drawOval(bounds, backgroundPaint);

        if (currentProgress != targetProgress) {
            animate = true;
           // Example: 50 ms elapsed at 230 degrees per second advances 11.5 degrees, and the min
           // caps the result at the target. A target below the current angle is therefore reached
           // at once.
           float delta = ((SystemClock.uptimeMillis() - lastUpdateTime) / 1e3f) * degreesPerSecond;
            currentProgress = Math.min(currentProgress + delta, targetProgress);
            lastUpdateTime = SystemClock.uptimeMillis();
        } else {
            animate = false;
        }
       
        // The layout editor shows a full ring instead of the animated value.
        float progress = isInEditMode() ? 360 : currentProgress;
        // A start angle of -90 begins the arc at twelve o'clock and sweeps clockwise.
        canvas.drawArc(bounds, -90, progress, false, ringPaint);

        // Draw the digit in the centre
       Paint textPaint = this.textPaint;
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(density.dp(12));
       textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setAntiAlias(true);

      int textX = (int)bounds.centerX();
     float textHeightOffset = textPaint.descent();
       // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down.
       // With ascent -28 and descent 7, the baseline sits 10.5 px below the centre, which centres
       // the glyphs.
       int textY = (int)(bounds.centerY() - (textPaint.ascent() + textHeightOffset)/ 2);

    canvas.drawText(String.valueOf(digit), textX, textY, textPaint);

      // Frames keep being requested only while the sweep has not yet reached its target.
      if (animate) {
            invalidate();
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

      int paddingTop = getPaddingTop();
      int paddingBottom = getPaddingBottom();
      int paddingLeft = getPaddingLeft();
      int paddingRight = getPaddingRight();

        // The 1dp inset inside the padding keeps the 1dp ring stroke from being clipped at the
        // view edges.
        bounds = new RectF(
      paddingLeft + density.dp(1f),
                paddingTop + density.dp(1f),
                width - paddingRight - density.dp(1f),
                height - paddingBottom - density.dp(1f));
      Paint ringPaint = this.ringPaint;
        ringPaint.setColor(0xFFFFFFFF);
       ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(density.dp(1f));

        Paint backgroundPaint = this.backgroundPaint;
        backgroundPaint.setColor(0x88000000);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(density.dp(4));

        invalidate();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The desired size is the diameter plus padding. An exact spec replaces it, an at-most
        // spec caps it, and an unspecified mode keeps it.
        int measuredWidth = size + getPaddingLeft() + getPaddingRight();
        int measuredHeight = size + getPaddingTop() + getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthSpec);
       int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

      switch (widthMode) {
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
               break;
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(measuredWidth, widthSize);
           break;
      }
        // Height takes the given height size whenever the height is exact.
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

      if (visibility == VISIBLE) {
            // avoid a huge jump in progress if the view has just been made visible
            lastUpdateTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * Only stores the value; no invalidate is requested, so the digit shows at the next redraw.
     */
    public void setDigit(final int digit) {
        this.digit = digit;
    }

    public void setMax(float maxTime) {
        // Values of zero or less are ignored, which avoids a division by zero; maxTime 5 gives 72
        // degrees per second.
        if (maxTime > 0f) {
            this.degreesPerSecond = 360f / maxTime;
        }
    }

   public void setProgress(float progress) {
       // Progress is a fraction clamped to 0..1 and stored as degrees, so 0.25 becomes a 90-degree
       // target.
       if (progress > 1f) {
            progress = 1f;
        } else if (progress < 0f) {
            progress = 0f;
        }

      if (progress == targetProgress) {
           return;
        }

        // When the ring is idle, lastUpdateTime is old, and without this reset the first frame
        // would add the whole idle time at once.
        if (currentProgress == targetProgress) {
            // resume the animation
            lastUpdateTime = SystemClock.uptimeMillis();
       }

       targetProgress = Math.min(progress * 360f, 360f);
        invalidate();
    }

    /**
     * Takes effect at the next measure pass, because no layout request is made here.
     */
    public void setSize(int size) {
        this.size = size;
    }
    
    
public CircleProgressView(Context context) {
        super(context);
        size = 0;
       currentProgress = 0;
       targetProgress = 0;
        digit = 0;
        degreesPerSecond = 230f;
       lastUpdateTime = 0;
        ringPaint = new Paint();
       backgroundPaint = new Paint();
        textPaint = new Paint();
       bounds = new RectF();
        // DensityHelper has to exist before size is set, since the default of 28dp is converted
        // through it.
        density = new DensityHelper(context);
        size = density.dp(28);
   }
}
