package app.chart2;

import s5.Entry;
import u5.Highlight;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.WeekBarChartView;
import y5.OnChartValueSelectedListener;

public final class ChartSelectionForwarder implements OnChartValueSelectedListener {

    public final WeekBarChartView view;

    public ChartSelectionForwarder(WeekBarChartView view) {
        this.view = view;
    }

    @Override
    public final void onValueSelected(Entry e, Highlight h) {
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
