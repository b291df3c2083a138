/*
 * Runs one of several small UI and background jobs, chosen by an integer kind, on a target object
 * fixed at construction. Each branch casts the target to the class it expects. A caller builds the
 * task with a target and kind, then hands it to a thread, handler or runOnUiThread. run() then
 * does one of these: returns at once for kinds 0 to 4, does nothing beyond a null check for kind
 * 10, deletes the current cup, wires the drinks grid, shows a battery guide once, refreshes a
 * reminder fragment, starts splash threads, or advances the new-user guide. Any other kind shrinks
 * the today screen's drop and add button on small displays.
 */
package app.background;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import app.history.AnimationEndListener;
import app.history.GuideFragment;
import app.history.GuideIntervalFragment;
import app.history.TodayFragment;

import app.task.SoundSelectListener;
/* imports of the library-internal code kept in comments below
import task.TaskWorker;
*/

/* imports of the library-internal code kept in comments below
import media.MediaHost;
import media.MediaPlayerWrapper;
*/

import app.dao.CupsDao;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;

import app.handlers.EditCupRunnable;
import app.dialog2.BadgeDialog;
/* support.SupportHelper is not in the first commit, and nothing there tells what its update(0) does: see kind 10
import support.SupportHelper;
*/
import app.log.Log2;
import app.helper.AppHelper;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.chibatching.kotpref.pref.AbstractPref;
import kotlin.reflect.KProperty;
import permission.BatteryGuideHelper;
/* imports of the library-internal code kept in comments below
import messaging.ProxyNotificationTask;
*/

import java.util.Collections;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MainActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.SplashActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.WindowFocusWaiter;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DrinkWaterAnimView;

/**
 * Pairs an untyped target with a kind selector. The target's runtime class must match the class
 * the chosen branch casts it to, or run() throws ClassCastException before doing any work.
 */
public final class DispatchTask implements Runnable {
    /**
     * Kinds 5 and up pass this to Kotlin's not-null check, which throws if it is null; kinds 0 to
     * 4 never touch it.
     */
    public final Object target;
    /**
     * Kinds 0 to 11 have their own cases. Every other value, negatives included, falls to the
     * default branch that resizes the today screen.
     */
    public final int kind;

    /**
     * Deletes the activity's current cup only when the DAO holds more than one cup, so with one or
     * zero cups stored nothing happens. After the delete it posts an EditCupRunnable with selector
     * 1 to the UI thread and logs an analytics event carrying the cup's amount.
     */
    private final void removeCup() {
        EditCupActivity editCupActivity = (EditCupActivity) this.target;
        int defaultIndex = EditCupActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(editCupActivity, AppHelper.decodeString("", ""));
        CupsDao cupsDao = editCupActivity.cupsDao;
        // cupsDao is a late-initialised property. If it is still unset, Kotlin's helper throws
        // UninitializedPropertyAccessException; the following throw null only satisfies the
        // compiler, since the helper never returns.
        if (cupsDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        } else if (cupsDao.getAll().size() > 1) {
            // Locking CupsRepository.class serialises this delete with any other code that locks
            // the same class. The DAO and cup are read again inside the lock rather than reusing
            // the earlier read.
            synchronized (CupsRepository.class) {
                CupsDao cupsDao2 = editCupActivity.cupsDao;
                if (cupsDao2 != null) {
                    Cups cups = editCupActivity.cup;
                    if (cups != null) {
                        cupsDao2.delete(cups);
                        Unit unit = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
            }
            // Runs after the synchronized block ends, so the UI work happens only once the delete
            // has returned and the lock is released.
            editCupActivity.runOnUiThread(new EditCupRunnable(editCupActivity, 1));
            String eventName = AppHelper.decodeString("", "");
            Cups cups2 = editCupActivity.cup;
            if (cups2 != null) {
                // The cup field is read after the delete. The logged amount is therefore that of
                // the cup just removed, passed through UnitFormatter with the activity as context.
                Analytics.logEvent(eventName, UnitFormatter.formatAmount(editCupActivity, cups2.getAmount()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
        }
    }

    /**
     * Each branch casts the target itself. A kind/target mismatch shows up as ClassCastException
     * at the first line of that branch.
     */
    @Override
    public final void run() {
        boolean proxySupported;
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return; // kinds 0-4 are library internals merged in by the shrinker (a weight-picker wait, Room's placeholder, a task worker,
                // a media player stop, Firebase Messaging's proxy-notification set-up): no app code posts them and their classes are not
                // in the build; their code stays below, out of the build
                /*
                WeightPickedListener weightPickedListener = (WeightPickedListener) obj;
                synchronized (weightPickedListener) {
                    weightPickedListener.pending = false;
                    weightPickedListener.callback.dispatch();
                }
                return;
            case 1:
                ((PlaceholderTask) obj).getClass();
                Collections.emptyList();
                throw null;
            case 2:
                int taskDefault = TaskWorker.Constants.DEFAULT;
                ((TaskWorker) obj).execute();
                return;
            case 3:
                ((MediaPlayerWrapper) ((MediaHost.Player) obj)).stop();
                return;
            case 4:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj;
                Context context = firebaseMessaging.d;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                if (applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                boolean delegationEnabled = true;
                try {
                    Context applicationContext2 = context.getApplicationContext();
                    PackageManager packageManager = applicationContext2.getPackageManager();
                    if (packageManager != null) {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), 128);
                        if (applicationInfo != null) {
                            BaseBundle metaData = applicationInfo.metaData;
                            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    // delegation stays enabled
                }
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 29) {
                    proxySupported = false;
                } else {
                    proxySupported = true;
                }
                if (!proxySupported) {
                    Tasks.forResult((Object) null);
                } else {
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    new ProxyNotificationTask(context, delegationEnabled, taskCompletionSource).run();
                    taskCompletionSource.getTask();
                }
                return;
                */
            case 5:
                // GridLayoutManager gets span count 2, orientation 0 (horizontal) and no reversal.
                // The drinks therefore fill two rows that scroll sideways.
                DrinksSelectActivity drinksSelectActivity = (DrinksSelectActivity) obj;
                int drinksIndex = DrinksSelectActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(drinksSelectActivity, AppHelper.decodeString("", ""));
                ((RecyclerView) drinksSelectActivity.getView(R.id.rvDrinks)).setLayoutManager(new GridLayoutManager(drinksSelectActivity, 2, 0, false));
                ((RecyclerView) drinksSelectActivity.getView(R.id.rvDrinks)).setAdapter((DrinksSelectActivity.DrinksAdapter) drinksSelectActivity.drinksAdapter.getValue());
                ((DrinksSelectActivity.DrinksAdapter) drinksSelectActivity.drinksAdapter.getValue()).setOnItemClickListener(new SoundSelectListener(drinksSelectActivity, 8));
                // The item click listener is a SoundSelectListener bound to this activity with
                // selector 8.
                return;
            case 6:
                removeCup();
                return;
            case 7:
                // Shows the battery guide at most once. It shows only when BatteryGuideHelper
                // reports it is needed and the ratedApp preference still reads false. The same
                // KProperty from index 31 is used for both the read and the write, so setting it
                // to true right after the guide makes later runs skip it.
                MainActivity mainActivity = (MainActivity) obj;
                String mainTag = MainActivity.TAG;
                Intrinsics.checkNotNullParameter(mainActivity, AppHelper.decodeString("", ""));
                if (BatteryGuideHelper.isBatteryGuideNeeded(mainActivity)) {
                    UserPreferences userPreferences = UserPreferences.INSTANCE;
                    userPreferences.getClass();
                    AbstractPref kotprefPreference = UserPreferences.ratedApp;
                    KProperty<Object>[] propertyRefs = UserPreferences.propertyDelegates;
                    if (!((Boolean) kotprefPreference.getValue(userPreferences, propertyRefs[31])).booleanValue()) {
                        BatteryGuideHelper.showGuide(mainActivity, AppHelper.decodeString("", ""));
                        kotprefPreference.setValue(userPreferences, propertyRefs[31], Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Refreshes only while the activity is not paused. The fragment lookup, not-null
                // check or cast can fail, for example on an empty fragment list or a first
                // fragment of another class. Such an exception is logged at debug level and
                // swallowed.
                ReminderActivity reminderActivity = (ReminderActivity) obj;
                int reminderIndex = ReminderActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(reminderActivity, AppHelper.decodeString("", ""));
                if (!reminderActivity.paused) {
                    try {
                        Object fragment = reminderActivity.getFragments().get(0);
                        Intrinsics.checkNotNull(fragment, AppHelper.decodeString("", ""));
                        ((GuideIntervalFragment) fragment).refresh();
                        return;
                    } catch (Exception e) {
                        Log2.forestLogger.debug(String.valueOf(e.getMessage()), new Object[0]);
                        return;
                    }
                } else {
                    return;
                }
            // Starts two threads at once: a plain Thread running DelayedAchievementTask with
            // selector 12, and a BackgroundThread wrapping a WindowFocusWaiter. run() returns
            // without waiting for either.
            case 9:
                SplashActivity splashActivity = (SplashActivity) obj;
                int splashIndex = SplashActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(splashActivity, AppHelper.decodeString("", ""));
                new Thread(new DelayedAchievementTask(splashActivity, 12)).start();
                new BackgroundThread(new WindowFocusWaiter(splashActivity)).start();
                return;
            case 10:
                BadgeDialog badgeDialog = (BadgeDialog) obj;
                int badgeIndex = BadgeDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(badgeDialog, AppHelper.decodeString("", ""));
                // support.SupportHelper is not in the first commit, and no caller, name or comment tells what its update(0) does:
                // the call stays here, out of the build
                /*
                SupportHelper.of(badgeDialog.getContext()).update(0);
                */
                return;
            // Advances the new-user guide by one page through the fragment's host activity. If the
            // fragment has no host, or the host is another activity class, the exception is
            // printed and ignored.
            case 11:
                GuideFragment guideFragment = (GuideFragment) obj;
                int guideIndex = AnimationEndListener.defaultIndex;
                Intrinsics.checkNotNullParameter(guideFragment, AppHelper.decodeString("", ""));
                try {
                    Object hostActivity = guideFragment.getActivity();
                    Intrinsics.checkNotNull(hostActivity, AppHelper.decodeString("", ""));
                    ((NewUserGuideActivity) hostActivity).showNextPage();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Reached by every kind not matched above. It acts only while the fragment is added,
            // so a detached fragment is left untouched.
            default:
                TodayFragment todayFragment = (TodayFragment) obj;
                int todayIndex = TodayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(todayFragment, AppHelper.decodeString("", ""));
                if (todayFragment.isAdded()) {
                    Context appContext = AppHelper.getAppContext();
                    Intrinsics.checkNotNullParameter(appContext, AppHelper.decodeString("", ""));
                    AppHelper.decodeString("", "");
                    // The window service is looked up by a decoded name and cast to WindowManager.
                    // The not-null check throws if the lookup returns null.
                    Object systemService = appContext.getSystemService(AppHelper.decodeString("", ""));
                    Intrinsics.checkNotNull(systemService, AppHelper.decodeString("", ""));
                    WindowManager windowManager = (WindowManager) systemService;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    Point point = new Point();
                    int screenWidth = displayMetrics.widthPixels;
                    point.x = screenWidth;
                    point.y = displayMetrics.heightPixels;
                    // Screens wider than 1440 pixels skip the test below and always get the
                    // compact sizes. For example, a 1080-pixel-wide screen is tested, while a
                    // 1600-pixel one is resized straight away.
                    if (screenWidth <= 1440) {
                        // Smaller screens only get the compact layout when they count as small
                        boolean smallScreen = true;
                        Context fragmentContext = todayFragment.requireContext();
                        Intrinsics.checkNotNullParameter(fragmentContext, AppHelper.decodeString("", ""));
                        try {
                            int smallestWidthDp = Resources.getSystem().getConfiguration().smallestScreenWidthDp;
                            float density = Resources.getSystem().getDisplayMetrics().density;
                            int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                            int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                            // A screen counts as small at once if all four limits hold: smallest
                            // width at most 360 dp, density at most 2.0, width at most 720 pixels
                            // and height at most 1280 pixels. Otherwise it is still small if its
                            // pixel height is below the dp_700 dimension. Writing !(density <=
                            // 2.0f) makes a NaN density fail that limit. Example: 720x1280 at
                            // density 2.0 and 360 dp is small at once; 1080x2340 at 2.75 is small
                            // only if 2340 is under dp_700.
                            if (smallestWidthDp > 360 || !(density <= 2.0f) || widthPixels > 720 || heightPixels > 1280) {
                                AppHelper.decodeString("", "");
                                Resources system = Resources.getSystem();
                                if (!(system.getDisplayMetrics().heightPixels < fragmentContext.getResources().getDimensionPixelOffset(R.dimen.dp_700))) {
                                    smallScreen = false;
                                }
                            }
                        } catch (Throwable th) {
                            smallScreen = false;
                        }
                        if (!smallScreen) {
                            return;
                        }
                    }
                    // Edits the existing LayoutParams and sets them back so each view requests a
                    // new layout. Sizes: the drop background becomes cm_dp_154 by cm_dp_200, the
                    // add button background height dp_40, its label sp_18 in raw pixels (unit 0 is
                    // TypedValue.COMPLEX_UNIT_PX), and its icon dp_20 square.
                    try {
                        ViewGroup.LayoutParams layoutParams = ((DrinkWaterAnimView) todayFragment.findView(R.id.iv_drop_bg)).getLayoutParams();
                        layoutParams.width = todayFragment.getResources().getDimensionPixelOffset(R.dimen.cm_dp_154);
                        layoutParams.height = todayFragment.getResources().getDimensionPixelOffset(R.dimen.cm_dp_200);
                        ((DrinkWaterAnimView) todayFragment.findView(R.id.iv_drop_bg)).setLayoutParams(layoutParams);
                        View findView = todayFragment.findView(R.id.bg_add_btn);
                        Intrinsics.checkNotNullExpressionValue(findView, AppHelper.decodeString("", ""));
                        ViewGroup.LayoutParams layoutParams2 = findView.getLayoutParams();
                        if (layoutParams2 != null) {
                            // The casts assume both views sit in a ConstraintLayout. Null params
                            // or another class throws, and the catch below prints it; sizes
                            // already applied above stay in place.
                            ViewGroup.MarginLayoutParams buttonParams = (ConstraintLayout.LayoutParams) layoutParams2;
                            buttonParams.height = todayFragment.getResources().getDimensionPixelOffset(R.dimen.dp_40);
                            findView.setLayoutParams(buttonParams);
                            ((TextView) todayFragment.findView(R.id.tv_add_btn)).setTextSize(0, (float) todayFragment.getResources().getDimensionPixelSize(R.dimen.sp_18));
                            ImageView imageView = (ImageView) todayFragment.findView(R.id.iv_add_btn);
                            Intrinsics.checkNotNullExpressionValue(imageView, AppHelper.decodeString("", ""));
                            ViewGroup.LayoutParams layoutParams3 = imageView.getLayoutParams();
                            if (layoutParams3 != null) {
                                ViewGroup.MarginLayoutParams iconParams = (ConstraintLayout.LayoutParams) layoutParams3;
                                iconParams.width = todayFragment.getResources().getDimensionPixelOffset(R.dimen.dp_20);
                                iconParams.height = todayFragment.getResources().getDimensionPixelOffset(R.dimen.dp_20);
                                imageView.setLayoutParams(iconParams);
                                return;
                            }
                            throw new NullPointerException(AppHelper.decodeString("", ""));
                        }
                        throw new NullPointerException(AppHelper.decodeString("", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Stores target and kind without checks. Validation happens per branch when run() executes.
     */
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
