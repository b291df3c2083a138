/*
 * Runs one of several unrelated jobs chosen by the integer tag, casting target to the type that
 * job expects. Jobs that read or write cups through a CupsDao finish by passing a runnable to
 * their activity's runOnUiThread, which hands the view update to the main thread. The other jobs
 * set up views, finish an activity, send an analytics event or cancel a countdown. Tags 0, 2 and 3
 * do nothing, and tag 1 or any unlisted tag falls into the default branch. A caller must pair each
 * tag with the matching target type, or the cast throws ClassCastException.
 */
package app.media;

// Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
/*
import android.content.Context;
*/

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
/*
import com.my.target.common.MyTargetContentProvider;
import com.my.target.s1_2;
import com.my.target.w0_2;
*/

import app.dao.CupsDao;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;

import analytics.Analytics;

import app.handlers.DrinksSelectRunnable;

import app.adapter.FixedTimeAdapter;

import overlay.CountdownController;

import app.history.FixedReminderFragment;
import app.history.TodayFragment;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

// Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
/*
import renbezo.view.TaskExecutor;

import pf.InitState;

import app.background.ContextRunnable;
*/

import app.helper.AppHelper;

import java.util.ArrayList;
import java.util.List;
// Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
/*
import java.util.concurrent.atomic.AtomicBoolean;
*/

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run.
     */
    public final int tag;
    /**
     * Each branch that does work passes it to Intrinsics.checkNotNullParameter, which throws if it
     * is null.
     */
    public final Object target;

    public TaskRunnable(Object obj, int tag) {
        this.tag = tag;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (tag) {
            // No work for tag 0; the break leaves run directly.
            case 0:
                // Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
                /*
                Loader loader = (Loader) target;
                loader.ready = true;
                loader.load();
                break;
                */
                break;
            case 2:
                // Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
                /*
                MyTargetContentProvider myTargetContentProvider = (MyTargetContentProvider) target;
                int i2 = MyTargetContentProvider.b;
                myTargetContentProvider.getClass();
                try {
                    Context context = myTargetContentProvider.getContext();
                    Integer num = (Integer) context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get("com.my.target.autoInitMode");
                    if (num == null || num.intValue() != 0) {
                        AppHelper.logInfo("Start autoinitialization");
                        AtomicBoolean initFlag = InitState.initialized;
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext == null) {
                            AppHelper.logInfo("MyTarget cannot be initialized due to a null application context");
                        } else if (InitState.initialized.compareAndSet(false, true)) {
                            AppHelper.logInfo("MyTarget initialization");
                            TaskExecutor.execute(new ContextRunnable(applicationContext, 4));
                        }
                    }
                } catch (Throwable th) {
                    AppHelper.logInfo("Autoinitialization failed - " + th.getMessage());
                }
                return;
                */
                return;
            case 3:
                // Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
                /*
                s1_2 adController = (s1_2) this.target;
                if (adController.w) {
                    adController.k();
                    w0_2 adDelegate = adController.d;
                    adDelegate.e(false);
                    adDelegate.f();
                    adController.w = false;
                    return;
                }
                return;
                */
                return;
            case 4:
                // Sets up the drinks grid on the RecyclerView found by id: two columns first, then
                // the adapter from adapter$delegate, then its item click listener.
                DrinksEditActivity drinksEditActivity = (DrinksEditActivity) target;
                Intrinsics.checkNotNullParameter(drinksEditActivity, AppHelper.decodeString("", ""));
                RecyclerView rvDrinks = (RecyclerView) drinksEditActivity.findCachedView(R.id.rvDrinks);
                rvDrinks.setLayoutManager(new GridLayoutManager(drinksEditActivity, 2));
                ((RecyclerView) drinksEditActivity.findCachedView(R.id.rvDrinks)).setAdapter((DrinksEditActivity.DrinksAdapter) drinksEditActivity.adapter$delegate.getValue());
                ((DrinksEditActivity.DrinksAdapter) drinksEditActivity.adapter$delegate.getValue()).setOnItemClickListener(new app.handlers.DrinksEditItemClickListener(drinksEditActivity));
                break;
            case 5:
                DrinksSelectActivity drinksSelectActivity = (DrinksSelectActivity) target;
                Intrinsics.checkNotNullParameter(drinksSelectActivity, AppHelper.decodeString("", ""));
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
                // null after it is never reached. The same guard protects every unset-property
                // read below.
                CupsDao cupsDao = drinksSelectActivity.cupsDao;
                if (cupsDao == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                ArrayList<Cups> allRecords = cupsDao.getAll();
                CupsDao cupsDao2 = drinksSelectActivity.cupsDao;
                if (cupsDao2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                UserPreferences userPreferences = UserPreferences.INSTANCE;
                userPreferences.getClass();
                // Looks up the cup whose id is saved in UserPreferences.cupsId.
                Cups byId = cupsDao2.getById(((Number) UserPreferences.cupsId.getValue(userPreferences, UserPreferences.propertyDelegates[9])).intValue());
                // The saved cup is kept only when it exists and its amount equals the stored
                // capacity. For example, capacity 250 with a saved cup of 300 falls through: cup
                // 0, or a new Cups, becomes tempCup with amount 250, and 250 is sent through
                // sendSaveMessage.
                if (byId == null || byId.getAmount() != userPreferences.getCapacity()) {
                    CupsDao cupsDao3 = drinksSelectActivity.cupsDao;
                    if (cupsDao3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                    Cups byId2 = cupsDao3.getById(0);
                    if (byId2 == null) {
                        byId2 = new Cups();
                    }
                    drinksSelectActivity.tempCup = byId2;
                    byId2.setAmount(userPreferences.getCapacity());
                    drinksSelectActivity.sendSaveMessage(userPreferences.getCapacity());
                    byId = drinksSelectActivity.tempCup;
                }
                drinksSelectActivity.selectedCup = byId;
                // cupList is refilled in place, not replaced, so any object holding this same list
                // sees the new records.
                ArrayList<Cups> arrayList = drinksSelectActivity.cupList;
                if (arrayList.size() > 0) {
                    arrayList.clear();
                }
                arrayList.addAll(allRecords);
                // The view refresh is posted to the main thread only after selectedCup and cupList
                // are set.
                drinksSelectActivity.runOnUiThread(new DrinksSelectRunnable(drinksSelectActivity, 1));
                return;
            case 6:
                EditCupActivity editCupActivity = (EditCupActivity) target;
                Intrinsics.checkNotNullParameter(editCupActivity, AppHelper.decodeString("", ""));
                // A non-empty editAction adds the cup as a new record; a null or empty one updates
                // the existing record.
                String str = editCupActivity.editAction;
                if (str != null && str.length() != 0) {
                    Cups cups = editCupActivity.cup;
                    if (cups == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                    // New cups go to the end: with 4 stored records the location becomes 5.
                    cups.setLocation(CupsRepository.Companion.getInstance(editCupActivity).cupsDao().countRecords() + 1);
                    // Insert and update both lock on CupsRepository.class, so they cannot overlap
                    // with other code that synchronizes on the same class.
                    synchronized (CupsRepository.class) {
                        CupsDao cupsDao4 = CupsRepository.Companion.getInstance(editCupActivity).cupsDao();
                        Cups cups2 = editCupActivity.cup;
                        if (cups2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        cupsDao4.insertAndReturnId(cups2);
                    }
                    String decodeString = AppHelper.decodeString("", "");
                    Cups cups3 = editCupActivity.cup;
                    if (cups3 != null) {
                        // The analytics event carries the new cup's amount as formatted by
                        // UnitFormatter.
                        Analytics.logEvent(decodeString, UnitFormatter.formatAmount(editCupActivity, cups3.getAmount()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                } else {
                    synchronized (CupsRepository.class) {
                        CupsDao cupsDao5 = CupsRepository.Companion.getInstance(editCupActivity).cupsDao();
                        Cups cups4 = editCupActivity.cup;
                        if (cups4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        cupsDao5.update(cups4);
                        kotlin.Unit done = kotlin.Unit.INSTANCE;
                    }
                    // For an update, the event text is the original amount, then a further string,
                    // then the new amount, with both amounts formatted by UnitFormatter.
                    StringBuilder sbAppend = new StringBuilder().append(UnitFormatter.formatAmount(editCupActivity, editCupActivity.originalAmount)).append(AppHelper.decodeString("", ""));
                    Cups cups5 = editCupActivity.cup;
                    if (cups5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                    StringBuilder sbAppend2 = sbAppend.append(UnitFormatter.formatAmount(editCupActivity, cups5.getAmount()));
                    String decodeString2 = AppHelper.decodeString("", "");
                    String string = sbAppend2.toString();
                    Intrinsics.checkNotNullExpressionValue(string, AppHelper.decodeString("", ""));
                    Analytics.logEvent(decodeString2, string);
                }
                // Runs after either branch and posts the follow-up work to the main thread.
                editCupActivity.runOnUiThread(new app.handlers.EditCupRunnable(editCupActivity, 4));
                return;
            case 7:
                EditDrinksActivity editDrinksActivity = (EditDrinksActivity) target;
                Intrinsics.checkNotNullParameter(editDrinksActivity, AppHelper.decodeString("", ""));
                // Result code 200 is set for the caller before the activity closes.
                editDrinksActivity.setResult(200);
                editDrinksActivity.finish();
                return;
            case 8:
                MyCupsActivity myCupsActivity = (MyCupsActivity) target;
                Intrinsics.checkNotNullParameter(myCupsActivity, AppHelper.decodeString("", ""));
                // The list is held in a Ref.ObjectRef so the runnable posted to the main thread
                // receives it through that holder.
                Ref.ObjectRef<List<Cups>> dialogRef = new Ref.ObjectRef<>();
                CupsDao cupsDao6 = myCupsActivity.viewModel;
                if (cupsDao6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                dialogRef.element = ((ArrayList) cupsDao6.getAll());
                myCupsActivity.runOnUiThread(new controller.CupsListUpdate(5, myCupsActivity, dialogRef));
                return;
            case 9:
                Achievement achievement = (Achievement) target;
                Intrinsics.checkNotNullParameter(achievement, AppHelper.decodeString("", ""));
                Analytics.trackEvent(AppHelper.decodeString("", ""), achievement);
                return;
            case 10:
                FixedReminderFragment fixedReminderFragment = (FixedReminderFragment) target;
                Intrinsics.checkNotNullParameter(fixedReminderFragment, AppHelper.decodeString("", ""));
                FixedTimeAdapter timeAdapter = fixedReminderFragment.timeAdapter;
                if (timeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                ArrayList<FixedTime> items = fixedReminderFragment.times;
                List<FixedTime> list = timeAdapter.items;
                // The old list is cleared only when it is a different object; clearing it when it
                // is already the fragment's times would empty the data about to be shown.
                if (list != null && list != items && list.size() > 0) {
                    timeAdapter.items.clear();
                }
                // The adapter now shares the fragment's list object, so later changes to times
                // reach it without another assignment.
                timeAdapter.items = items;
                timeAdapter.notifyDataSetChanged();
                // Runs only after the adapter holds the new list and has been notified.
                fixedReminderFragment.updateSelectedCount();
                return;
            default:
                // Tag 1 and any tag without its own case end here, so they need a TodayFragment
                // target.
                TodayFragment todayFragment = (TodayFragment) target;
                Intrinsics.checkNotNullParameter(todayFragment, AppHelper.decodeString("", ""));
                CountdownController countdownController = todayFragment.countdown;
                // A null countdown is allowed: nothing is cancelled and run simply returns.
                if (countdownController != null) {
                    countdownController.cancel();
                    return;
                }
                return;
        }
    }
}
