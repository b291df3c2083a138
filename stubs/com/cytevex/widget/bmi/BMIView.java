// Stand-in for the outside BMIView widget (com.cytevex.widget.bmi, not served here): a BMI scale in
// four bands (under 18.5, to 25, to 30, above) with a marker and the value drawn at the BMI it is given.
package com.cytevex.widget.bmi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class BMIView extends View {
    private static final float MIN = 15f;
    private static final float MAX = 40f;
    private static final float[] BOUNDS = {MIN, 18.5f, 25f, 30f, MAX};
    private static final int[] COLORS = {0xFF4FA3E0, 0xFF4CAF50, 0xFFFFB300, 0xFFE53935};

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path marker = new Path();
    private final float density;
    private float bmiValue;

    public BMIView(Context context) {
        this(context, null);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        markerPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public float getBMIValue() {
        return bmiValue;
    }

    public void setBMIValue(float value) {
        this.bmiValue = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (56 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float xOf(float value, float left, float width) {
        float clamped = Math.max(MIN, Math.min(MAX, value));
        return left + (clamped - MIN) / (MAX - MIN) * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textBottom = getPaddingTop() + 16 * density;
        float barTop = textBottom + 10 * density;
        float barBottom = barTop + 8 * density;
        for (int i = 0; i < COLORS.length; i++) {
            bandPaint.setColor(COLORS[i]);
            canvas.drawRect(xOf(BOUNDS[i], left, width), barTop, xOf(BOUNDS[i + 1], left, width), barBottom, bandPaint);
        }
        if (bmiValue > 0) {
            float x = xOf(bmiValue, left, width);
            float half = 5 * density;
            marker.reset();
            marker.moveTo(x - half, barTop - 2 * half);
            marker.lineTo(x + half, barTop - 2 * half);
            marker.lineTo(x, barTop);
            marker.close();
            canvas.drawPath(marker, markerPaint);
            float textX = Math.max(left + 20 * density, Math.min(left + width - 20 * density, x));
            canvas.drawText(String.format(Locale.getDefault(), "%.1f", bmiValue), textX, textBottom - 2 * density, textPaint);
        }
    }
}
