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
// Library internals merged in by the shrinker (ExoPlayer, Firebase): no app code reaches this; kept as written, not compiled.
/*
import android.database.SQLException;
import android.media.MediaCodec;
import android.os.Looper;
import android.util.Log;
*/
import android.widget.Switch;

// Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
/*
import java.util.Arrays;
*/
import java.util.Iterator;
import java.util.List;
// Library internals merged in by the shrinker (ExoPlayer, Firebase): no app code reaches this; kept as written, not compiled.
/*
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
*/

// Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
/*
import app.task.c1_2;
import app.task.d0_2;
import app.task.g1_2;
import app.task.k0_2;
import app.task.m0_2;
import app.task.q1_2;
*/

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
            // Backed-up achievements that already exist locally are stored as reached when the backup or this device reached them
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
                    achievement.setReach(achievement.getReach() || ((Achievement) match).getReach());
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
            case 0:
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                d0_2 handler = (d0_2) this.target;
                k0_2.d_2 result = (k0_2.d_2) this.argument;
                int remaining = handler.C -= result.c;
                if (result.d) {
                    handler.D = result.e;
                    handler.E = true;
                }
                if (result.f) {
                    handler.F = result.g;
                }
                if (remaining == 0) {
                    q1_2 currentTimeline = result.b.a;
                    if (!handler.c0_2.a.p() && currentTimeline.p()) {
                        handler.d0 = -1;
                        handler.e0 = 0L;
                    }
                    if (!currentTimeline.p()) {
                        List asList = Arrays.asList(((g1_2) currentTimeline).r);
                        Analytics.checkState(asList.size() == handler.n.size());
                        for (i = 0; i < asList.size(); i++) {
                            ((d0_2.d_2) handler.n.get(i)).b = (q1_2) asList.get(i);
                        }
                    }
                    long contentPositionUs = -9223372036854775807L;
                    if (handler.E) {
                        if (result.b.b.equals(handler.c0_2.b) && result.b.d == handler.c0_2.s) {
                            z = false;
                        }
                        if (z) {
                            if (!currentTimeline.p() && !result.b.b.a()) {
                                c1_2 playbackInfo = result.b;
                                q8.n_2 periodId = playbackInfo.b;
                                long positionUs = playbackInfo.d;
                                Object uid = periodId.a;
                                q1_2.b_2 period = handler.m;
                                currentTimeline.g(uid, period);
                                contentPositionUs = positionUs + period.e;
                            } else {
                                contentPositionUs = result.b.d;
                            }
                        }
                    } else {
                        z = false;
                    }
                    handler.E = false;
                    handler.M(result.b, 1, handler.F, z, handler.D, contentPositionUs);
                }
                return;
                */
                return;
            case 1:
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                r7.l_2.a_2 dispatcher = (r7.l_2.a_2) this.target;
                s7.d_2 event = (s7.d_2) this.argument;
                dispatcher.getClass();
                int value = h9.a0_2.a;
                dispatcher.b.p(event);
                return;
                */
                return;
            case 2:
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                t7.b_2.d_2 binding = (t7.b_2.d_2) this.target;
                m0_2 param = (m0_2) this.argument;
                t7.b_2 loader = binding.this$0;
                if (loader.p != 0 && !binding.c) {
                    Looper looper = loader.t;
                    looper.getClass();
                    binding.b = loader.f(looper, binding.a, param, false);
                    loader.n.add(binding);
                    return;
                }
                return;
                */
                return;
            case 3:
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                t7.j.a_2 pendingEvent = (t7.j.a_2) this.target;
                ((t7.j) this.argument).g(pendingEvent.a, pendingEvent.b);
                return;
                */
                return;
            case 4:
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                f8.f gate = (f8.f) this.target;
                MediaCodec mediaCodec = (MediaCodec) this.argument;
                synchronized (gate.a) {
                    if (gate.l) {
                        return;
                    }
                    long pending = gate.k - 1;
                    gate.k = pending;
                    if (pending > 0) {
                        return;
                    }
                    if (pending < 0) {
                        gate.c(new IllegalStateException());
                    } else {
                        gate.b();
                        if (mediaCodec != null) {
                            try {
                                mediaCodec.start();
                            } catch (IllegalStateException e) {
                                gate.c(e);
                            } catch (Exception e2) {
                                gate.c(new IllegalStateException(e2));
                            }
                        }
                    }
                }
                return;
                */
                return;
            case 5:
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                h9.p_2 message = (h9.p_2) this.target;
                ((h9.p_2.a_2) this.argument).a(message.b());
                return;
                */
                return;
            case 6:
                // Library internals merged in by the shrinker (Firebase components): no app code reaches this; kept as written, not compiled.
                /*
                Map.Entry entry = (Map.Entry) this.target;
                ee.a_2 componentEvent = (ee.a_2) this.argument;
                ((ee.b_2) entry.getKey()).a(componentEvent);
                return;
                */
                return;
            case 7:
                // Library internals merged in by the shrinker (Firebase): no app code reaches this; kept as written, not compiled.
                /*
                kd.n_2 task = (kd.n_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                Semaphore semaphore = task.b;
                try {
                    runnable.run();
                    return;
                } finally {
                    semaphore.release();
                    task.a();
                }
                */
                return;
            case 8:
                // Library internals merged in by the shrinker (Firebase Crashlytics): no app code reaches this; kept as written, not compiled.
                /*
                vd.c_2 queue = (vd.c_2) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                queue.getClass();
                try {
                    d6.f<rd.b0_2> transport = queue.h;
                    d6.d_2 priority = d6.d_2.HIGHEST;
                    if (transport instanceof g6.v_2) {
                        g6.j transportContext = ((g6.v_2) transport).a.e(priority);
                        g6.x_2.a().d.a(transportContext, 1);
                    } else {
                        String tag = k6.a_2.c("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException e3) {
                }
                latch.countDown();
                return;
                */
                return;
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
