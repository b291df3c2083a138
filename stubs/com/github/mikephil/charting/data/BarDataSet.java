// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Holds a bar set's shadow and border settings; unlike the library, its constructor counts no
 * stacked values.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public int mBarShadowColor = Color.rgb(215, 215, 215);
    public float mBarBorderWidth;
    public int mBarBorderColor = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
        mHighLightColor = Color.BLACK;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }
}
