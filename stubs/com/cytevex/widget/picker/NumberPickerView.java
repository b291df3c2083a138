// Stand-in for the outside NumberPickerView widget (com.cytevex.widget.picker, not served here):
// a vertical wheel that holds its displayed values, min/max and current value, draws the values around
// the current one, scrolls and flings by touch, snaps to a value and reports each change to its listener.
package com.cytevex.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * In this stub the wheel keeps value clamped to minValue..maxValue and shows displayedValues[value
 * - minValue], or the number itself when no entry exists. A drag moves only the fractional
 * position. On release, a fling or a 200 ms snap runs through the OverScroller in pixels (position
 * times row height), and computeScroll steps it until it rests on a whole value. settle then
 * reports a change from the value held before the touch, so a drag that ends where it began calls
 * no listener. setValue and the refresh methods reset that value and stay silent.
 */
public class NumberPickerView extends View {
    /** Rows shown at once: the current value in the middle, neighbours above and below. */
    private static final int SHOWN_COUNT = 3;

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    /** Fractional value at the centre line while scrolling; equals value when at rest. */
    private float position;
    private OnValueChangeListener onValueChangeListener;
    private Formatter formatter;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float lastY;
    private float downY;
    private boolean dragging;
    private int valueBeforeTouch;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics());
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(16 * sp);
        normalPaint.setColor(Color.GRAY);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(20 * sp);
        selectedPaint.setColor(Color.BLACK);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /** Turns a displayed value into the text drawn for it (a unit mark after it, say). */
    public interface Formatter {
        String format(String value);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setContentNormalTextTypeface(Typeface typeface) {
        normalPaint.setTypeface(typeface);
        invalidate();
    }

    public void setContentSelectedTextTypeface(Typeface typeface) {
        selectedPaint.setTypeface(typeface);
        invalidate();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    /** Sets the values shown; the range shrinks to them when it was wider. */
    public void setDisplayedValues(String[] values) {
        stopScrolling();
        displayedValues = values;
        if (values != null && maxValue - minValue + 1 > values.length) {
            maxValue = minValue + Math.max(values.length, 1) - 1;
        }
        setValueInternal(value);
        requestLayout();
        invalidate();
    }

    /** Replaces the values shown and sets the range to all of them, keeping the current value where it still fits. */
    public void refreshByNewDisplayedValues(String[] values) {
        stopScrolling();
        displayedValues = values;
        minValue = 0;
        maxValue = values == null || values.length == 0 ? 0 : values.length - 1;
        setValueInternal(value);
        requestLayout();
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValueInternal(value);
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValueInternal(value);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Moves to a value at once; like the platform picker, it does not call the listener. */
    public void setValue(int value) {
        stopScrolling();
        setValueInternal(value);
        invalidate();
    }

    /** Moves from one value to another; the listener hears of it only when needRespond is true. */
    public void smoothScrollToValue(int fromValue, int toValue, boolean needRespond) {
        setValue(toValue);
        if (needRespond && onValueChangeListener != null && fromValue != value) {
            onValueChangeListener.onValueChange(this, fromValue, value);
        }
    }

    /** The displayed value at the current value. */
    public String getContentByCurrValue() {
        return contentAt(value);
    }

    private String contentAt(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    private void setValueInternal(int v) {
        value = clamp(v);
        position = value;
        valueBeforeTouch = value;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private void stopScrolling() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        dragging = false;
    }

    private int itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1, h > 0 ? h / SHOWN_COUNT : (int) (selectedPaint.getTextSize() * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        if (displayedValues != null) {
            for (String s : displayedValues) {
                widest = Math.max(widest, selectedPaint.measureText(format(s)));
            }
        }
        int wantedWidth = (int) widest + getPaddingLeft() + getPaddingRight() + (int) selectedPaint.getTextSize() * 2;
        int wantedHeight = (int) (selectedPaint.getTextSize() * 2) * SHOWN_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private String format(String s) {
        return formatter != null ? formatter.format(s) : s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int nearest = Math.round(position);
        int half = SHOWN_COUNT / 2 + 1;
        for (int v = nearest - half; v <= nearest + half; v++) {
            if (v < minValue || v > maxValue) {
                continue;
            }
            float distance = v - position;
            float y = centerY + distance * itemHeight;
            Paint paint = v == nearest ? selectedPaint : normalPaint;
            int alpha = (int) (255 * Math.max(0f, 1f - Math.abs(distance) / (SHOWN_COUNT / 2f + 1)));
            paint.setAlpha(alpha);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(format(contentAt(v)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        normalPaint.setAlpha(255);
        selectedPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || maxValue <= minValue) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scroller.isFinished()) {
                    valueBeforeTouch = value;
                }
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollPositionTo(position - (y - lastY) / itemHeight());
                    lastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocityY) > minFlingVelocity) {
                    int itemHeight = itemHeight();
                    int startY = Math.round(position * itemHeight);
                    scroller.fling(0, startY, 0, (int) -velocityY, 0, 0, minValue * itemHeight, maxValue * itemHeight);
                    postInvalidateOnAnimation();
                } else if (dragging) {
                    snap();
                } else {
                    // a tap above or below the middle row moves one step that way
                    float centerY = getHeight() / 2f;
                    int step = Math.abs(event.getY() - centerY) < itemHeight() / 2f ? 0 : (event.getY() < centerY ? -1 : 1);
                    smoothScrollToValue(clamp(value + step));
                    performClick();
                }
                recycleTracker();
                dragging = false;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                snap();
                recycleTracker();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollPositionTo(float newPosition) {
        position = Math.max(minValue, Math.min(maxValue, newPosition));
        invalidate();
    }

    private void snap() {
        smoothScrollToValue(clamp(Math.round(position)));
    }

    private void smoothScrollToValue(int target) {
        int itemHeight = itemHeight();
        int startY = Math.round(position * itemHeight);
        int endY = target * itemHeight;
        if (startY == endY) {
            settle(target);
            return;
        }
        scroller.startScroll(0, startY, 0, endY - startY, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        boolean running = scroller.computeScrollOffset();
        scrollPositionTo(scroller.getCurrY() / (float) itemHeight());
        if (running && !scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else {
            int target = clamp(Math.round(position));
            if (Math.abs(position - target) > 0.001f) {
                smoothScrollToValue(target);
            } else {
                settle(target);
            }
        }
    }

    /** Ends a scroll on a value and reports the change from the value before the touch. */
    private void settle(int target) {
        value = clamp(target);
        position = value;
        invalidate();
        int oldValue = valueBeforeTouch;
        valueBeforeTouch = value;
        if (oldValue != value && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, value);
        }
    }
}
