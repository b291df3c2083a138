/*
 * Computes a year's history for a HistoryYearFragment and posts the results to the main thread as
 * a YearChartUpdater. It merges the records between startTime and endTime by name and sorts them.
 * It then sums each of 12 months separately, builds per-day totals from those months, and counts
 * the active days and the days that met the daily goal. Before posting, it also stores the
 * fragment's previousRecord and nextRecord from the DAO.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.dao.TimeUtils;
import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import app.util.CommonUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryYearFragment;

public final class YearDataLoader implements Runnable {
    /**
     * Start of the range whose records are merged by name. The monthly sums use their own month
     * bounds instead.
     */
    public final long startTime;
    public final long endTime;
    public final HistoryYearFragment fragment;

    @Override
    public final void run() {
        int defaultFlag = HistoryYearFragment.DEFAULT_FLAG;
        String str = AppHelper.decodeString("", "");
        var archive = fragment;
        Intrinsics.checkNotNullParameter(archive, str);
        var companion = WaterRecordRepository.Companion;
        var appContext = AppHelper.getAppContext();
        WaterRecordDao dao = companion.getInstance(appContext).getWaterRecordDao();
        // A plain list of the records in the range. The merge below depends on the order of this
        // list.
        List res = WaterRecordDao.WaterRecordQueries.getRecordsInRange(dao, startTime, endTime);
        LinkedHashMap recordMap = new LinkedHashMap();
        LongRef totalWater = new LongRef();
        Iterator iterator = res.iterator();

        // Merge the records of the range by name, counting entries and summing amounts
        while (iterator.hasNext()) {
            WaterRecord current = (WaterRecord) iterator.next();
            // The first record seen for a name becomes the accumulator and is changed in place.
            // For example, A 200, B 300 and A 250 give A with count 2 and amount 450, B with count
            // 1 and amount 300, and a total of 750.
            if (recordMap.containsKey(current.getName())) {
                WaterRecord record = (WaterRecord) recordMap.get(current.getName());
                if (record != null) {
                    totalWater.element += current.getWater();
                    record.setCount(record.getCount() + 1);
                    record.setAmount(record.getAmount() + current.getWater());
                    recordMap.put(current.getName(), record);
                }
            } else {
                totalWater.element += current.getWater();
                current.setCount(1);
                current.setAmount(current.getWater());
                recordMap.put(current.getName(), current);
            }
        }

        ObjectRef sortedRecords = new ObjectRef();
        ArrayList recordList = new ArrayList();
        sortedRecords.element = recordList;
        Collection values = recordMap.values();
        Intrinsics.checkNotNullExpressionValue(values, AppHelper.decodeString("", ""));
        // Copies the merged values in first-seen name order. The sort may reorder them.
        recordList.addAll((Collection) kotlin.collections.CollectionsKt.toList((Iterable) values));

        try {
            kotlin.collections.CollectionsKt.sortWith((List) sortedRecords.element, new app.comparator.RecordComparator(4));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ObjectRef barValues = new ObjectRef();
        barValues.element = new ArrayList();
        HashMap avgDataSet = new HashMap();
        // Formatted date of currentTime, used as the prefix of each month string below.
        String currentYearStr = CommonUtils.formatDateLocal(archive.currentTime);

        // Sum every month of the year and every single day within it
        for (int month = 1; month < 13; ++month) {
            // Each month number, 1 to 12, is joined to the prefix and a decoded suffix, then
            // parsed by TimeUtils.parseDate.
            String currentMonthStr = currentYearStr + "-" + month + AppHelper.decodeString("", "");
            Intrinsics.checkNotNullParameter(currentMonthStr, AppHelper.decodeString("", ""));
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(TimeUtils.parseDate(currentMonthStr));
            // Moves to the first day of the month at 00:00:00.000.
            startCal.set(Calendar.DAY_OF_MONTH, 1);
            startCal.set(Calendar.HOUR_OF_DAY, 0);
            startCal.set(Calendar.MINUTE, 0);
            startCal.set(Calendar.SECOND, 0);
            startCal.set(Calendar.MILLISECOND, 0);
            long startTimeInMonth = startCal.getTimeInMillis();
            AppHelper.decodeString("", "");
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(TimeUtils.parseDate(currentMonthStr));
            // getActualMaximum gives the month's real length, for example 29 for February in a
            // leap year, so the end is the last millisecond of the month.
            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
            endCal.set(Calendar.HOUR_OF_DAY, 23);
            endCal.set(Calendar.MINUTE, 59);
            endCal.set(Calendar.SECOND, 59);
            endCal.set(Calendar.MILLISECOND, 999);
            long endTimeInMonth = endCal.getTimeInMillis();
            Iterator monthIterator = dao.getRecordsBetween(startTimeInMonth, endTimeInMonth, true).iterator();
            long monthTotal = 0L;

            while (monthIterator.hasNext()) {
                WaterRecord record = (WaterRecord) monthIterator.next();
                monthTotal += record.getWater();
                // Daily totals are keyed by formatted date, so records from the same day add up,
                // across all 12 months.
                String dateKey = CommonUtils.formatDateDefault(record.getTime());
                if (avgDataSet.containsKey(dateKey)) {
                    Long previous = (Long) avgDataSet.get(dateKey);
                    if (previous == null) {
                        // A key whose value is null is skipped rather than overwritten.
                        continue;
                    }

                    avgDataSet.put(dateKey, record.getWater() + previous);
                } else {
                    avgDataSet.put(dateKey, record.getWater());
                }
            }

            ((ArrayList) barValues.element).add(Long.valueOf(monthTotal));
        }

        int dailyGoal = UserPreferences.INSTANCE.getDailyGoal();
        IntRef activeDays = new IntRef();
        IntRef goalMetDays = new IntRef();
        Iterator valueIterator = avgDataSet.values().iterator();

        while (valueIterator.hasNext()) {
            Long dayTotal = (Long) valueIterator.next();
            Intrinsics.checkNotNullExpressionValue(dayTotal, AppHelper.decodeString("", ""));
            // With a goal of 2000 and days of 1500, 2500 and 0, there are 2 active days and 1 goal
            // day. A goal of 0 or less counts every stored day as met, including zero-total days.
            if (dayTotal > 0L) {
                activeDays.element += 1;
            }

            if (dayTotal >= dailyGoal) {
                goalMetDays.element += 1;
            }
        }

        // These are written before the post so they are set when the update runs on the main
        // thread.
        fragment.previousRecord = dao.getRecordAt(archive.rangeStart);
        fragment.nextRecord = dao.getRecordAfter(archive.rangeEnd);
        // goalMetDays is passed as the updater's achieved count and activeDays as its total, so
        // the goal text reads met/active days.
        new Handler(Looper.getMainLooper()).post(new YearChartUpdater(fragment, barValues, goalMetDays, activeDays, sortedRecords, totalWater));
    }

    public YearDataLoader(long startTime, long endTime, HistoryYearFragment fragment) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.fragment = fragment;
    }
}
