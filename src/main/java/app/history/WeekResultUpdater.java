/*
 * Applies a loaded week to HistoryWeekFragment on the main thread. It feeds the seven daily sums
 * to the bar chart, passes the grand total and the merged per-name records to the adapter, and
 * then refreshes the header. HistoryWeekLoader fills the Ref holders before posting this runnable.
 */
package app.history;

import java.util.List;

import adapters.HistoryAdapter;
import app.helper.AppHelper;
import dates.DateUtils;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.WeekBarChartView;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryWeekFragment;

public final class WeekResultUpdater implements Runnable {
    public final HistoryWeekFragment fragment;
    public final ObjectRef<List<Long>> weeklyWater;
    public final ObjectRef<List<WaterRecord>> records;
    public final LongRef totalWater;

    @Override
    public final void run() {
        HistoryWeekFragment fragment = this.fragment;
        ObjectRef<List<Long>> weeklyData = this.weeklyWater;
        ObjectRef<List<WaterRecord>> records = this.records;
        LongRef total = this.totalWater;
        List<Long> weeklyList = weeklyData.element;

        // When the selected time is today, today's weekday index is passed twice. For example,
        // index 3 gives (list, 3, 1, 3). Any other selection passes (list, -1, 1, 7).
        if (AppHelper.isSameDay(fragment.selectedTime, System.currentTimeMillis())) {
            int dayOfWeek = DateUtils.getWeekDayIndex(fragment.selectedTime);

            // If the cached view lookup returns null, the chart is left untouched and the list and
            // header updates still run.
            WeekBarChartView chartView = (WeekBarChartView) fragment.findCachedView(R.id.chart);
            if (chartView != null) {
                chartView.updateChartData(weeklyList, dayOfWeek, 1f, dayOfWeek);
            }
        } else {
            WeekBarChartView chartView = (WeekBarChartView) fragment.findCachedView(R.id.chart);
            if (chartView != null) {
                chartView.updateChartData(weeklyList, -1f, 1f, 7f);
            }
        }

        HistoryAdapter adapter = fragment.adapter;
        // With no adapter, the list update is skipped; the header is still refreshed.
        if (adapter != null) {
            List<WaterRecord> recordList = records.element;
            adapter.setRecords(total.element, recordList);
        }

        // The header is refreshed last, after the chart and the list have been updated.
        fragment.updateHeader();
    }

    public WeekResultUpdater(HistoryWeekFragment historyWeekFragment, ObjectRef<List<Long>> weeklyWater, ObjectRef<List<WaterRecord>> records, LongRef totalWater) {
        super();
        this.fragment = historyWeekFragment;
        this.weeklyWater = weeklyWater;
        this.records = records;
        this.totalWater = totalWater;
    }
}
