/*
 * Loads one week of water records and hands the results to the main thread. Two queries cover the
 * same start and end range. The first is merged by record name into per-name count and amount
 * totals and then sorted. The second is split into seven daily sums. The loader also stores the
 * fragment's neighbouring records, then posts a WeekResultUpdater with the daily sums, the merged
 * list and the grand total. The database calls run on whatever thread calls run; only the UI
 * update goes to the main looper.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import app.comparator.RecordComparator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryWeekFragment;

public final class HistoryWeekLoader implements Runnable {
    public final long startTime;
    public final long endTime;
    public final HistoryWeekFragment fragment;

    @Override
    public final void run() {
        long startTime = this.startTime;
        long endTime = this.endTime;
        HistoryWeekFragment fragment = this.fragment;

        WaterRecordDao dao = WaterRecordRepository.Companion.getInstance(AppHelper.getAppContext()).getWaterRecordDao();
        List<WaterRecord> allRecords = WaterRecordDao.WaterRecordQueries.getRecordsInRange(dao, startTime, endTime);
        // A LongRef so that the running total can be handed by reference to the updater.
        LongRef totalWater = new LongRef();
        LinkedHashMap<String, WaterRecord> recordMap = new LinkedHashMap<>();

        // Merge records with the same name, summing their count and amount
        for (WaterRecord record : allRecords) {
            // The first record for a name becomes the map entry and is changed in place, and later
            // records add into it. For example, Tea records of 200 and 300 give one entry with
            // count 2 and amount 500, and the total grows by 500. LinkedHashMap keeps first-seen
            // order until the sort.
            if (recordMap.containsKey(record.getName())) {
                WaterRecord tempRecord = recordMap.get(record.getName());
                if (tempRecord != null) {
                    totalWater.element = totalWater.element + record.getWater();
                    tempRecord.setCount(tempRecord.getCount() + 1);
                    tempRecord.setAmount(tempRecord.getAmount() + record.getWater());
                    recordMap.put(record.getName(), tempRecord);
                }
            } else {
                totalWater.element = totalWater.element + record.getWater();
                record.setCount(1);
                record.setAmount(record.getWater());
                recordMap.put(record.getName(), record);
            }
        }

        ObjectRef<List<WaterRecord>> records = new ObjectRef<>();
        records.element = new ArrayList<>();
        records.element.addAll(CollectionsKt.toList(recordMap.values()));
        try {
            // If the sort fails, the failure is logged and the list keeps the map's insertion
            // order.
            CollectionsKt.sortWith(records.element, new RecordComparator(3));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<WaterRecord> recordsInRange = dao.getRecordsBetween(startTime, endTime, true);
        ObjectRef<List<Long>> weeklyWater = new ObjectRef<>();
        weeklyWater.element = new ArrayList<>();

        Iterator iterator = CollectionsKt.toMutableList((Iterable) recordsInRange).iterator();

        ArrayList<WaterRecord> remainingRecords = new ArrayList<>();

        // Sum the water of each of the seven days; records of later days are kept for the next pass
        for (int day = 0; day < 7; day++) {
            weeklyWater.element.add(0L);
            remainingRecords.clear();

            WaterRecord record;
            while (iterator.hasNext()) {
                record = (WaterRecord) iterator.next();

                // Each day is a half-open window of 86,400,000 ms (24 h). For example, day 2
                // covers [start+172,800,000, start+259,200,000). A matched record is removed, so
                // it counts once.
                if (record.getTime() >= startTime + day * 86400000L
                        && record.getTime() < startTime + (day + 1) * 86400000L) {
                    List<Long> dailyTotal = weeklyWater.element;

                    dailyTotal.set(day, Long.valueOf(dailyTotal.get(day) + record.getWater()));
                    iterator.remove();
                } else {
                    remainingRecords.add(record);
                }
            }

            // The iterator is rebuilt from a copy, because remainingRecords is cleared when the
            // next day starts. When nothing remains, the old iterator is already exhausted, so the
            // later days stay at 0.
            if (remainingRecords.size() != 0) {
                iterator = CollectionsKt.toMutableList((Iterable) remainingRecords).iterator();
            }
        }

        // These use the fragment's own startTime and endTime fields, not this loader's range, and
        // they are set before the result is posted.
        fragment.earliestRecord = dao.getRecordAt(fragment.startTime);
        fragment.latestRecord = dao.getRecordAfter(fragment.endTime);

        // A handler on the main looper, so the updater touches views on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new WeekResultUpdater(fragment, weeklyWater, records, totalWater));
    }

    public HistoryWeekLoader(long startTime, long endTime, HistoryWeekFragment fragment) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.fragment = fragment;
    }
}
