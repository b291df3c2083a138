package app.task;

import adapter.WaterRecordAdapter;
import analytics.Analytics;
import app.dao.AchievementDao;
import app.dao.CupsDao;
import app.dao.DrinksDao;
import app.dao.FixedTimeDao;
import app.dao.WaterRecordDao;
import app.handlers.HistoryDelayedRunnable;
import app.history.DeferredTask;
import app.history.TodayFragment;
import app.helper.AppHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.database.SQLException;
import android.media.MediaCodec;
import android.os.Looper;
import android.util.Log;
import android.widget.Switch;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;


import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.model.BackupData;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;

public final class TaskRunnable implements Runnable {
    public final int type;

    public final Object argument;

    public final Object target;

    private final void updateDrink() {
        EditDrinksActivity editDrinksActivity = (EditDrinksActivity) this.target;
        Ref.IntRef intRef = (Ref.IntRef) this.argument;
        Intrinsics.checkNotNullParameter(editDrinksActivity, AppHelper.decode("", ""));
        Intrinsics.checkNotNullParameter(intRef, AppHelper.decode("", ""));
        Drinks currentDrink = editDrinksActivity.drink;
        if (currentDrink == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
            throw null;
        }
        // An inactive drink may only be saved while more than one drink stays active
        if (!currentDrink.getActive()) {
            DrinksDao dBDrinkDao = editDrinksActivity.drinksDao;
            if (dBDrinkDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
                throw null;
            }
            if (dBDrinkDao.getDrinksByActive(true).size() <= 1) {
                return;
            }
        }
        synchronized (DrinksRepository.class) {
            DrinksDao dBDrinkDao2 = editDrinksActivity.drinksDao;
            if (dBDrinkDao2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
                throw null;
            }
            Drinks drinks = editDrinksActivity.drink;
            if (drinks == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
                throw null;
            }
            dBDrinkDao2.updateDrink(drinks);
            Unit unit = Unit.INSTANCE;
        }
        editDrinksActivity.runOnUiThread(new app.media.TaskRunnable(editDrinksActivity, 7));
        StringBuilder builder = new StringBuilder();
        Drinks updatedDrink = editDrinksActivity.drink;
        if (updatedDrink == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
            throw null;
        }
        builder.append(Analytics.describeDrink(updatedDrink)).append(AppHelper.decode("", "")).append(intRef.element)
                .append(AppHelper.decode("", "")).append(AppHelper.decode("", ""));
        builder.append(((Switch) editDrinksActivity.findCachedView(R.id.sw_active)).isChecked()
                ? AppHelper.decode("", "") : AppHelper.decode("", ""));
        String eventName = AppHelper.decode("", "");
        String eventValue = builder.toString();
        Intrinsics.checkNotNullExpressionValue(eventValue, AppHelper.decode("", ""));
        Analytics.logEvent(eventName, eventValue);
    }

    private final void restoreBackup() {
        BackupData backupData = (BackupData) this.target;
        Context context = (Context) this.argument;
        Intrinsics.checkNotNullParameter(backupData, AppHelper.decode("", ""));
        Intrinsics.checkNotNullParameter(context, AppHelper.decode("", ""));
        if (AppHelper.isNotNullOrEmpty(backupData.getWaterRecordList())) {
            try {
                WaterRecordDao waterRecordDao = WaterRecordRepository.Companion.getInstance(context).getWaterRecordDao();
                synchronized (WaterRecordRepository.class) {
                    waterRecordDao.deleteAll();
                    Unit unit = Unit.INSTANCE;
                }
                for (WaterRecord waterRecord : backupData.getWaterRecordList()) {
                    synchronized (WaterRecordRepository.class) {
                        waterRecordDao.insert(waterRecord);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Analytics.trackEvent(AppHelper.decode("", ""));
        }
        if (AppHelper.isNotNullOrEmpty(backupData.getCupsList())) {
            CupsDao cupsDao = CupsRepository.Companion.getInstance(context).cupsDao();
            try {
                synchronized (CupsRepository.class) {
                    cupsDao.deleteAll();
                    Unit unit = Unit.INSTANCE;
                }
                for (Cups cups : backupData.getCupsList()) {
                    synchronized (CupsRepository.class) {
                        cupsDao.insertAndReturnId(cups);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    synchronized (CupsRepository.class) {
                        cupsDao.deleteAll();
                        Unit unit = Unit.INSTANCE;
                    }
                    new Thread(new HistoryDelayedRunnable(2)).start();
                } catch (Exception e22) {
                    e22.printStackTrace();
                }
            }
        }
        if (AppHelper.isNotNullOrEmpty(backupData.getDrinkTypeList())) {
            DrinksDao drinksDao = DrinksRepository.Companion.getInstance(context).getDrinksDao();
            try {
                synchronized (DrinksRepository.class) {
                    drinksDao.deleteAll();
                    Unit unit = Unit.INSTANCE;
                }
                for (Drinks drinks : backupData.getDrinkTypeList()) {
                    synchronized (DrinksRepository.class) {
                        drinksDao.insertDrink(drinks);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                try {
                    synchronized (DrinksRepository.class) {
                        drinksDao.deleteAll();
                        Unit unit = Unit.INSTANCE;
                    }
                    new Thread(new DeferredTask(1)).start();
                } catch (Exception e32) {
                    e32.printStackTrace();
                }
            }
        }
        if (AppHelper.isNotNullOrEmpty(backupData.getAchievementList())) {
            AchievementDao dataDao = DataRepository.Companion.getInstance(context).dataDao();
            Iterable iterable = dataDao.getAll();
            // Backed-up achievements that already exist locally are stored as reached
            for (Achievement achievement : backupData.getAchievementList()) {
                Iterator iterator = iterable.iterator();
                Object match = null;
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((Achievement) next).getId(), achievement.getId())) {
                            match = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (((Achievement) match) != null) {
                    achievement.setReach(true);
                    try {
                        synchronized (DataRepository.class) {
                            dataDao.update(achievement);
                            Unit unit = Unit.INSTANCE;
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
            Analytics.trackEvent(AppHelper.decode("", ""));
        }
        if (AppHelper.isNotNullOrEmpty(backupData.getFixedTimeList())) {
            FixedTimeDao statsDao = DataRepository.Companion.getInstance(context).statsDao();
            try {
                statsDao.deleteAll();
                for (FixedTime fixedTime : backupData.getFixedTimeList()) {
                    synchronized (DataRepository.class) {
                        statsDao.insertFixedTime(fixedTime);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
    }

    @Override
    public final void run() {
        int i;
        int kind = this.type;
        boolean z = true;
        switch (kind) {
            case 9:
                updateDrink();
                return;
            case 10:
                HistoryDetailActivity historyActivity = (HistoryDetailActivity) this.target;
                Ref.ObjectRef listRef = (Ref.ObjectRef) this.argument;
                Intrinsics.checkNotNullParameter(historyActivity, AppHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(listRef, AppHelper.decode("", ""));
                WaterRecordAdapter recordsAdapter = historyActivity.adapter;
                if (recordsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decode("", ""));
                    throw null;
                }
                recordsAdapter.update((List) listRef.element);
                historyActivity.updateEmptyState((List) listRef.element);
                return;
            case 11:
                TodayFragment fragment = (TodayFragment) this.target;
                Ref.ObjectRef drinkRef = (Ref.ObjectRef) this.argument;
                Intrinsics.checkNotNullParameter(fragment, AppHelper.decode("", ""));
                Intrinsics.checkNotNullParameter(drinkRef, AppHelper.decode("", ""));
                fragment.saveDrink((Drinks) drinkRef.element);
                return;
            default:
                restoreBackup();
                return;
        }
    }

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
