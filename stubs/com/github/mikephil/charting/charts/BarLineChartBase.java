// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with x and y axes: lays out the content rect, maps values to pixels, draws grid, axes, data,
 * highlights, labels, values and marker, and lets the user scroll a zoomed chart and tap a value.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    public YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    public YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    public Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    public Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    public YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    public YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    public XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    public boolean mDrawGridBackground;
    public Paint mGridBackgroundPaint = new Paint();
    /**
     * None of the pinch, scale, double-tap and drag-highlight switches is read in this stub, so no
     * gesture zooms the chart and dragging never highlights, unlike the library's touch handling,
     * which uses them.
     */
    public boolean mPinchZoomEnabled;
    public boolean mScaleXEnabled = true;
    public boolean mScaleYEnabled = true;
    public boolean mDoubleTapToZoomEnabled = true;
    public boolean mHighlightPerDragEnabled = true;
    public boolean mHighlightPerTapEnabled = true;
    public boolean mDragEnabled = true;
    public float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Extra offsets in pixels, and the least offset on each side in dp. */
    public float mExtraLeftOffset;
    public float mExtraTopOffset;
    public float mExtraRightOffset;
    public float mExtraBottomOffset;
    public float mMinOffset = 15f;
    /** View-port changes asked for before the chart had its size; run at the next draw. */
    private final List<Runnable> mJobs = new ArrayList<>();
    private float mTouchStartX;
    private float mLastTouchX;
    private boolean mDragged;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mXAxis.mSpaceMin = 0f;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
        invalidate();
    }

    /** Pixels from the content's left edge to value x, before zooming. */
    private float unzoomedPixelX(float x) {
        return mXAxis.mAxisRange == 0f ? 0f : (x - mXAxis.mAxisMinimum) / mXAxis.mAxisRange * mViewPortHandler.contentWidth();
    }

    private void addViewportJob(Runnable job) {
        mJobs.add(job);
        invalidate();
    }

    /** Scales by the given factors (only x zooms here), with value x in the middle. */
    public void zoom(float scaleX, float scaleY, float xValue, float yValue, YAxis.AxisDependency axis) {
        // scaleY, yValue and axis are ignored here, while the library's zoom also scales the y
        // axis around yValue.
        addViewportJob(() -> {
            float scale = mViewPortHandler.getScaleX() * scaleX;
            mViewPortHandler.setZoom(scale, mViewPortHandler.contentWidth() / 2f - unzoomedPixelX(xValue) * scale);
        });
    }

    public void fitScreen() {
        mJobs.clear();
        mViewPortHandler.setZoom(1f, 0f);
        invalidate();
    }

    /** Scrolls so that value x is at the left edge. */
    public void moveViewToX(float xValue) {
        addViewportJob(() -> mViewPortHandler.setZoom(mViewPortHandler.getScaleX(), -unzoomedPixelX(xValue) * mViewPortHandler.getScaleX()));
    }

    /** Scrolls so that value x is in the middle. */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // yValue and axis are ignored here, while the library's centerViewTo also centers the y
        // value on the given axis.
        addViewportJob(() -> mViewPortHandler.setZoom(mViewPortHandler.getScaleX(),
                mViewPortHandler.contentWidth() / 2f - unzoomedPixelX(xValue) * mViewPortHandler.getScaleX()));
    }

    @Override
    public float getLowestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, p.x);
    }

    @Override
    public float getHighestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        return (float) Math.min(mXAxis.mAxisMaximum, p.x);
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(finite(mData.getYMin(YAxis.AxisDependency.LEFT)), finite(mData.getYMax(YAxis.AxisDependency.LEFT)));
        mAxisRight.calculate(finite(mData.getYMin(YAxis.AxisDependency.RIGHT)), finite(mData.getYMax(YAxis.AxisDependency.RIGHT)));
    }

    protected static float finite(float v) {
        return Math.abs(v) == Float.MAX_VALUE ? 0f : v;
    }

    /** Ranges, label values, content rect and value-to-pixel matrices for the current size and data. */
    protected void prepare() {
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        float left = mExtraLeftOffset;
        float top = mExtraTopOffset;
        float right = mExtraRightOffset;
        float bottom = mExtraBottomOffset;
        if (mAxisLeft.needsOffset()) {
            left += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.mAxisLabelPaint);
        }
        if (mAxisRight.needsOffset()) {
            right += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.mAxisLabelPaint);
        }
        if (mXAxis.mEnabled && mXAxis.mDrawLabels) {
            float height = mXAxis.mLabelRotatedHeight + mXAxis.mYOffset;
            switch (mXAxis.getPosition()) {
                case BOTTOM:
                    bottom += height;
                    break;
                case TOP:
                    top += height;
                    break;
                case BOTH_SIDED:
                    bottom += height;
                    top += height;
                    break;
                default:
                    break;
            }
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right), Math.max(min, bottom));
        mViewPortHandler.mMinScaleX = Math.min(1f, mXAxis.mAxisRange / mVisibleXRangeMaximum);
        mViewPortHandler.setZoom(mViewPortHandler.getScaleX(), mViewPortHandler.mTransX);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset();
        mRightAxisTransformer.prepareMatrixOffset();
        mOffsetsCalculated = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        if (!mViewPortHandler.hasChartDimens()) {
            return;
        }
        prepare();
        if (!mJobs.isEmpty()) {
            for (Runnable job : mJobs) {
                job.run();
            }
            mJobs.clear();
            mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        }
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        if (mAxisLeft.mEnabled && mAxisLeft.mDrawLimitLineBehindData) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) {
            mRenderer.initBuffers();
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
        }
        canvas.restoreToCount(save);
        if (mRenderer != null) {
            mRenderer.drawExtras(canvas);
        }
        if (mAxisLeft.mEnabled && !mAxisLeft.mDrawLimitLineBehindData) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (mRenderer != null) {
            mRenderer.drawValues(canvas);
        }
        // Neither a legend nor a description is drawn in this stub, while the library draws both
        // when they are enabled.
        drawMarkers(canvas);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e != null && mViewPortHandler.isInBounds(h.getDrawX(), h.getDrawY())) {
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
            }
        }
    }

    /** Drags a zoomed chart sideways; a tap highlights the nearest value (or clears it). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger sideways drags and taps are handled, and the view stops as soon as
        // the finger lifts, unlike the library, whose drag deceleration is on by default and keeps
        // a fling going.
        if (mData == null || !mOffsetsCalculated) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mLastTouchX = event.getX();
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mTouchStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragged = true;
                }
                if (mDragged && mDragEnabled) {
                    mViewPortHandler.setZoom(mViewPortHandler.getScaleX(), mViewPortHandler.mTransX + event.getX() - mLastTouchX);
                    invalidate();
                }
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged && mHighlightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    boolean same = h != null && valuesToHighlight() && mIndicesToHighlight[0].getX() == h.getX()
                            && mIndicesToHighlight[0].getDataSetIndex() == h.getDataSetIndex();
                    highlightValue(same ? null : h, true);
                    performClick();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The entry drawn nearest to the touch point. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // No distance limit applies here, so a tap anywhere picks the nearest entry, while the
        // library drops matches farther away than its maximum highlight distance, 500 dp by
        // default.
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || !set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForXValue((float) trans.getValuesByTouchPoint(x, y).x, Float.NaN);
            if (e == null) {
                continue;
            }
            MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
            double distance = Math.hypot(p.x - x, p.y - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }
}
