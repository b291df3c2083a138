// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out where an axis puts its labels and draws its line, grid and labels. */
public abstract class AxisRenderer extends Renderer {
    public AxisBase mAxis;
    public Transformer mTrans;
    public Paint mGridPaint = new Paint();
    public Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mAxisLinePaint = new Paint();
    public Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Label values for the range; on an x axis that is zoomed, for the visible part only. */
    public void computeAxis(float min, float max, boolean horizontal) {
        // In the library the third argument means inverted and narrows the range to the visible y
        // values; this stub reads it as horizontal and narrows only a zoomed x axis.
        if (horizontal && mViewPortHandler.getScaleX() > 1f && mViewPortHandler.contentWidth() > 0) {
            MPPointD p1 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
            MPPointD p2 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
            min = (float) p1.x;
            max = (float) p2.x;
        }
        computeAxisValues(min, max);
    }

    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        double interval;
        int n;
        double first;
        if (mAxis.mForceLabels) {
            interval = range / (labelCount - 1);
            n = labelCount;
            first = min;
        } else {
            // The library rounds the raw step to one significant digit and goes up to 10 only
            // above 5, so a raw step of 3 stays 3 there but becomes 5 here.
            interval = niceNumber(range / labelCount);
            if (mAxis.mGranularityEnabled && interval < mAxis.mGranularity) {
                interval = mAxis.mGranularity;
            }
            first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            n = last < first ? 0 : (int) Math.round((last - first) / interval) + 1;
        }
        mAxis.mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mAxis.mEntries[i] = (float) (first + i * interval);
        }
        mAxis.mEntryCount = n;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** 1, 2, 5 or 10 times a power of ten, at least as large as value. */
    private static double niceNumber(double value) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(value)));
        double fraction = value / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    protected void setupLabelPaint() {
        mAxisLabelPaint.setTypeface(mAxis.mTypeface);
        mAxisLabelPaint.setTextSize(mAxis.mTextSize);
        mAxisLabelPaint.setColor(mAxis.mTextColor);
    }

    protected void setupGridPaint() {
        mGridPaint.setColor(mAxis.mGridColor);
        mGridPaint.setStrokeWidth(mAxis.mGridLineWidth);
        mGridPaint.setPathEffect(mAxis.mGridDashPathEffect);
    }

    protected void setupAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.mAxisLineColor);
        mAxisLinePaint.setStrokeWidth(mAxis.mAxisLineWidth);
        mAxisLinePaint.setPathEffect(mAxis.mAxisLineDashPathEffect);
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
