package app.history;

import java.util.Calendar;
import java.util.List;

import app.adapter.WeekRecordAdapter;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import mj.x_2;
import mj.y_2;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.WeekBarChartView;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryWeekFragment;

public final class WeekResultUpdater implements Runnable {
    public final HistoryWeekFragment fragment;
    public final y_2<List<Long>> weeklyWater;
    public final y_2<List<WaterRecord>> records;
    public final x_2 totalWater;

    @Override
    public final void run() {
        HistoryWeekFragment fragment = this.fragment;
        y_2<List<Long>> weeklyData = this.weeklyWater;
        y_2<List<WaterRecord>> records = this.records;
        x_2 total = this.totalWater;
        List<Long> weeklyList = weeklyData.a;

        if (AppHelper.isSameDay(fragment.selectedTime, System.currentTimeMillis())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(fragment.selectedTime);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            WeekBarChartView chartView = (WeekBarChartView) fragment._$_findCachedViewById(R.id.chart);
            if (chartView != null) {
                chartView.updateChartData(weeklyList, dayOfWeek - UserPreferences.INSTANCE.getFirstDayOfWeek(), 1f, dayOfWeek);
            }
        } else {
            WeekBarChartView chartView = (WeekBarChartView) fragment._$_findCachedViewById(R.id.chart);
            if (chartView != null) {
                chartView.updateChartData(weeklyList, -1f, 1f, 7f);
            }
        }

        WeekRecordAdapter adapter = fragment.adapter;
        if (adapter != null) {
            List<WaterRecord> recordList = records.a;
            adapter.setRecords(total.a, recordList);
        }

        fragment.updateHeader();
    }

    public WeekResultUpdater(HistoryWeekFragment historyWeekFragment, y_2<List<Long>> weeklyWater, y_2<List<WaterRecord>> records, x_2 totalWater) {
        super();
        this.fragment = historyWeekFragment;
        this.weeklyWater = weeklyWater;
        this.records = records;
        this.totalWater = totalWater;
    }
}
