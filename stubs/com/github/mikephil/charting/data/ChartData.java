// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of one chart and their common x and y bounds. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    public List<T> mDataSets;
    public float mXMin = Float.MAX_VALUE;
    public float mXMax = -Float.MAX_VALUE;
    public float mLeftAxisMin = Float.MAX_VALUE;
    public float mLeftAxisMax = -Float.MAX_VALUE;
    public float mRightAxisMin = Float.MAX_VALUE;
    public float mRightAxisMax = -Float.MAX_VALUE;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        mXMin = mLeftAxisMin = mRightAxisMin = Float.MAX_VALUE;
        mXMax = mLeftAxisMax = mRightAxisMax = -Float.MAX_VALUE;
        // A null list throws here, whereas the library's bounds calculation returns early on null.
        for (T set : mDataSets) {
            calcMinMax(set);
        }
    }

    /** Widens the bounds by those of one data set. */
    public void calcMinMax(T set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        mXMin = Math.min(mXMin, set.getXMin());
        mXMax = Math.max(mXMax, set.getXMax());
        if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
            mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
        } else {
            mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
            mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        float min = axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
        return min == Float.MAX_VALUE ? (axis == YAxis.AxisDependency.LEFT ? mRightAxisMin : mLeftAxisMin) : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
        return max == -Float.MAX_VALUE ? (axis == YAxis.AxisDependency.LEFT ? mRightAxisMax : mLeftAxisMax) : max;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void addDataSet(T set) {
        // A null set throws in calcMinMax here; the library ignores a null set and adds nothing.
        calcMinMax(set);
        mDataSets.add(set);
    }

    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
    }
}
