/*
 * Custom View that draws a progress bar with the current value and its unit centred over the bar's
 * filled end and today's date below it. The bar itself is rounded, with a gradient fill and a
 * shadowed knob, and the start and end values with units and two labels sit beneath it. The
 * constructor reads styled attributes and sets up the knob paint, while paints and sizes come from
 * lazy providers. updateLayout styles the paints, sums the row heights into contentHeight and
 * turns current, start and end into progressWidth. onMeasure records viewWidth before calling it,
 * onDraw walks a baseline down the same rows, and the setters recompute and post a redraw.
 */
package com.zaldadex.daily.view;

import app.util.CommonUtils;

import kotlin.Lazy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import dates.DateUtils;

import indicator.BgPaintProvider;
import indicator.BottomTextPaintProvider;
import indicator.DensityProvider;
import indicator.ExcludedMarker;
import indicator.PaddingProvider;
import indicator.PositionXProvider;
import indicator.ProgressBgPaintProvider;
import indicator.ProgressCirclePaintProvider;
import indicator.ProgressPaintProvider;
import indicator.StartEndValuePaintProvider;
import indicator.TopValuePaintProvider;
import indicator.UnitPaintProvider;

public final class IndicatorProgressView extends View {
    public static final KProperty[] properties;

    static {
        // One property reference per lazy delegate field, in the same order as the fields below.
        KProperty[] props = new KProperty[12];
        PropertyReference1Impl densityProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "density", "getDensity()F");
        props[0] = densityProperty;
        props[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "topValuePaint", "getTopValuePaint()Landroid/graphics/Paint;");
        props[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "bottomTextPaint", "getBottomTextPaint()Landroid/graphics/Paint;");
        props[3] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "datePaint", "getDatePaint()Landroid/graphics/Paint;");
        props[4] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "unitPaint", "getUnitPaint()Landroid/graphics/Paint;");
        props[5] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "startEndValuePaint", "getStartEndValuePaint()Landroid/graphics/Paint;");
        props[6] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "progressPaint", "getProgressPaint()Landroid/graphics/Paint;");
        props[7] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "progressBgPaint", "getProgressBgPaint()Landroid/graphics/Paint;");
        props[8] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "progressCirclePaint", "getProgressCirclePaint()Landroid/graphics/Paint;");
        props[9] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "bgPaint", "getBgPaint()Landroid/graphics/Paint;");
        props[10] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "padding", "getPadding()F");
        props[11] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndicatorProgressView.class), "positionX", "getPositionX()F");
        properties = props;
    }

    public final Lazy density$delegate;

    public final Lazy topValuePaint$delegate;

    public final Lazy bottomTextPaint$delegate;

    public final Lazy datePaint$delegate;

    public final Lazy unitPaint$delegate;

    public final Lazy startEndValuePaint$delegate;

    public final Lazy progressPaint$delegate;

    public final Lazy progressBgPaint$delegate;

    public final Lazy progressCirclePaint$delegate;

    public final Lazy bgPaint$delegate;

    public final Lazy padding$delegate;

    public final Lazy positionX$delegate;

    /**
     * Font resource from attribute 0, or -1 when absent; it is applied only when positive, to the
     * top value and to the start and end values.
     */
    public final int digitalFontResId;

    public String endLabel;

    /**
     * Value shown above the bar; the setters for it, start and end reject negatives, and end
     * starts at 100 while start starts at 0.
     */
    public float current;

    public float start;

    public float end;

    /**
     * Bar thickness from attribute 2, defaulting to 7 dp.
     */
    public final float progressHeight;

    /**
     * Filled fraction, from 0 to 1 for finite values.
     */
    public float progressRatio;

    /**
     * Filled bar length in pixels; it depends on viewWidth, so values set before the first measure
     * pass use a width of 0.
     */
    public float progressWidth;

    public int viewWidth;

    /**
     * Total height of all rows, reported as the measured height and used for the background
     * rectangle.
     */
    public float contentHeight;

    /**
     * Running baseline for the row being drawn; onDraw resets it at the start of each pass.
     */
    public float textBaselineY;

    /**
     * Font resource from attribute 4, or -1; when positive it is applied to the unit, date and
     * bottom-label paints.
     */
    public final int unitFontResId;

    public String startLabel;

    public String unitText;

    /**
     * Colour string for Color.parseColor, such as #AARRGGBB; null or empty is read as transparent.
     */
    public String viewBackgroundColor;

    public IndicatorProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Nothing is created until a getter first reads a delegate; the density provider gets the
        // context and the padding and positionX providers get this view. These must all be
        // assigned before the dpToPx calls below, since dpToPx reads the density delegate.
        this.density$delegate = CommonUtils.lazyInit(new DensityProvider(context));
        this.topValuePaint$delegate = CommonUtils.lazyInit(TopValuePaintProvider.INSTANCE);
        this.bottomTextPaint$delegate = CommonUtils.lazyInit(BottomTextPaintProvider.INSTANCE);
        this.datePaint$delegate = CommonUtils.lazyInit(ExcludedMarker.INSTANCE);
        this.unitPaint$delegate = CommonUtils.lazyInit(UnitPaintProvider.INSTANCE);
        this.startEndValuePaint$delegate = CommonUtils.lazyInit(StartEndValuePaintProvider.INSTANCE);
        this.progressPaint$delegate = CommonUtils.lazyInit(ProgressPaintProvider.INSTANCE);
        this.progressBgPaint$delegate = CommonUtils.lazyInit(ProgressBgPaintProvider.INSTANCE);
        this.progressCirclePaint$delegate = CommonUtils.lazyInit(ProgressCirclePaintProvider.INSTANCE);
        this.bgPaint$delegate = CommonUtils.lazyInit(BgPaintProvider.INSTANCE);
        this.padding$delegate = CommonUtils.lazyInit(new PaddingProvider(this));
        this.positionX$delegate = CommonUtils.lazyInit(new PositionXProvider(this));
        this.startLabel = "Max";
        this.endLabel = "Min";
        this.viewBackgroundColor = "";
        this.unitText = "kg";
        this.end = 100;
        // Attribute indices used here: 0 digital font, 1 end label, 2 bar height, 3 start label, 4
        // unit font.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CommonUtils.progressAttrs);
        this.progressHeight = typedArrayObtainStyledAttributes.getDimension(2, dpToPx(7.0f));
        String string = typedArrayObtainStyledAttributes.getString(3);
        // A missing attribute falls back to Starting or End, replacing the Max and Min assigned
        // just above.
        this.startLabel = string == null ? "Starting" : string;
        String string2 = typedArrayObtainStyledAttributes.getString(1);
        this.endLabel = string2 == null ? "End" : string2;
        this.digitalFontResId = typedArrayObtainStyledAttributes.getResourceId(0, -1);
        this.unitFontResId = typedArrayObtainStyledAttributes.getResourceId(4, -1);
        // The TypedArray is released once every attribute is read and must not be used after this.
        typedArrayObtainStyledAttributes.recycle();
        // Layer type 1 is the software layer, which renders the knob's shadow layer on Android
        // versions whose hardware pipeline draws shadow layers only for text.
        setLayerType(1, null);
        // Knob shadow: 6 dp blur, offset 3 dp right and down.
        getProgressCirclePaint().setShadowLayer(dpToPx(6.0f), dpToPx(3.0f), dpToPx(3.0f), ContextCompat.getColor(context, R.color.weight_indicator_progress_circle_shadow_color));
        getProgressCirclePaint().setColor(ContextCompat.getColor(context, R.color.weight_indicator_progress_circle_color));
        getProgressCirclePaint().setStyle(Paint.Style.FILL);
    }

    /**
     * Static route to the private padding value for code outside this class.
     */
    public static final float paddingOf(IndicatorProgressView indicatorProgressView) {
        return indicatorProgressView.getPadding();
    }

    private final Paint getBgPaint() {
        return (Paint) this.bgPaint$delegate.getValue();
    }

    private final Paint getBottomTextPaint() {
        return (Paint) this.bottomTextPaint$delegate.getValue();
    }

    private final Paint getDatePaint() {
        return (Paint) this.datePaint$delegate.getValue();
    }

    private final float getDensity() {
        return ((Number) this.density$delegate.getValue()).floatValue();
    }

    private final float getPadding() {
        return ((Number) this.padding$delegate.getValue()).floatValue();
    }

    private final float getPositionX() {
        return ((Number) this.positionX$delegate.getValue()).floatValue();
    }

    private final Paint getProgressBgPaint() {
        return (Paint) this.progressBgPaint$delegate.getValue();
    }

    private final Paint getProgressCirclePaint() {
        return (Paint) this.progressCirclePaint$delegate.getValue();
    }

    private final Paint getProgressPaint() {
        return (Paint) this.progressPaint$delegate.getValue();
    }

    private final Paint getStartEndValuePaint() {
        return (Paint) this.startEndValuePaint$delegate.getValue();
    }

    private final Paint getTopValuePaint() {
        return (Paint) this.topValuePaint$delegate.getValue();
    }

    private final Paint getUnitPaint() {
        return (Paint) this.unitPaint$delegate.getValue();
    }

    /**
     * Runs from onMeasure and from the current, start, end and unit setters; each run restyles the
     * paints, then recomputes contentHeight, progressRatio and progressWidth.
     */
    public final void updateLayout() {
        this.textBaselineY = 0.0f;
        Paint topValuePaint = getTopValuePaint();
        Context context = getContext();
        topValuePaint.setColor(ContextCompat.getColor(context, R.color.weight_indicator_digital_color));
        getTopValuePaint().setTextSize(dpToPx(22.0f));
        int i10 = this.digitalFontResId;
        // A resource id of -1 means the attribute was absent, so the default typeface stays.
        if (i10 > 0) {
            Paint topValuePaint2 = getTopValuePaint();
            Context context2 = getContext();
            topValuePaint2.setTypeface(ResourcesCompat.getFont(context2, i10));
        }
        getTopValuePaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getTopValuePaint().setDither(true);
        Paint unitPaint = getUnitPaint();
        Context context3 = getContext();
        unitPaint.setColor(ContextCompat.getColor(context3, R.color.weight_indicator_top_unit_color));
        getUnitPaint().setTextSize(dpToPx(14.0f));
        int i11 = this.unitFontResId;
        if (i11 > 0) {
            Paint unitPaint2 = getUnitPaint();
            Context context4 = getContext();
            unitPaint2.setTypeface(ResourcesCompat.getFont(context4, i11));
        }
        Paint datePaint = getDatePaint();
        Context context5 = getContext();
        datePaint.setColor(ContextCompat.getColor(context5, R.color.weight_indicator_date_color));
        getDatePaint().setTextSize(dpToPx(14.0f));
        // The unit font is shared with the date and bottom-label paints.
        if (i11 > 0) {
            Paint datePaint2 = getDatePaint();
            Context context6 = getContext();
            datePaint2.setTypeface(ResourcesCompat.getFont(context6, i11));
        }
        Paint bottomTextPaint = getBottomTextPaint();
        Context context7 = getContext();
        bottomTextPaint.setColor(ContextCompat.getColor(context7, R.color.weight_indicator_text_color));
        getBottomTextPaint().setTextSize(dpToPx(14.0f));
        if (i11 > 0) {
            Paint bottomTextPaint2 = getBottomTextPaint();
            Context context8 = getContext();
            bottomTextPaint2.setTypeface(ResourcesCompat.getFont(context8, i11));
        }
        Paint startEndValuePaint = getStartEndValuePaint();
        Context context9 = getContext();
        startEndValuePaint.setColor(ContextCompat.getColor(context9, R.color.weight_indicator_digital_color));
        getStartEndValuePaint().setTextSize(dpToPx(16.0f));
        if (i10 > 0) {
            Paint startEndValuePaint2 = getStartEndValuePaint();
            Context context10 = getContext();
            startEndValuePaint2.setTypeface(ResourcesCompat.getFont(context10, i10));
        }
        // Row heights are summed in drawing order: the top value, a 15 dp gap and the date, 5 dp
        // and the bar, the start and end values, then the bottom labels, with the last two rows
        // also adding their paint's descent. onDraw advances its baseline by the same amounts, so
        // a change to one must be matched in the other or text is clipped or space is left below.
        this.contentHeight = 0.0f;
        this.contentHeight = getTopValuePaint().getFontSpacing() + 0.0f;
        float f10 = this.contentHeight;
        this.contentHeight = dpToPx(15.0f) + getDatePaint().getFontSpacing() + f10;
        float f11 = dpToPx(5.0f) + this.progressHeight + this.contentHeight;
        this.contentHeight = f11;
        this.contentHeight = getStartEndValuePaint().descent() + getStartEndValuePaint().getFontSpacing() + f11;
        this.contentHeight = getBottomTextPaint().descent() + getBottomTextPaint().getFontSpacing() + this.contentHeight;
        // filled fraction of the bar; the range may run upwards or downwards
        float ratio = 0.0f;
        // Rising range: start 50, end 100 and current 75 give 25 / 50 = 0.5; a current below start
        // stays 0 and one above end gives 1.
        if (this.end - this.start > 0) {
            float f12 = this.current;
            if (!(f12 < this.start)) {
                ratio = f12 > this.end ? 1.0f : (f12 - this.start) / (this.end - this.start);
            }
        } else if (this.start - this.end > 0) {
            float f14 = this.current;
            if (!(f14 > this.start)) {
                ratio = f14 < this.end ? 1.0f : (this.start - f14) / (this.start - this.end);
            }
        } else {
            // A start equal to end shows a full bar.
            ratio = 1.0f;
        }
        this.progressRatio = ratio;
        // The bar spans the width less padding on both sides: viewWidth 1000, padding 40 and ratio
        // 0.5 give 460 px.
        this.progressWidth = (this.viewWidth - getPadding() * 2) * this.progressRatio;
    }

    /**
     * Adds 0.5 without truncating, so results stay fractional: density 3 and 7 dp give 21.5.
     */
    public final float dpToPx(float dp) {
        return (getDensity() * dp) + 0.5f;
    }

    public final float getCurrent() {
        return this.current;
    }

    public final float getEnd() {
        return this.end;
    }

    public final float getStart() {
        return this.start;
    }

    public final String getUnitText() {
        return this.unitText;
    }

    /**
     * Replaces null or empty with fully transparent #00000000 and stores it, so Color.parseColor
     * in onDraw gets a parsable string; other malformed strings still make parseColor throw.
     */
    public final String getViewBackGroundColor() {
        if (this.viewBackgroundColor == null || Intrinsics.areEqual(this.viewBackgroundColor, "")) {
            this.viewBackgroundColor = "#00000000";
        }
        return this.viewBackgroundColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getBgPaint().setColor(Color.parseColor(getViewBackGroundColor()));
        canvas.drawRect(0.0f, 0.0f, this.viewWidth, this.contentHeight, getBgPaint());
        // The first baseline sits one top-value line below the top edge.
        this.textBaselineY = getTopValuePaint().getFontSpacing();
        float fMeasureText = getTopValuePaint().measureText(String.valueOf(this.current));
        // Label width is the value text, the unit text and the 5 dp gap between them.
        float fDpToPx = fMeasureText + getUnitPaint().measureText(this.unitText) + dpToPx(5.0f);
        float halfWidth = fDpToPx / 2.0f;
        // keep the value label centred on the progress end but inside the view
        float fFloatValue = progressWidth;
        // With halfWidth 60, a progressWidth of 20 moves the centre to 60; with viewWidth 1000 and
        // padding 40, a progressWidth of 900 moves it to 860.
        if (fFloatValue - halfWidth < 0) {
            fFloatValue = halfWidth;
        }
        if (fFloatValue + halfWidth > viewWidth - getPadding() * 2) {
            fFloatValue = viewWidth - getPadding() * 2 - halfWidth;
        }
        // The value text starts half a label width left of the centre, offset by positionX like
        // the bar.
        canvas.drawText(String.valueOf(this.current), getPositionX() + fFloatValue - (fDpToPx / 2.0f), textBaselineY, getTopValuePaint());
        // The unit paint is shared with the bottom row, which changes its colour and alignment
        // later in this pass, so both are reset here on every draw.
        getUnitPaint().setColor(ContextCompat.getColor(getContext(), R.color.weight_indicator_top_unit_color));
        getUnitPaint().setTextAlign(Paint.Align.LEFT);
        float fPositionX = getPositionX() + fFloatValue - (fDpToPx / 2.0f) + fMeasureText;
        canvas.drawText(unitText, dpToPx(5.0f) + fPositionX, textBaselineY, getUnitPaint());
        textBaselineY += getDatePaint().getFontSpacing();
        // Today's date, formatted from the current time and centred under the value label.
        String strB = DateUtils.formatDate(System.currentTimeMillis());
        canvas.drawText(strB, (fFloatValue + getPositionX()) - (getDatePaint().measureText(strB) / 2.0f), textBaselineY, getDatePaint());
        textBaselineY += dpToPx(15.0f);
        getProgressBgPaint().setColor(ContextCompat.getColor(getContext(), R.color.weight_indicator_progress_empty_color));
        getProgressBgPaint().setStyle(Paint.Style.FILL);
        getProgressBgPaint().setStrokeCap(Paint.Cap.ROUND);
        // Empty track from positionX to the right padding edge; a corner radius of half the height
        // gives rounded ends.
        RectF rectF = new RectF(getPositionX(), textBaselineY, viewWidth - getPadding(), textBaselineY + progressHeight);
        float fHeight = progressHeight / 2.0f;
        canvas.drawRoundRect(rectF, fHeight, fHeight, getProgressBgPaint());
        getProgressPaint().setStyle(Paint.Style.FILL);
        getProgressPaint().setStrokeCap(Paint.Cap.ROUND);
        RectF rectF2 = new RectF(getPositionX(), textBaselineY, getPositionX() + progressWidth, textBaselineY + this.progressHeight);
        // The gradient spans only the filled part, so both end colours appear at any nonzero
        // width.
        getProgressPaint().setShader(new LinearGradient(rectF2.left, rectF2.top, rectF2.right, rectF2.top, ContextCompat.getColor(getContext(), R.color.weight_indicator_progress_start_color), ContextCompat.getColor(getContext(), R.color.weight_indicator_progress_end_color), Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF2, fHeight, fHeight, getProgressPaint());
        // Knob centred on the fill's right end, with an 8 dp radius and the shadow set in the
        // constructor.
        canvas.drawCircle(rectF2.right, rectF2.centerY(), dpToPx(8.0f), getProgressCirclePaint());
        // Moves down past the bar and a 5 dp gap to the start and end value row.
        textBaselineY += this.progressHeight + dpToPx(5.0f) + getStartEndValuePaint().getFontSpacing();
        getStartEndValuePaint().setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.valueOf(this.start), getPositionX(), textBaselineY, getStartEndValuePaint());
        Paint unitPaint2 = getUnitPaint();
        Context context = getContext();
        unitPaint2.setColor(ContextCompat.getColor(context, R.color.weight_indicator_bottom_unit_color));
        getUnitPaint().setTextAlign(Paint.Align.LEFT);
        getStartEndValuePaint().setTextAlign(Paint.Align.LEFT);
        String str = this.unitText;
        // The start unit follows the start value text plus a 5 dp gap.
        float fPositionX2 = getPositionX() + getStartEndValuePaint().measureText(String.valueOf(this.start));
        float fDpToPx3 = dpToPx(5.0f);
        canvas.drawText(str, fPositionX2 + fDpToPx3, textBaselineY, getUnitPaint());
        getStartEndValuePaint().setTextAlign(Paint.Align.RIGHT);
        getUnitPaint().setTextAlign(Paint.Align.RIGHT);
        // Right-aligned: the unit ends at the right padding edge and the end value ends 5 dp left
        // of the unit.
        canvas.drawText(this.unitText, viewWidth - getPadding(), textBaselineY, getUnitPaint());
        canvas.drawText(String.valueOf(this.end), (viewWidth - getPadding()) - getUnitPaint().measureText(this.unitText) - dpToPx(5.0f), textBaselineY, getStartEndValuePaint());
        // Adds the value row's descent, then one bottom-text line, to reach the labels' baseline.
        textBaselineY += getStartEndValuePaint().descent() + getBottomTextPaint().getFontSpacing();
        getBottomTextPaint().setTextAlign(Paint.Align.LEFT);
        canvas.drawText(this.startLabel, getPositionX(), textBaselineY, getBottomTextPaint());
        getBottomTextPaint().setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(this.endLabel, viewWidth - getPadding(), textBaselineY, getBottomTextPaint());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super applies the specs first, and a measured width of 0 falls back to the current
        // width. The height spec is then replaced by contentHeight plus 1, which covers the int
        // cast's truncation, e.g. 180.6 becomes 181.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        if (viewWidth == 0) {
            viewWidth = getWidth();
        }
        updateLayout();
        setMeasuredDimension(viewWidth, (int) contentHeight + 1);
    }

    /**
     * Written as !(current >= 0), the check also rejects NaN; postInvalidate lets the redraw
     * request come from any thread.
     */
    public final synchronized void setCurrent(float current) {
        if (!(current >= 0)) {
            throw new IllegalArgumentException("progress not less than 0".toString());
        }
        this.current = current;
        updateLayout();
        postInvalidate();
    }

    /**
     * Same checks and recompute as setCurrent; a start larger than end makes the bar fill in
     * reverse.
     */
    public final synchronized void setEnd(float end) {
        if (!(end >= 0)) {
            throw new IllegalArgumentException("progress not less than 0".toString());
        }
        this.end = end;
        updateLayout();
        postInvalidate();
    }

    public final synchronized void setStart(float start) {
        if (!(start >= 0)) {
            throw new IllegalArgumentException("progress not less than 0".toString());
        }
        this.start = start;
        updateLayout();
        postInvalidate();
    }

    public final void setUnitText(String str) {
        this.unitText = str;
        updateLayout();
        postInvalidate();
    }

    /**
     * Stores the colour without recomputing or invalidating, so it shows on the next draw.
     */
    public final void setViewBackGroundColor(String str) {
        this.viewBackgroundColor = str;
    }
}
