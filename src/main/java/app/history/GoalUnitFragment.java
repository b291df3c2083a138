/*
 * A setup guide page that lets the user set a daily goal and choose a volume unit. initData fills
 * goal from the advised amount, shows it, and attaches listeners to the adjust view and the four
 * unit buttons. selectUnit stores the chosen unit, highlights its button and reformats goal for
 * display. isDismissible accepts the page only when goal lies in the 600–6000 range, and only then
 * saves it. When the page becomes visible it logs an event and starts preloading an interstitial
 * and a banner ad, and all view lookups go through findViewCached, whose cache is emptied when the
 * view is destroyed.
 */
package app.history;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedHashMap;

import renbezo.view.ConfirmClickListener;
import renbezo.view.DispatchClickListener;
import renbezo.view.ViewClickDispatcher;

import app.support.EventLogger;

import ads2.BannerAdLoader;

import adrequest.AdLoadRequest;

import ads4.EventBuilder;
import ads4.AppBannerAd;
import ads4.InterstitialAdCallback;
import ads4.InterstitialAdLoader;

import analytics.Analytics;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.handlers.ClickHandler;
import app.handlers.SwitchClickListener;
import app.helper.AppHelper;

import kotlin.reflect.KProperty;

import app.analytics.RemoteConfigManager;



import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class GoalUnitFragment extends ViewCacheFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Maps view ids to views for findViewCached. Entries belong to one view hierarchy, so
     * onViewDestroyed empties the map.
     */
    public final LinkedHashMap viewCache8 = new LinkedHashMap();
    /**
     * Raw goal amount that is formatted for display and saved on dismissal. initData fills it from
     * the advised goal.
     */
    public int goal;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_guide_6;
    }

    @Override
    public final boolean isDismissible() {
        int value = goal;
        // Both bounds are inclusive: 600 and 6000 pass. A value such as 599 or 6001 returns false
        // before anything is saved or logged, so the page cannot be dismissed.
        if (value < 600 || value > 6000) {
            return false;
        }

        // The goal is persisted only after the range check has passed.
        UserPreferences.INSTANCE.setDailyGoal(value);
        Analytics.trackEvent(AppHelper.decodeString("", ""));
        Analytics.trackEvent(AppHelper.decodeString("", ""));
        Analytics.logEvent(AppHelper.decodeString("", ""));

        return true;
    }

    @Override
    public final void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }

        Analytics.logEvent(AppHelper.decodeString("", ""));

        // isAdded guards requireActivity, which throws when the fragment is not attached.
        if (isAdded()) {
            InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) InterstitialAdLoader.instance.getValue();
            Activity activity = requireActivity();
            InterstitialAdLoader.InterstitialListener dateUtils = null; // the guide only preloads: nothing listens
            // Locking the shared loader keeps the reset, the age check and a new load from
            // interleaving with any other caller synchronized on the same instance.
            synchronized (interstitialAdLoader) {
                if (EventBuilder.isEnabled()) {
                    // A pending reset releases the loader once, and clearing the flag keeps later
                    // visits from releasing it again.
                    if (interstitialAdLoader.needsReset) {
                        interstitialAdLoader.release(activity);
                        interstitialAdLoader.needsReset = false;
                    }
                    if (!interstitialAdLoader.isAdAvailable(activity)) {
                        // Drop a pending load that has outlived the configured lifetime
                        if (interstitialAdLoader.lastLoadTime != 0L) {
                            // Reached only when a load time was recorded (a nonzero lastLoadTime).
                            // Example: loaded at 10 000 ms and now 70 000 ms gives an elapsed 60
                            // 000; with a configured limit of 30 000 the loader is released.
                            long elapsed = System.currentTimeMillis() - interstitialAdLoader.lastLoadTime;
                            String defaultValue = AppHelper.decodeString("", "");
                            String configured = RemoteConfigManager.getInstance().getString(AppHelper.decodeString("", ""), defaultValue);
                            // The remote value replaces the default only when it is non-empty.
                            // Either string goes through Long.parseLong, which throws
                            // NumberFormatException on non-numeric text.
                            Number maxAge = configured.isEmpty() ? Long.parseLong(defaultValue) : Long.parseLong(configured);
                            if (elapsed > maxAge.longValue()) {
                                interstitialAdLoader.release(activity);
                            }
                        }
                        // A new load starts only while adLoader is null, so a loader that is
                        // already present is left alone.
                        if (interstitialAdLoader.adLoader == null) {
                            AdLoadRequest request = new AdLoadRequest(new InterstitialAdCallback(interstitialAdLoader, dateUtils, activity));
                            // The loader is stored in the field before load is called.
                            // lastLoadTime is stamped after load returns, and that timestamp is
                            // what the age check above measures against.
                            BannerAdLoader adLoader = interstitialAdLoader.adLoader = new BannerAdLoader();
                            EventBuilder.addActivityEvents(activity, request);
                            adLoader.load(activity, request);
                            interstitialAdLoader.lastLoadTime = System.currentTimeMillis();
                            EventLogger.instance.log(AppHelper.decodeString("", ""));
                        }
                    }
                }
            }
            // The banner preload runs outside the lock and does not depend on
            // EventBuilder.isEnabled.
            AppBannerAd.INSTANCE.preload(requireActivity());
        }
    }

    @Override
    public final void initViews() {
        UserPreferences preferences = UserPreferences.INSTANCE;
        KProperty<Object> property = UserPreferences.propertyDelegates[2];
        Boolean shown = Boolean.TRUE;
        UserPreferences.guideFinishedPref.setValue(preferences, property, shown);
        preferences.setReminderMessage(AppHelper.decodeString("", ""));
        preferences.setDailyGoal(preferences.getDailyGoalAdvice2());
    }

    @Override
    public final void initData() {
        // goal and the goal text both come from getDailyGoalAdvice2, so the shown amount matches
        // the value isDismissible checks, until a listener changes goal.
        goal = UserPreferences.INSTANCE.getDailyGoalAdvice2();
        ((AppCompatTextView) findViewCached(R.id.tv_goal)).setText(UnitFormatter.formatAmount(requireActivity(), UserPreferences.INSTANCE.getDailyGoalAdvice2()));

        findViewCached(R.id.view_adjust).setOnClickListener(new DispatchClickListener(this, 13));
        ((AppCompatTextView) findViewCached(R.id.tv_ml)).setOnClickListener(new ClickHandler(this, 9));
        ((AppCompatTextView) findViewCached(R.id.tv_l)).setOnClickListener(new SwitchClickListener(this, 10));
        ((AppCompatTextView) findViewCached(R.id.tv_us_oz)).setOnClickListener(new ConfirmClickListener(this, 10));
        ((AppCompatTextView) findViewCached(R.id.tv_uk_oz)).setOnClickListener(new ViewClickDispatcher(this, 13));
    }

    /**
     * Stores the unit, highlights its button, then reformats goal; goal itself is not converted,
     * only its display changes. A type outside the four cases skips saving and highlighting but
     * still reformats.
     */
    public final void selectUnit(UnitFormatter.UnitType type) {
        AppCompatTextView targetView;

        switch (type) {
            case ML:
                UserPreferences.INSTANCE.setUnitsCapacity(UnitFormatter.UnitType.ML.value);
                targetView = (AppCompatTextView) findViewCached(R.id.tv_ml);
                highlightSelected(targetView);
                break;
            case L:
                UserPreferences.INSTANCE.setUnitsCapacity(UnitFormatter.UnitType.L.value);
                targetView = (AppCompatTextView) findViewCached(R.id.tv_l);
                highlightSelected(targetView);
                break;
            case US_OZ:
                UserPreferences.INSTANCE.setUnitsCapacity(UnitFormatter.UnitType.US_OZ.value);
                targetView = (AppCompatTextView) findViewCached(R.id.tv_us_oz);
                highlightSelected(targetView);
                break;
            case UK_OZ:
                UserPreferences.INSTANCE.setUnitsCapacity(UnitFormatter.UnitType.UK_OZ.value);
                targetView = (AppCompatTextView) findViewCached(R.id.tv_uk_oz);
                highlightSelected(targetView);
                break;
        }

        ((AppCompatTextView) findViewCached(R.id.tv_goal)).setText(UnitFormatter.formatAmount(requireActivity(), goal));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here means views from the old hierarchy are never returned after the
        // view is recreated.
        onViewDestroyed();
    }

    @Override
    public final void onViewDestroyed() {
        viewCache8.clear();
    }

    /**
     * Clears the background and sets gray text on all four unit buttons, then styles only the
     * passed one. Passing one of the four leaves exactly one button looking selected.
     */
    public final void highlightSelected(AppCompatTextView selected) {
        ((AppCompatTextView) findViewCached(R.id.tv_ml)).setBackground(null);
        ((AppCompatTextView) findViewCached(R.id.tv_ml)).setTextColor(requireActivity().getResources().getColor(R.color.gray_666));
        ((AppCompatTextView) findViewCached(R.id.tv_l)).setBackground(null);
        ((AppCompatTextView) findViewCached(R.id.tv_l)).setTextColor(requireActivity().getResources().getColor(R.color.gray_666));
        ((AppCompatTextView) findViewCached(R.id.tv_us_oz)).setBackground(null);
        ((AppCompatTextView) findViewCached(R.id.tv_us_oz)).setTextColor(requireActivity().getResources().getColor(R.color.gray_666));
        ((AppCompatTextView) findViewCached(R.id.tv_uk_oz)).setBackground(null);
        ((AppCompatTextView) findViewCached(R.id.tv_uk_oz)).setTextColor(requireActivity().getResources().getColor(R.color.gray_666));

        selected.setBackground(requireActivity().getDrawable(R.drawable.bg_round_btn_pos));
        selected.setTextColor(requireActivity().getResources().getColor(R.color.white));
    }

    /**
     * Returns the cached view, or else looks it up in getView() and caches it. A null result, from
     * having no view yet or an unknown id, is not cached, so a later call tries again.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = viewCache8;
        Object obj = cache.get(id);
        if (obj == null) {
            final View view = getView();
            obj = view != null ? view.findViewById(id) : null;
            if (obj != null) {
                cache.put(id, obj);
            } else {
                obj = null;
            }
        }
        return (View) obj;
    }
}
