// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries, sorted by x, with the style its renderer reads. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    public List<T> mEntries;
    public String mLabel;
    public List<Integer> mColors = new ArrayList<>();
    public GradientColor mGradientColor;
    public List<GradientColor> mGradientColors;
    public List<Integer> mValueColors = new ArrayList<>();
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    public boolean mHighlightEnabled = true;
    public int mHighLightColor = Color.rgb(255, 187, 115);
    public ValueFormatter mValueFormatter;
    public Typeface mValueTypeface;
    public float mValueTextSize = Utils.convertDpToPixel(17f);
    public boolean mDrawValues = true;
    public boolean mDrawIcons;
    public boolean mVisible = true;
    public float mXMin;
    public float mXMax;
    public float mYMin;
    public float mYMax;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public List<T> getValues() {
        return mEntries;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        // This stub scans every entry in order instead of binary-searching, so it also works on
        // entries not sorted by x; an empty list gives null, as in the library.
        T best = null;
        for (T e : mEntries) {
            if (best == null) {
                best = e;
                continue;
            }
            float d = Math.abs(e.getX() - xValue);
            float bestD = Math.abs(best.getX() - xValue);
            if (d < bestD || (d == bestD && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(T e) {
        return mEntries.indexOf(e);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    @Override
    public GradientColor getGradientColor() {
        return mGradientColor;
    }

    @Override
    public List<GradientColor> getGradientColors() {
        return mGradientColors;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Without a formatter, this stub prints whole numbers with no decimals (5 gives 5); the
        // library's default formatter always shows one decimal (5 gives 5.0).
        return mValueFormatter == null ? ValueFormatter.DEFAULT : mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }
}
