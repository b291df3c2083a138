package app.chart2;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.MonthBarChartView;

public final class MonthSelectionListener implements y5.d_2 {
    public final MonthBarChartView chartView;

    public MonthSelectionListener(MonthBarChartView monthBarChartView) {
        this.chartView = monthBarChartView;
    }

    @Override
    public final void a(s5.k_2 entry, u5.c_2 highlight) {
        y5.d_2 onValueSelectedListener = this.chartView.getOnValueSelectedListener();
        if (onValueSelectedListener != null) {
            onValueSelectedListener.a(entry, highlight);
        }
    }

    @Override
    public final void b() {
    }
}
