/*
 * Runs the today screen of the water tracker: a wave drop fills toward the daily goal, and the
 * cup, drink and date labels are kept current. Views are reached through findView, which uses a
 * per-id cache that onDestroyView clears. initViews fetches the DAOs, initData fills the header
 * and starts background loads, and animateWaterLevel drives the wave and text animations.
 * animateWaterLevel also installs a DrinkWaterListener, which later updates the progress and
 * re-enables the add button. Adding water disables that button and runs DrinkRecordTask on a new
 * thread, while onEvent reacts to named events by redrawing the level, refreshing the goal text or
 * reloading data.
 */
package app.history;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;

import analytics.Analytics;
import ui.base.CallbackFragment;
import overlay.CountdownController;
import database.AppDatabase;
import dates.DateUtils;
import deferred.DeferredTask;
import prefs.GoalPrefs;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import app.dao.CupsDao;
import app.dao.DrinksDao;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import app.background.ActionRunnable;
import app.background.ArgTask;
import app.background.BackgroundTask;
import app.background.DispatchTask;
import app.background.ReloadTask;
import app.util.CommonUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DrinkWaterAnimView;
import app.ui.widget.AnimEndListener;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.WaveView;

public final class TodayFragment extends CallbackFragment {
    /**
     * Maps view ids to views for findView. It is cleared in onDestroyView so that views from a
     * destroyed hierarchy are not returned after the view is recreated.
     */
    public final LinkedHashMap<Integer, View> viewCache;

    public CupsDao cupDao;
    public DrinksDao drinkDao;
    public WaterRecordDao recordDao;

    /**
     * Countdown for edit mode. It is stopped when the fragment is hidden while the countdown runs,
     * or when back is pressed in edit mode.
     */
    public CountdownController countdown;
    /**
     * The day that the header and the totals refer to; onResume moves it to the current time once
     * the formatted date differs.
     */
    public long currentDay = System.currentTimeMillis();

    public static final int DEFAULT_INDEX = 0;

    /**
     * With isDrinkWater set, the drop refills from empty to the stored total. Otherwise cupAmount
     * is animated on top of the stored total, and EnableAddButtonTask adds it to the total
     * afterwards. A call with 0 and false just redraws the current level.
     */
    public final void animateWaterLevel(int cupAmount, boolean isDrinkWater) {
        Ref.IntRef goal = new Ref.IntRef();
        // A stored goal of 0 falls back to 2000, which keeps the ratio and percentage divisions
        // from dividing by zero.
        goal.element = UserPreferences.INSTANCE.getDailyGoal() != 0
                ? UserPreferences.INSTANCE.getDailyGoal() : 2000;

        Ref.IntRef amount = new Ref.IntRef();
        amount.element = isDrinkWater ? UserPreferences.INSTANCE.getCurrentWater() : cupAmount;

        // Example with goal 2000, a stored total of 500 and a cup of 250: with false, offset is
        // 500 and amount is 250, so the wave starts at 0.25 and targets 0.375. With true, offset
        // is 0 and amount is 500, so the wave goes from 0 to 0.25.
        int offset = isDrinkWater ? 0 : UserPreferences.INSTANCE.getCurrentWater();

        DrinkWaterAnimView drinkView = (DrinkWaterAnimView) findView(R.id.iv_drop_bg);
        if (drinkView != null) {
            // The listener shares the goal and amount holders, so it computes its percentage from
            // the same values this animation uses.
            drinkView.setOnDrinkWaterListener(
                    new DrinkWaterListener(goal, this, isDrinkWater, amount));
        }

        DrinkWaterAnimView drinkView2 = (DrinkWaterAnimView) findView(R.id.iv_drop_bg);
        if (drinkView2 != null) {
            int goalVal = goal.element;
            int drinkVal = amount.element;
            try {
                ((WaveView) drinkView2.findViewCached(R.id.waveView))
                        .setWaterLevelRatio((float) offset / goalVal);

                float startRatio = ((WaveView) drinkView2.findViewCached(R.id.waveView)).getWaterLevelRatio();
                float drinkRatio = (float) drinkVal / goalVal;
                float endRatio = startRatio + drinkRatio;

                // The level never goes above 0.93. When the level starts below that, the end value
                // is capped at 0.93 and animated over 1000 ms; when it is already at or above
                // 0.93, the level is pinned there with no animation.
                if (((WaveView) drinkView2.findViewCached(R.id.waveView)).getWaterLevelRatio() < 0.93f) {
                    if (endRatio >= 0.93) {
                        endRatio = 0.93f;
                    }
                    ObjectAnimator anim = ObjectAnimator.ofFloat(
                            (WaveView) drinkView2.findViewCached(R.id.waveView),
                            AppHelper.decodeString("", ""),
                            new float[]{
                                    ((WaveView) drinkView2.findViewCached(R.id.waveView)).getWaterLevelRatio(),
                                    endRatio});
                    anim.setDuration(1000);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.start();
                } else {
                    ((WaveView) drinkView2.findViewCached(R.id.waveView)).setWaterLevelRatio(0.93f);
                }

                // Animate the shown amount from the previous total to the new one
                double startPercent = UnitFormatter.toRatio(offset);
                double endPercent = startPercent
                        + UnitFormatter.toRatio(drinkVal);

                // The text runs from the converted previous total to that value plus the drink. It
                // lasts 900 ms and starts after a 100 ms delay; AnimationUpdateHandler writes each
                // frame and AnimEndListener handles the end.
                ValueAnimator textAnim = ValueAnimator.ofFloat(
                        (float) startPercent, (float) endPercent);
                if (textAnim != null) {
                    textAnim.setDuration(900);
                }
                if (textAnim != null) {
                    textAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                if (textAnim != null) {
                    textAnim.addUpdateListener(
                            new AnimationUpdateHandler(drinkView2, 1));
                }
                if (textAnim != null) {
                    textAnim.addListener(new AnimEndListener(drinkView2));
                }
                if (textAnim != null) {
                    textAnim.setStartDelay(100);
                }
                if (textAnim != null) {
                    textAnim.start();
                }
            } catch (Exception e) {
                // Any failure, such as a missing wave view, is only printed, and the level stays
                // wherever it was last set.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 601 is handled. Its extras carry the chosen cup, the drink and a note, and
        // each is null when no data came back.
        if (requestCode == 601) {
            Cups cups;
            if (data != null) {
                cups = (Cups) data.getParcelableExtra(AppHelper.decodeString("", ""));
            } else {
                cups = null;
            }

            Drinks drinks;
            if (data != null) {
                drinks = (Drinks) data.getParcelableExtra(AppHelper.decodeString("", ""));
            } else {
                drinks = null;
            }

            String note;
            if (data != null) {
                note = data.getStringExtra(AppHelper.decodeString("", ""));
            } else {
                note = null;
            }

            // The selection is applied only when both the cup and the drink arrived; otherwise the
            // result is ignored.
            if (cups != null && drinks != null) {
                {
                    UserPreferences prefs = UserPreferences.INSTANCE;
                    Integer cupId = cups.getId();
                    // A cup without an id is stored as 0, and a drink without an id is stored as
                    // 1.
                    int id = cupId != null ? cupId : 0;
                    // The KProperty at each index is passed to the matching delegate's setValue,
                    // so indexes 9, 10 and 11 must line up with UserPreferences.propertyDelegates.
                    KProperty<?>[] properties = UserPreferences.propertyDelegates;
                    UserPreferences.cupsId.setValue(prefs, properties[9], id);

                    long capacity = cups.getAmount();
                    UserPreferences.capacityPref.setValue(prefs, properties[10], capacity);

                    Integer drinkTypeId = drinks.getId();
                    int drinkId = drinkTypeId != null ? drinkTypeId : 1;
                    UserPreferences.drinkTypeIdPref.setValue(prefs, properties[11], drinkId);

                    ((ImageView) findView(R.id.iv_cup)).setImageResource(
                            AppHelper.getAppContext().getResources().getIdentifier(
                                    drinks.getIcon(),
                                    AppHelper.decodeString("", ""),
                                    AppHelper.getAppContext().getPackageName()));

                    ((TextView) findView(R.id.tv_cup)).setText(
                            AppHelper.getStringResourceByName(requireActivity(), drinks.getName()));

                    TextView volumeView;
                    String volumeStr;
                    // Drink id 1 shows only the cup volume. Any other drink appends its water
                    // share: a cup of 250 with a water percent of 0.8 adds 200, truncated to a
                    // long before formatting.
                    if (drinks.getId() != null && drinks.getId() == 1) {
                        volumeView = (TextView) findView(R.id.tv_cup_volume);
                        volumeStr = UnitFormatter.formatVolume(requireActivity(), cups.getAmount());
                    } else {
                        volumeView = (TextView) findView(R.id.tv_cup_volume);
                        String capacityStr = UnitFormatter.formatVolume(requireActivity(), cups.getAmount());

                        volumeStr = capacityStr
                                + AppHelper.decodeString("", "")
                                + requireActivity().getResources().getString(R.string.type_water)
                                + AppHelper.decodeString("", "")
                                + UnitFormatter.formatVolume(requireActivity(),
                                (long) (drinks.getWaterPercent() * (float) cups.getAmount()))
                                + ")";
                    }
                    volumeView.setText(volumeStr);

                    // A record is added only when the note extra is non-null and non-empty;
                    // otherwise the screen just switches to the new cup and drink.
                    boolean emptyNote = note == null || note.length() == 0;
                    if (!emptyNote) {
                        addWaterRecord();
                    }
                }
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Leaving the screen while the countdown runs puts the edit label back and stops the
        // countdown, so edit mode does not carry over off screen.
        if (hidden) {
            try {
                CountdownController ctrl = this.countdown;
                if (ctrl != null && ctrl.running) {
                    TextView tv = (TextView) findView(R.id.tv_edit);
                    if (tv != null) {
                        tv.setText(getString(R.string.edit));
                    }
                    CountdownController ctrl2 = this.countdown;
                    if (ctrl2 != null) {
                        ctrl2.stop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each time the fragment is shown again, an analytics event is logged.
        if (!hidden) {
            Analytics.logEvent(AppHelper.decodeString("", ""));
        }
    }

    @Override
    public final void initData() {
        CommonUtils.addStatusBarPadding((ConstraintLayout) findView(R.id.ly_root));

        TextView tvTitle = (TextView) findView(R.id.tv_title);
        StringBuilder sb = new StringBuilder();
        sb.append(CommonUtils.formatDateOnly(currentDay));
        sb.append(AppHelper.decodeString("", ""));
        sb.append(CommonUtils.formatDateTimeLong(currentDay));
        // The header holds the short date, a separator and the longer date-time text, all
        // upper-cased.
        String dateStr = sb.toString().toUpperCase();
        Intrinsics.checkNotNullExpressionValue(dateStr, AppHelper.decodeString("", ""));
        tvTitle.setText(dateStr);

        ((TextView) findView(R.id.tv_goal)).setText(
                UnitFormatter.goalText(requireActivity()));

        // loadDayTotals and BackgroundTask code 11 each start their own thread, so neither blocks
        // the UI thread, and the order in which they finish is not fixed.
        loadDayTotals();

        Thread t = new Thread(new BackgroundTask(this, 11));
        t.start();

        // DispatchTask code 12 is queued through the drop view's post, so it runs later on the UI
        // thread; a missing view throws here, and the exception is only printed.
        try {
            ((DrinkWaterAnimView) findView(R.id.iv_drop_bg)).post(new DispatchTask(this, 12));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Analytics.logEvent(AppHelper.decodeString("", ""));
    }

    /**
     * Checks the cache first, then the fragment's root view. Only views that are found get cached,
     * so a missing id is searched again on the next call. Returns null when getView() is null,
     * that is, before the view exists or after it is destroyed.
     */
    public final View findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    public TodayFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Copies the daily goal and the current water total from UserPreferences into the database's
     * goal preferences; because the method is static, it needs no fragment instance.
     */
    public static void syncGoalSettings() {
        AppDatabase db = AppDatabase.Companion.getInstance(AppHelper.getAppContext());
        GoalPrefs goalPrefs = db.goalPrefs;
        UserPreferences prefs = UserPreferences.INSTANCE;
        int goal = prefs.getDailyGoal();
        goalPrefs.setDailyGoal(goal);
        int current = prefs.getCurrentWater();
        goalPrefs.setCurrentWater(current);
    }

    public final void loadDayTotals() {
        Ref.LongRef start = new Ref.LongRef();
        // ArgTask code 6 receives the start and end of currentDay as LongRef holders, so a load
        // after onResume has moved the day covers the new day.
        start.element = DateUtils.getDayStart(currentDay);
        Ref.LongRef end = new Ref.LongRef();
        end.element = DateUtils.getDayEnd(currentDay);
        Thread t = new Thread(new ArgTask(this, start, end, 6));
        t.start();
    }

    public final void saveDrink(Drinks drinks) {
        // Runs ActionRunnable code 11 with the drink on a new thread; onEvent passes null here.
        Thread t = new Thread(new ActionRunnable(11, drinks, this));
        t.start();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        String todayStr = CommonUtils.formatDateDefault(System.currentTimeMillis());
        String storedStr = CommonUtils.formatDateDefault(currentDay);
        // Comparing the formatted dates detects a change of calendar day while the fragment was
        // paused. Only then are the day and the header updated and the change tracked.
        if (!Intrinsics.areEqual(todayStr, storedStr)) {
            currentDay = System.currentTimeMillis();
            TextView tvTitle = (TextView) findView(R.id.tv_title);
            StringBuilder sb = new StringBuilder();
            sb.append(CommonUtils.formatDateOnly(currentDay));
            sb.append(AppHelper.decodeString("", ""));
            sb.append(CommonUtils.formatDateTimeLong(currentDay));
            String dateStr = sb.toString().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(dateStr, AppHelper.decodeString("", ""));
            tvTitle.setText(dateStr);
            Analytics.getInstance().track(AppHelper.decodeString("", ""));
        }
    }

    @Override
    public final boolean onBackPressed() {
        TextView tvEdit = (TextView) findView(R.id.tv_edit);
        // Back is consumed only in edit mode, which is recognised by the edit label reading the
        // close string. In that case the countdown stops and true is returned; otherwise the
        // method returns false.
        boolean isClose = Intrinsics.areEqual(tvEdit.getText(),
                getString(R.string.close));
        if (isClose) {
            CountdownController ctrl = this.countdown;
            if (ctrl != null) {
                ctrl.stop();
            }
        }
        return isClose;
    }

    @Override
    public final void onEvent(String result, Object... eventTypes) {
        Intrinsics.checkNotNullParameter(result,
                AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(eventTypes,
                AppHelper.decodeString("", ""));

        // The hash selects a candidate case and equals confirms it, because different strings can
        // share a hash; a name that matches no case does nothing.
        switch (result.hashCode()) {
            case 1026899293:
                if (!result.equals(AppHelper.decodeString("", ""))) break;
                // animateWaterLevel(0, false) redraws the stored total without adding to it. This
                // case also refreshes the goal text and copies the goal and the total into the
                // database.
                animateWaterLevel(0, false);
                TextView tvGoal = (TextView) findView(R.id.tv_goal);
                tvGoal.setText(UnitFormatter.goalText(requireActivity()));
                syncGoalSettings();
                break;
            case -1431143157:
                if (!result.equals(AppHelper.decodeString("", ""))) break;
                // Does the same redraw and goal-text refresh, then calls saveDrink(null) and
                // refreshes the drop view's unit text.
                animateWaterLevel(0, false);
                ((TextView) findView(R.id.tv_goal)).setText(
                        UnitFormatter.goalText(requireActivity()));
                saveDrink(null);
                View drinkView = findView(R.id.iv_drop_bg);
                ((DrinkWaterAnimView) drinkView).updateUnitText();
                break;
            case -2137282418:
                if (!result.equals(AppHelper.decodeString("", ""))) break;
                // Redraws the level and reloads the day's totals.
                animateWaterLevel(0, false);
                loadDayTotals();
                break;
            case 1633641197:
                if (!result.equals(AppHelper.decodeString("", ""))) break;
                // Runs ReloadTask code 8 on a new thread.
                Thread t = new Thread(new ReloadTask(this, 8));
                t.start();
                break;
        }
    }

    @Override
    public final String[] listEvents() {
        // Returns four event names, built each time the method is called.
        return new String[]{
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", "")
        };
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_today;
    }

    @Override
    public final void initViews() {
        // Must run before any code uses cupDao, drinkDao or recordDao, because these fields are
        // only assigned here.
        cupDao = CupsRepository.Companion.getInstance(AppHelper.getAppContext()).cupsDao();
        drinkDao = DrinksRepository.Companion.getInstance(AppHelper.getAppContext()).getDrinksDao();
        recordDao = WaterRecordRepository.Companion.getInstance(AppHelper.getAppContext()).getWaterRecordDao();
    }

    public final void addWaterRecord() {
        // EnableAddButtonTask re-enables the button after the drink animation, which blocks
        // repeated taps in the meantime.
        View view = findView(R.id.bg_add_btn);
        view.setEnabled(false);

        // DrinkRecordTask code 0 does its work on a new thread, and DeferredTask code 9 runs on
        // the main looper 1000 ms later.
        Thread t = new Thread(new DrinkRecordTask(this, 0));
        t.start();

        new Handler(Looper.getMainLooper()).postDelayed(
                new DeferredTask(this, 9), 1000L);
    }


}
