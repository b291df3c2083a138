/*
 * Builds 24 hourly intake totals for one day on a background thread and hands them to the UI. It
 * loads the day's records and sums them into hour slots that start at dayStart. It then looks up
 * the records at the fragment's range edges and posts a UiUpdateTask with the totals and the raw
 * records to the main looper.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.concurrent.UiUpdateTask;
import app.helper.AppHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.dao.WaterRecordDao;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;

public final class HourlyTotalsTask implements Runnable {
    public final long dayStart;
    public final long dayEnd;
    public final HistoryDayFragment fragment;

    @Override
    public final void run() {
        HistoryDayFragment fragment = this.fragment;

        int blocked = HistoryDayFragment.emptyCount;

        String argName = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(fragment, argName);

        WaterRecordDao recordDao = WaterRecordRepository.Companion.getInstance(AppHelper.getAppContext()).getWaterRecordDao();

        Ref.ObjectRef<List<WaterRecord>> dayRecords = new Ref.ObjectRef<>();
        dayRecords.element = recordDao.getRecordsBetween(
                dayStart, dayEnd, false);

        Ref.ObjectRef<ArrayList<Long>> hourlyTotals = new Ref.ObjectRef<>();
        hourlyTotals.element = new ArrayList<>();

        // Iterating over a mutable copy lets matched records be removed without changing the DAO
        // list that is passed on to the UI.
        Iterator<WaterRecord> remaining =
                CollectionsKt.toMutableList((Collection<WaterRecord>) dayRecords.element).iterator();
        ArrayList<WaterRecord> bucket = new ArrayList<>();

        // Sum the records of each hour; records outside the hour are kept for the next pass
        for (int h = 0; h < 24; h++) {
            hourlyTotals.element.add(0L);
            bucket.clear();

            while (remaining.hasNext()) {
                WaterRecord record = remaining.next();
                // Hour h covers the range from dayStart + h*3,600,000 up to, but not including,
                // dayStart + (h+1)*3,600,000, so a record 5,400,000 ms after dayStart lands in
                // slot 1. Records before dayStart or after the 24th hour are never summed.
                if (record.getTime() < (long) h * 3_600_000L + dayStart
                        || record.getTime() >= (h + 1) * 3_600_000L + dayStart) {
                    bucket.add(record);
                } else {
                    hourlyTotals.element.set(
                            h, hourlyTotals.element.get(h) + record.getWater());
                    remaining.remove();
                }
            }

            if (bucket.size() != 0) {
                // The next hour scans only the leftovers. The list is copied because bucket is
                // cleared at the top of the next pass. If no records were left over, the exhausted
                // iterator is kept and the later hours stay 0.
                remaining = CollectionsKt.toMutableList(bucket).iterator();
            }
        }

        // Both fields are set on this worker thread before the post, so the UI task can read them.
        fragment.oldestRecord = recordDao.getRecordAt(fragment.rangeStart);
        fragment.lastRecord = recordDao.getRecordAfter(fragment.rangeEnd);

        new Handler(Looper.getMainLooper()).post(
                new UiUpdateTask(fragment, hourlyTotals, dayRecords, 3));
    }

    public HourlyTotalsTask(long dayStart, long dayEnd, HistoryDayFragment fragment) {
        this.dayStart = dayStart;
        this.dayEnd = dayEnd;
        this.fragment = fragment;
    }


}
