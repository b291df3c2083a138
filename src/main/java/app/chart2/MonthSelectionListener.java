/*
 * Relays bar selections from the month chart to whatever listener the MonthBarChartView exposes at
 * that moment. The listener is looked up on each event, so one set later still receives
 * selections. With none set, the event is dropped.
 */
package app.chart2;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.MonthBarChartView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class MonthSelectionListener implements OnChartValueSelectedListener {
    public final MonthBarChartView chartView;

    public MonthSelectionListener(MonthBarChartView monthBarChartView) {
        this.chartView = monthBarChartView;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        OnChartValueSelectedListener onValueSelectedListener = this.chartView.getOnValueSelectedListener();
        if (onValueSelectedListener != null) {
            onValueSelectedListener.onValueSelected(entry, highlight);
        }
    }

    /**
     * Clearing a selection is not forwarded to anyone.
     */
    @Override
    public final void onNothingSelected() {
    }
}
