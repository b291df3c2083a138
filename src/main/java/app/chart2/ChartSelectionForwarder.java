/*
 * Relays bar chart value selections to whatever listener the WeekBarChartView exposes at that
 * moment, so a listener set after this object is built is still reached; clearing the selection is
 * ignored.
 */
package app.chart2;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.WeekBarChartView;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class ChartSelectionForwarder implements OnChartValueSelectedListener {

    public final WeekBarChartView view;

    public ChartSelectionForwarder(WeekBarChartView view) {
        this.view = view;
    }

    @Override
    public final void onValueSelected(Entry e, Highlight h) {
        // Looked up on every event; a null listener means nothing is forwarded.
        OnChartValueSelectedListener target = view.getOnValueSelectedListener();
        if (target != null) {
            target.onValueSelected(e, h);
        }
    }

    @Override
    public final void onNothingSelected() {
        // no-op
    }
}
