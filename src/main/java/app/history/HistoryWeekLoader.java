package app.history;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import bj.i_2;
import bj.l_2;
import e9.j;
import mj.x_2;
import mj.y_2;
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
        List<WaterRecord> allRecords = WaterRecordDao.DefaultImpls.getRecordsInRange(dao, startTime, endTime);
        x_2 totalWater = new x_2();
        LinkedHashMap<String, WaterRecord> recordMap = new LinkedHashMap<>();

        // Merge records with the same name, summing their count and amount
        for (WaterRecord record : allRecords) {
            if (recordMap.containsKey(record.getName())) {
                WaterRecord tempRecord = recordMap.get(record.getName());
                if (tempRecord != null) {
                    totalWater.a = totalWater.a + record.getWater();
                    tempRecord.setCount(tempRecord.getCount() + 1);
                    tempRecord.setAmount(tempRecord.getAmount() + record.getWater());
                    recordMap.put(record.getName(), tempRecord);
                }
            } else {
                totalWater.a = totalWater.a + record.getWater();
                record.setCount(1);
                record.setAmount(record.getWater());
                recordMap.put(record.getName(), record);
            }
        }

        y_2<List<WaterRecord>> records = new y_2<>();
        records.a = new ArrayList<>();
        records.a.addAll(l_2.A0(recordMap.values()));
        try {
            i_2.p0(records.a, new j(3));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<WaterRecord> recordsInRange = dao.getRecordsBetween(startTime, endTime, true);
        y_2<List<Long>> weeklyWater = new y_2<>();
        weeklyWater.a = new ArrayList<>();

        Iterator iterator = l_2.B0(recordsInRange).iterator();

        ArrayList<WaterRecord> remainingRecords = new ArrayList<>();

        // Sum the water of each of the seven days; records of later days are kept for the next pass
        for (int day = 0; day < 7; day++) {
            weeklyWater.a.add(0L);
            remainingRecords.clear();

            WaterRecord record;
            while (iterator.hasNext()) {
                record = (WaterRecord) iterator.next();

                if (record.getTime() >= startTime + day * 86400000L
                        && record.getTime() < startTime + (day + 1) * 86400000L) {
                    List<Long> dailyTotal = weeklyWater.a;

                    dailyTotal.set(day, Long.valueOf(dailyTotal.get(day) + record.getWater()));
                    iterator.remove();
                } else {
                    remainingRecords.add(record);
                }
            }

            if (remainingRecords.size() != 0) {
                iterator = l_2.B0(remainingRecords).iterator();
            }
        }

        fragment.earliestRecord = dao.getRecordAt(fragment.startTime);
        fragment.latestRecord = dao.getRecordById(fragment.endTime);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new WeekResultUpdater(fragment, weeklyWater, records, totalWater));
    }

    public HistoryWeekLoader(long startTime, long endTime, HistoryWeekFragment fragment) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.fragment = fragment;
    }
}
