/*
 * Pager title view that draws its text twice: once in textColor across the whole view, then again
 * in clipColor inside a clip rectangle whose width follows clipProgress. As onEnter and onLeave
 * report scroll progress, the second colour sweeps over the first. Each draw shrinks the text
 * through fitTextSize so it fits fixedWidth. The bounds of the last measured text feed the
 * IMeasurablePagerTitleView content getters. fitTextSize reads fixedWidth and maxTextSize, so
 * setWidth and setMaxTextSize need to run before the first draw.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import dates.DateUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class ClipTextView extends View implements IMeasurablePagerTitleView {
    public Paint paint;
    public String text;
    public int textColor;
    public int clipColor;
    public float clipProgress;
    public boolean clipFromRight;
    public int fixedWidth;
    public final Rect textBounds = new Rect();
    public int maxTextSize;

    public ClipTextView(Context context) {
        super(context);

        int textSizePixel = DateUtils.toPixels(context, 16.0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; this starting size only serves measurement until onDraw
        // replaces it with the fitted size.
        paint = new Paint(1);
        paint.setTextSize(textSizePixel);

        int paddingPixel = DateUtils.toPixels(context, 10.0);
        setPadding(paddingPixel, 0, paddingPixel, 0);
    }

    // largest size up to maxTextSize at which the text fits into fixedWidth
    public final float fitTextSize(String str) {
        // Half the view height is kept free as margin. Example: fixedWidth 200 px and height 40 px
        // leave 180 px; if the text measures 240 px at maxTextSize 16, the result is 180 * 16 /
        // 240 = 12, in the same unit as maxTextSize.
        int availableWidth = fixedWidth - (getHeight() / 2);
        paint.setTextSize((float) spToPx(this.maxTextSize));
        paint.setTextAlign(Paint.Align.LEFT);
        float width = paint.measureText(str);
        if (width < availableWidth) {
            return this.maxTextSize;
        }
        return ((availableWidth * this.maxTextSize) / width);
    }

    /**
     * Scales by density and rounds to nearest: 16 at density 2.625 gives 42.5, which the cast
     * truncates to 42.
     */
    public final int spToPx(float sp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) ((sp * density) + 0.5f);
    }

    public int getClipColor() {
        return this.clipColor;
    }

    @Override
    public int getContentBottom() {
        // Centres the font's full top-to-bottom box on the view's vertical middle, in the view's
        // own coordinates, while left and right add getLeft.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float height = fontMetrics.bottom - fontMetrics.top;
        return (int) ((getHeight() / 2) + (height / 2.0f));
    }

    @Override
    public int getContentLeft() {
        // textBounds comes from the last onMeasure or onDraw; adding getLeft puts the result in
        // the parent's coordinates.
        int textWidth = textBounds.width();
        int leftOffset = getLeft();
        int centerPos = leftOffset + (getWidth() / 2);
        return centerPos - (textWidth / 2);
    }

    @Override
    public int getContentRight() {
        int textWidth = textBounds.width();
        int rightOffset = getLeft();
        int centerPos = rightOffset + (getWidth() / 2);
        return centerPos + (textWidth / 2);
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float hresult = fontMetrics.bottom - fontMetrics.top;
        return (int) ((getHeight() / 2) - (hresult / 2.0f));
    }

    public String getText() {
        return this.text;
    }

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * After a draw this is the fitted pixel size, not the value setTextSize set.
     */
    public float getTextSize() {
        return this.paint.getTextSize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textSize = fitTextSize(text);
        paint.setTextSize(spToPx(textSize));

        String str = text;
        int textLen = (str == null) ? 0 : str.length();
        paint.getTextBounds(str, 0, textLen, textBounds);
        // First pass: centred in the full view width. fontMetrics.top is negative, so with height
        // 60, top -30 and bottom 8 the baseline is (60 - 8 + 30) / 2 = 41, leaving 11 px above and
        // below the font box.
        int contentLeft = (getWidth() - textBounds.width()) / 2;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int contentTop = (int) ((getHeight() - fontMetrics.bottom - fontMetrics.top) / 2.0f);

        paint.setColor(textColor);
        canvas.drawText(text, contentLeft, contentTop, paint);
        // Saved after the first drawText so that pass stays unclipped; restore at the end removes
        // the clip before the next draw.
        canvas.save();

        // Example with width 100 and clipProgress 0.3: when clipFromRight is set, the clip colour
        // covers x 0 to 30; otherwise it covers x 70 to 100.
        if (clipFromRight) {
            int r2 = getWidth();
            float pixel = r2 * clipProgress;
            canvas.clipRect(0.0f, 0.0f, pixel, (float) getHeight());
        } else {
            int r = getWidth();
            float pixel = r * (1.0f - clipProgress);
            canvas.clipRect(pixel, 0.0f, getWidth(), getHeight());
        }

        paint.setColor(clipColor);

        String msgStr = text;

        float subsTextSize = fitTextSize(msgStr);
        paint.setTextSize(spToPx(subsTextSize));
        float measuredTextWidth = paint.measureText(msgStr);
        // The second pass centres within fixedWidth instead of the view width, and centres
        // vertically on ascent plus descent instead of on the font box.
        int localContentLeft = (int) ((fixedWidth / 2) - (measuredTextWidth / 2.0f));

        int top = getHeight() / 2;
        float dpHeight = (paint.ascent() + paint.descent()) / 2.0f;
        int localContentTop = (int) (top - dpHeight);
        canvas.drawText(msgStr, localContentLeft, localContentTop, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String str = text;
        int len = (str == null) ? 0 : str.length();
        paint.getTextBounds(str, 0, len, textBounds);
        // A nonzero fixedWidth overrides the width spec. Integer.MIN_VALUE is MeasureSpec.AT_MOST,
        // which caps the spec size at text width plus padding. Mode 0 is UNSPECIFIED, which takes
        // the text width plus padding. EXACTLY keeps the spec size.
        int contentWidth = fixedWidth;

        if (contentWidth == 0) {
            contentWidth = View.MeasureSpec.getSize(widthMeasureSpec);

            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            if (widthMode != Integer.MIN_VALUE) {
                if (widthMode == 0) {
                    contentWidth = textBounds.width() + getPaddingLeft() + getPaddingRight();
                }
            } else {
                int boundsWidth = textBounds.width() + getPaddingLeft() + getPaddingRight();
                contentWidth = Math.min(boundsWidth, contentWidth);
            }
        }

        // Height follows the same mode rules as width, but has no fixed override.
        int contentHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != Integer.MIN_VALUE) {
            if (heightMode == 0) {
                contentHeight = textBounds.height() + getPaddingTop() + getPaddingBottom();
            }
        } else {
            int boundsHeight = textBounds.height() + getPaddingTop() + getPaddingBottom();
            contentHeight = Math.min(boundsHeight, contentHeight);
        }

        setMeasuredDimension(contentWidth, contentHeight);
    }

    @Override
    public void onLeave(float progress, boolean toRight) {
        // Leaving reverses the direction and inverts the progress. Progress 0.25 toward the right
        // gives clipProgress 0.75 with clipFromRight false, so the clip colour covers x from 25%
        // of the width to the right edge.
        this.clipFromRight = !toRight;
        this.clipProgress = 1.0f - progress;
        invalidate();
    }

    public void setClipColor(int value) {
        this.clipColor = value;
        invalidate();
    }

    @Override
    public void onEnter(float clipProgress, boolean fromRight) {
        this.clipFromRight = fromRight;
        this.clipProgress = clipProgress;
        invalidate();
    }

    @Override
    public void onSelected() {
        // The new typeface applies from the next onDraw and the next bounds measurement.
        paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lato_black));
    }

    @Override
    public void onDeselected() {
        // Style 1 is Typeface.BOLD, applied to the regular font.
        paint.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.lato_regular), 1));
    }

    public void setMaxTextSize(int sp) {
        this.maxTextSize = sp;
    }

    /**
     * requestLayout makes onMeasure take textBounds again for the new text.
     */
    public void setText(String newText) {
        this.text = newText;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * Lasts only until the next onDraw sets the fitted size again; the requested layout measures
     * with it.
     */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        requestLayout();
    }

    /**
     * Requests no layout; the new width is used at the next measure and draw.
     */
    public void setWidth(int width) {
        this.fixedWidth = width;
    }
}
