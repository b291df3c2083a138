package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.background.ActionRunnable;
import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import refresh.RecordsRefreshRunnable;
import app.task.TaskRunnable;
import tracking.AnalyticsTracker;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;

public final class HistoryRecordUpdateTask implements Runnable {
    public final int requestCode;
    public final mj.y_2 recordRef;
    public final HistoryDetailActivity activity;
    public final Intent intent;

    @Override
    public final void run() {
        String stringExtra;
        int i = requestCode;
        mj.y_2 ref = recordRef;
        HistoryDetailActivity historyDetailActivity = activity;
        Intent data = intent;
        if (i == 604) {
            if (mj.i_2.a(ab.b_2.e0(((WaterRecord) ref.a).getTime()), ab.b_2.e0(System.currentTimeMillis()))) {
                UserPreferences userPreferences = UserPreferences.INSTANCE;
                userPreferences.setCurrentWater(userPreferences.getCurrentWater() + (int) ((WaterRecord) ref.a).getWater());
            }
            synchronized (WaterRecordRepository.class) {
                WaterRecordDao recordDao = historyDetailActivity.recordDao;
                recordDao.insert((WaterRecord) ref.a);
            }
            AnalyticsTracker.Companion.getInstance().track(AppHelper.decodeString("", ""));
            mj.y_2 recordsRef = new mj.y_2();
            WaterRecordDao recordDao2 = historyDetailActivity.recordDao;
            recordsRef.a = recordDao2.getRecords(false);
            historyDetailActivity.runOnUiThread(new RecordsRefreshRunnable(4, historyDetailActivity, recordsRef));
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedEnableRunnable(), 500);
        } else if (i == 605) {
            if (data != null) {
                stringExtra = data.getStringExtra(AppHelper.decodeString("", ""));
            } else {
                stringExtra = null;
            }
            if (stringExtra != null && stringExtra.length() > 0) {
                if (mj.i_2.a(ab.b_2.e0(((WaterRecord) ref.a).getTime()), ab.b_2.e0(System.currentTimeMillis()))) {
                    UserPreferences userPreferences2 = UserPreferences.INSTANCE;
                    userPreferences2.setCurrentWater(userPreferences2.getCurrentWater() - (int) ((WaterRecord) ref.a).getWater());
                }
                synchronized (WaterRecordRepository.class) {
                    WaterRecordDao recordDao3 = historyDetailActivity.recordDao;
                    recordDao3.delete((WaterRecord) ref.a);
                }
                AnalyticsTracker.Companion.getInstance().track(AppHelper.decodeString("", ""));
                mj.y_2 recordsRef2 = new mj.y_2();
                WaterRecordDao recordDao4 = historyDetailActivity.recordDao;
                recordsRef2.a = recordDao4.getRecords(false);
                historyDetailActivity.runOnUiThread(new ActionRunnable(9, historyDetailActivity, recordsRef2));
                new Handler(Looper.getMainLooper()).postDelayed(new HistoryDelayedRunnable(0), 500);
            } else {
                if (mj.i_2.a(ab.b_2.e0(((WaterRecord) ref.a).getTime()), ab.b_2.e0(System.currentTimeMillis()))) {
                    UserPreferences userPreferences3 = UserPreferences.INSTANCE;
                    userPreferences3.setCurrentWater(userPreferences3.getCurrentWater() + (int) (((WaterRecord) ref.a).getWater() - historyDetailActivity.lastWater));
                }
                synchronized (WaterRecordRepository.class) {
                    WaterRecordDao recordDao5 = historyDetailActivity.recordDao;
                    recordDao5.update((WaterRecord) ref.a);
                }
                AnalyticsTracker.Companion.getInstance().track(AppHelper.decodeString("", ""));
                mj.y_2 recordsRef3 = new mj.y_2();
                WaterRecordDao recordDao6 = historyDetailActivity.recordDao;
                recordsRef3.a = recordDao6.getRecords(false);
                historyDetailActivity.runOnUiThread(new TaskRunnable(10, historyDetailActivity, recordsRef3));
                new Handler(Looper.getMainLooper()).postDelayed(new HistoryDelayedRunnable(0), 500);
            }
        }
    }

    public HistoryRecordUpdateTask(int i, mj.y_2 recordRef, HistoryDetailActivity historyDetailActivity, Intent intent) {
        requestCode = i;
        this.recordRef = recordRef;
        activity = historyDetailActivity;
        this.intent = intent;
    }
}
