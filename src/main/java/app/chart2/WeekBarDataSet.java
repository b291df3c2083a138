/*
 * Bar data set with an empty label that carries per-set display settings read by
 * WeekBarChartRenderer: the visible bar range, the baseline x that gets the highlight colour, and
 * whether caps replace text labels.
 */
package app.chart2;

import java.util.ArrayList;

import com.github.mikephil.charting.data.BarDataSet;

public final class WeekBarDataSet extends BarDataSet {

    public float minVisible = 0;
    public float maxVisible = 7;
    public float baseline = 0;
    public boolean showLabels = false;

    public WeekBarDataSet(ArrayList list) {
        super(list, "");
    }

    /**
     * Any labelsFlag value turns showLabels on.
     */
    public WeekBarDataSet(ArrayList list, int labelsFlag) {
        super(list, "");
        showLabels = true;
    }
}
