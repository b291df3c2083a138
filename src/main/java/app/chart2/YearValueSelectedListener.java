/*
 * Relays selections from the year bar chart to the listener its view holds. A cleared selection is
 * not passed on.
 */
package app.chart2;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.YearBarChartView;

// Hands the year chart's selections on to the listener set on its view.
public final class YearValueSelectedListener implements OnChartValueSelectedListener {

    public final YearBarChartView view;

    public YearValueSelectedListener(YearBarChartView view) {
        this.view = view;
    }

    @Override
    public final void onValueSelected(Entry e, Highlight h) {
        // The listener is read at each selection rather than at construction, so one set on the
        // view later still receives it. When none is set, the selection is dropped.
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
