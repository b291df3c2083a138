/*
 * Loads water records for a time range and builds the data behind the month history page. It
 * produces per-drink totals grouped by record name and sorted with RecordComparator(3), a list of
 * daily amounts for up to 31 days from startTime, and the overall water total. It also fetches the
 * records at the fragment's range boundaries. Everything reaches the fragment only through
 * TaskRunnable, posted to the main looper.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.comparator.RecordComparator;
import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import app.scheduling.TaskRunnable;
import kotlin.jvm.internal.Ref;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryMonthFragment;

public final class HistoryLoadTask implements Runnable {

    /**
     * Range bounds in milliseconds; startTime is also the start of day 0 for the daily buckets.
     */
    public final long startTime;
    public final long endTime;
    public final HistoryMonthFragment fragment;

    public HistoryLoadTask(long startTime, long endTime, HistoryMonthFragment fragment) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long start = startTime;
        long end = endTime;

        WaterRecordDao waterRecordDao = WaterRecordRepository.Companion.getInstance(AppHelper.getAppContext()).getWaterRecordDao();
        List<WaterRecord> recordList = WaterRecordDao.WaterRecordQueries.getRecordsInRange(waterRecordDao, start, end);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        final Ref.LongRef waterAmount = new Ref.LongRef();
        // The first record seen for a name becomes the merged entry, with count 1 and amount equal
        // to its water; later records with that name add to it. For example, Tea records of 200
        // and 300 give one entry with count 2 and amount 500, and the first record object itself
        // is changed. waterAmount sums every record.
        for (WaterRecord record : recordList) {
            if (linkedHashMap.containsKey(record.getName())) {
                WaterRecord merged = (WaterRecord) linkedHashMap.get(record.getName());
                if (merged != null) {
                    waterAmount.element += record.getWater();
                    merged.setCount(merged.getCount() + 1);
                    merged.setAmount(merged.getAmount() + record.getWater());
                    linkedHashMap.put(record.getName(), merged);
                }
            } else {
                waterAmount.element += record.getWater();
                record.setCount(1);
                record.setAmount(record.getWater());
                linkedHashMap.put(record.getName(), record);
            }
        }
        // Values are wrapped in Ref holders so TaskRunnable can read them on the main thread.
        final Ref.ObjectRef<List<WaterRecord>> lw = new Ref.ObjectRef<>();
        lw.element = new ArrayList<>();
        Collection values = linkedHashMap.values();
        ((List) lw.element).addAll((Collection) CollectionsKt.toList(values));
        // A sort failure is only printed, which leaves the list in the order names were first
        // seen.
        try {
            CollectionsKt.sortWith(lw.element, new RecordComparator(3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<WaterRecord> recordList2 = waterRecordDao.getRecordsBetween(start, end, true);
        Ref.ObjectRef<List<Long>> amounts = new Ref.ObjectRef<>();
        amounts.element = new ArrayList<>();
        Iterator<WaterRecord> iterator = CollectionsKt.toMutableList((Collection<WaterRecord>) recordList2).iterator();
        List<WaterRecord> temp = new ArrayList<>();
        // One bucket per day of the month; records not in the current day are kept for the next pass
        for (int i = 0; i < 31; i++) {
            // Day i covers start + i*86400000 up to, but not including, start + (i+1)*86400000. A
            // record at start + 90000000 falls in day 1, since 86400000 ≤ 90000000 < 172800000.
            // Matching records are added to that day's total and removed from the list.
            amounts.element.add(0L);
            temp.clear();
            while (iterator.hasNext()) {
                WaterRecord next = iterator.next();
                if (next.getTime() >= (i * 86400000L) + start && next.getTime() < ((i + 1) * 86400000L) + start) {
                    List<Long> list4 = amounts.element;
                    long water = list4.get(i);
                    list4.set(i, water + next.getWater());
                    iterator.remove();
                } else {
                    temp.add(next);
                }
            }
            // Records outside day i are rebuilt into a fresh iterator for the next day. When none
            // remain, the exhausted iterator is kept and later days stay 0, and records past day
            // 30 are never counted.
            if (temp.size() != 0) {
                iterator = CollectionsKt.toMutableList((Collection<WaterRecord>) temp).iterator();
            }
        }
        // The boundary lookups use the fragment's own startTime and endTime, not this task's
        // range.
        fragment.earliestRecord = waterRecordDao.getRecordAt(fragment.startTime);
        fragment.latestRecord = waterRecordDao.getRecordAfter(fragment.endTime);
        // Posting to the main looper lets TaskRunnable update the fragment on the UI thread.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(fragment, amounts, lw, waterAmount, 3));
    }
}
