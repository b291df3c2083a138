/*
 * Applies the result of an edit screen to one water record for HistoryDetailActivity. Request code
 * 604 inserts the record. Code 605 deletes it when the result intent has a non-empty string extra
 * and updates it otherwise. Each branch first adjusts the stored current-water total when the
 * record falls on today. It then writes through the activity's DAO while holding the
 * WaterRecordRepository class lock, logs an event, reloads the records and passes them to the UI
 * thread. Last, it posts a background-task start on the main looper 500 ms later. Any other
 * request code does nothing.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.background.ActionRunnable;
import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import app.task.TaskRunnable;
import analytics.Analytics;
import dates.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;

public final class HistoryRecordUpdateTask implements Runnable {
    public final int requestCode;
    /**
     * Holds the WaterRecord being changed. Every branch reads its element, so it must be set
     * before run.
     */
    public final Ref.ObjectRef recordRef;
    public final HistoryDetailActivity activity;
    public final Intent intent;

    @Override
    public final void run() {
        String stringExtra;
        int i = requestCode;
        Ref.ObjectRef ref = recordRef;
        HistoryDetailActivity historyDetailActivity = activity;
        Intent data = intent;
        if (i == 604) {
            // Today's total changes only when the record's formatted date equals today's. For
            // example, inserting a record with water 250 timestamped today raises the current
            // water by 250, while a record from yesterday leaves it as it is.
            if (Intrinsics.areEqual(DateUtils.formatDate(((WaterRecord) ref.element).getTime()), DateUtils.formatDate(System.currentTimeMillis()))) {
                UserPreferences userPreferences = UserPreferences.INSTANCE;
                // The water amount is cast to int before adding, so any fraction is dropped.
                userPreferences.setCurrentWater(userPreferences.getCurrentWater() + (int) ((WaterRecord) ref.element).getWater());
            }
            // Locking on the class object keeps this write from running at the same time as other
            // code that synchronizes on WaterRecordRepository.
            synchronized (WaterRecordRepository.class) {
                WaterRecordDao recordDao = historyDetailActivity.recordDao;
                recordDao.insert((WaterRecord) ref.element);
            }
            Analytics.logEvent(historyDetailActivity, AppHelper.decodeString("", ""), "");
            Ref.ObjectRef recordsRef = new Ref.ObjectRef();
            WaterRecordDao recordDao2 = historyDetailActivity.recordDao;
            // The records are reloaded after the write, so the list handed to the UI reflects the
            // insert.
            recordsRef.element = recordDao2.getRecords(false);
            // The list reaches the UI runnable wrapped in a new ObjectRef; TaskRunnable code 10
            // handles the refresh.
            historyDetailActivity.runOnUiThread(new TaskRunnable(10, historyDetailActivity, recordsRef));
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedEnableRunnable(), 500);
        } else if (i == 605) {
            // A null result intent counts as having no extra, which leads to the update path.
            if (data != null) {
                stringExtra = data.getStringExtra(AppHelper.decodeString("", ""));
            } else {
                stringExtra = null;
            }
            // A non-empty extra selects delete. A null or empty string selects update.
            if (stringExtra != null && stringExtra.length() > 0) {
                if (Intrinsics.areEqual(DateUtils.formatDate(((WaterRecord) ref.element).getTime()), DateUtils.formatDate(System.currentTimeMillis()))) {
                    UserPreferences userPreferences2 = UserPreferences.INSTANCE;
                    // Deleting subtracts the record's whole amount from today's total.
                    userPreferences2.setCurrentWater(userPreferences2.getCurrentWater() - (int) ((WaterRecord) ref.element).getWater());
                }
                synchronized (WaterRecordRepository.class) {
                    WaterRecordDao recordDao3 = historyDetailActivity.recordDao;
                    recordDao3.delete((WaterRecord) ref.element);
                }
                Analytics.logEvent(historyDetailActivity, AppHelper.decodeString("", ""), "");
                Ref.ObjectRef recordsRef2 = new Ref.ObjectRef();
                WaterRecordDao recordDao4 = historyDetailActivity.recordDao;
                recordsRef2.element = recordDao4.getRecords(false);
                // This branch refreshes through ActionRunnable code 9, while insert and update use
                // TaskRunnable code 10.
                historyDetailActivity.runOnUiThread(new ActionRunnable(9, historyDetailActivity, recordsRef2));
                // HistoryDelayedRunnable mode 0 calls startBackgroundTask(true), the same call the
                // insert path makes through DelayedEnableRunnable.
                new Handler(Looper.getMainLooper()).postDelayed(new HistoryDelayedRunnable(0), 500);
            } else {
                if (Intrinsics.areEqual(DateUtils.formatDate(((WaterRecord) ref.element).getTime()), DateUtils.formatDate(System.currentTimeMillis()))) {
                    UserPreferences userPreferences3 = UserPreferences.INSTANCE;
                    // Update adds only the difference between the record's amount and the
                    // activity's lastWater, truncated to int. With lastWater 200, a new amount of
                    // 300 adds 100 and a new amount of 150 subtracts 50.
                    userPreferences3.setCurrentWater(userPreferences3.getCurrentWater() + (int) (((WaterRecord) ref.element).getWater() - historyDetailActivity.lastWater));
                }
                synchronized (WaterRecordRepository.class) {
                    WaterRecordDao recordDao5 = historyDetailActivity.recordDao;
                    recordDao5.update((WaterRecord) ref.element);
                }
                Analytics.logEvent(historyDetailActivity, AppHelper.decodeString("", ""), "");
                Ref.ObjectRef recordsRef3 = new Ref.ObjectRef();
                WaterRecordDao recordDao6 = historyDetailActivity.recordDao;
                recordsRef3.element = recordDao6.getRecords(false);
                historyDetailActivity.runOnUiThread(new TaskRunnable(10, historyDetailActivity, recordsRef3));
                new Handler(Looper.getMainLooper()).postDelayed(new HistoryDelayedRunnable(0), 500);
            }
        }
    }

    public HistoryRecordUpdateTask(int i, Ref.ObjectRef recordRef, HistoryDetailActivity historyDetailActivity, Intent intent) {
        requestCode = i;
        this.recordRef = recordRef;
        activity = historyDetailActivity;
        this.intent = intent;
    }
}
