// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): written from the app's callers, only the members they use.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    public XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    protected <T extends Entry> boolean isInBoundsX(T e, IDataSet<T> set) {
        return e != null && set.getEntryIndex(e) < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /** The entry indexes from min to min + range cover the visible x range, one entry past each side. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        /**
         * Scans every entry one by one, where the library looks the bounds up by x value; with no
         * entries, max stays at -1 and range at 0.
         */
        public <T extends Entry> void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<T> set) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = set.getEntryCount();
            min = 0;
            max = count - 1;
            for (int i = 0; i < count; i++) {
                if (set.getEntryForIndex(i).getX() < low) {
                    min = i;
                }
            }
            for (int i = count - 1; i >= 0; i--) {
                if (set.getEntryForIndex(i).getX() > high) {
                    max = i;
                }
            }
            range = (int) (Math.max(0, max - min) * mAnimator.getPhaseX());
        }
    }
}
