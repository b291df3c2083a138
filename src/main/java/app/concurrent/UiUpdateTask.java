package app.concurrent;

import java.util.List;

import app.history.HistoryDayFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.DayWaterRecordChart;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Hands a loader's results to its page on the main thread. Kind 3 (the only one posted): the day page
 * gets its hourly totals drawn in the day chart, its records listed, and its header refreshed.
 */
public final class UiUpdateTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public UiUpdateTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        HistoryDayFragment fragment = (HistoryDayFragment) first;
        List<Long> hourlyTotals = (List<Long>) ((ObjectRef) second).element;
        List<WaterRecord> records = (List<WaterRecord>) ((ObjectRef) third).element;
        if (!fragment.isAdded()) {
            return;
        }
        DayWaterRecordChart chart = (DayWaterRecordChart) fragment.findCachedView(R.id.chart_day);
        if (chart != null) {
            chart.updateData(fragment.rangeStart, hourlyTotals);
        }
        if (fragment.adapter != null) {
            fragment.adapter.setNewData(records);
        }
        fragment.refreshDayHeader();
    }
}
