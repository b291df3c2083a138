// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Transformer;

public class YAxisRenderer extends AxisRenderer {
    public YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** x, y pairs: the label values' pixel y at x 0. */
    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.mEnabled || !mYAxis.mDrawLabels) {
            return;
        }
        setupLabelPaint();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.mPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xPos;
        if (left == outside) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = (left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight()) - mYAxis.mXOffset;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = (left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight()) + mYAxis.mXOffset;
        }
        float yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.mYOffset;
        drawYLabels(c, xPos, getTransformedPositions(), yOffset);
    }

    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.mDrawBottomYLabelEntry ? 0 : 1;
        int to = mYAxis.mDrawTopYLabelEntry ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.mEnabled || !mYAxis.mDrawAxisLine) {
            return;
        }
        setupAxisLinePaint();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.mEnabled || !mYAxis.mDrawGridLines) {
            return;
        }
        setupGridPaint();
        // This stub draws no zero line even when the axis enables one, unlike MPAndroidChart.
        float[] positions = getTransformedPositions();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        float[] pts = new float[2];
        for (LimitLine l : mYAxis.mLimitLines) {
            if (!l.mEnabled) {
                continue;
            }
            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setColor(l.mLineColor);
            mLimitLinePaint.setStrokeWidth(l.mLineWidth);
            mLimitLinePaint.setPathEffect(l.mDashPathEffect);
            // This stub draws only the line, so a limit line's label text never appears, while
            // MPAndroidChart draws the label beside the line.
            android.graphics.Path path = new android.graphics.Path();
            path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            c.drawPath(path, mLimitLinePaint);
        }
    }
}
