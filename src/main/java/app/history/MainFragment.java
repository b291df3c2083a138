/*
 * Hosts four child tab fragments (today, history, achievements, and a settings tab backed by
 * MeFragment) behind a bottom bar, and wires a banner ad into the layout. initView either creates
 * the tabs and enqueues a TabSwitchTask that adds them with a start index taken from the
 * arguments, or, when the child manager already holds a TodayFragment, looks the existing
 * instances up by class. The bar's selection listener swaps the visible fragment, adjusts the
 * system bars, records currentTab and may show an interstitial. The start*Event methods switch
 * tabs from code, using currentTab as the fragment to hide, so tabFragments and currentTab are the
 * state everything shares.
 */
package app.history;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import ads4.AppBannerAd;
import ads4.BannerAdController;
import ads4.InterstitialAdLoader;
import app.fragment.FragmentAnimConfig;
import app.fragment.FragmentInfo;
import app.fragment.FragmentLookup;
import app.fragment.TabSelector;
import app.fragment.TabSwitchTask;
import app.log.Log2;
import app.me.MeFragment;
import app.model.HistoryEvent;
import app.model.IntHolder;
import app.model.SettingEvent;
import app.model.TodayEvent;
import app.helper.AppHelper;
import app.ui.LazyDelegate;
import app.ui.LazyInitializer;
import app.ui.FragmentViewFinder;
import app.ui.widget.TabItemView;
import app.util.CommonUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.base.CallbackFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.BottomBar;

public final class MainFragment extends CallbackFragment {

    public static final Companion Companion;
    public static final KProperty<Object>[] bindingProperties;

    /**
     * Argument key for a tab index: initView reads it from this fragment's arguments, and
     * startAchievementEvent writes an event value under it into the achievement tab's arguments.
     */
    public static final String KEY_SELECTED_TAB = AppHelper.decodeString("", "");
    /**
     * These constants index both tabFragments and the bottom bar items; the today tab is index 0
     * and has no constant.
     */
    public static final int TAB_HISTORY = 1;
    public static final int TAB_ACHIEVEMENTS = 2;
    public static final int TAB_SETTINGS = 3;
    /**
     * One slot per tab, filled in initView; the slot order must match the order of the
     * bottomBar.addItem calls, because the listener's positions index straight into this array.
     */
    public final CallbackFragment[] tabFragments = new CallbackFragment[4];

    /**
     * Resolves the bottom bar view by id when getBottomBar calls getValue.
     */
    public final LazyDelegate bottomBarDelegate;

    public final LazyDelegate bannerContainerDelegate;

    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Index of the visible tab, written only by the tab listener; the start*Event methods read it
     * to choose which fragment to hide.
     */
    public int currentTab;

    // Property references handed to the view delegates: [0] bottom bar, [1] banner container.
    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bottomBarProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainFragment.class), AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""));
        properties[0] = bottomBarProperty;
        properties[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainFragment.class), AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""));
        bindingProperties = properties;
        Companion = new Companion();
    }

    /**
     * Each delegate pairs a view id with the shared FragmentViewFinder mode; the view is resolved
     * through getValue with the matching bindingProperties entry.
     */
    public MainFragment() {
        FragmentViewFinder mode = FragmentViewFinder.INSTANCE;
        bottomBarDelegate = new LazyDelegate<>(new LazyInitializer(R.id.bottomBar, mode));
        bannerContainerDelegate = new LazyDelegate<>(new LazyInitializer(R.id.frameBannerContainer, mode));
    }

    @Override
    public final void initView() {
        View view = null;
        Bundle bundle = getArguments();
        // Null when there are no arguments, and then both the TabSwitchTask start index and the
        // initial bar item fall back to 0 (today); a bundle without the key also yields 0 from
        // getInt.
        Integer selectedTab = bundle != null ? Integer.valueOf(bundle.getInt(KEY_SELECTED_TAB)) : null;
        TodayFragment todayFragment = (TodayFragment) FragmentLookup.findFragment(getChildFragmentManager(), TodayFragment.class);
        int settingsIndex = TAB_SETTINGS;
        int achievementsIndex = TAB_ACHIEVEMENTS;
        int historyIndex = TAB_HISTORY;
        CallbackFragment[] fragments = this.tabFragments;
        // No TodayFragment in the child manager means the tabs have not been added yet, so all
        // four are created; otherwise the existing instances are reused so no second set is added.
        if (todayFragment == null) {
            fragments[0] = new TodayFragment();
            fragments[historyIndex] = new HistoryFragment();
            fragments[achievementsIndex] = new AchievementFragment();
            MeFragment.Companion.getClass();
            fragments[settingsIndex] = new MeFragment();
            // For example, arguments holding 2 make the achievements tab the first one shown.
            int startIndex = selectedTab != null ? selectedTab.intValue() : 0;
            FragmentInfo[] rootFragments = new FragmentInfo[4];
            CallbackFragment today = fragments[0];
            Intrinsics.checkNotNull(today);
            rootFragments[0] = today;
            CallbackFragment history = fragments[historyIndex];
            Intrinsics.checkNotNull(history);
            rootFragments[1] = history;
            CallbackFragment achievements = fragments[achievementsIndex];
            Intrinsics.checkNotNull(achievements);
            rootFragments[2] = achievements;
            CallbackFragment settings = fragments[settingsIndex];
            Intrinsics.checkNotNull(settings);
            rootFragments[3] = settings;
            // The task gets its own copy of the four roots, in the same order as tabFragments.
            FragmentInfo[] rootFragmentsCopy = Arrays.copyOf(rootFragments, 4);
            final FragmentAnimConfig fragmentAnimConfig = this.delegate;
            final TabSelector tabSelector = fragmentAnimConfig.tabSelector;
            androidx.fragment.app.FragmentManager manager = fragmentAnimConfig.fragment.getChildFragmentManager();
            tabSelector.getClass();
            // Adding the fragments is handed to the tab selector as a queued task bound to the
            // child fragment manager, together with the start index.
            tabSelector.enqueue(manager, new TabSwitchTask(tabSelector, manager, rootFragmentsCopy, startIndex));
        } else {
            fragments[0] = todayFragment;
            // Each slot takes whatever FragmentLookup returns for that class in the child manager.
            fragments[historyIndex] = (HistoryFragment) FragmentLookup.findFragment(getChildFragmentManager(), HistoryFragment.class);
            fragments[achievementsIndex] = (AchievementFragment) FragmentLookup.findFragment(getChildFragmentManager(), AchievementFragment.class);
            fragments[settingsIndex] = (MeFragment) FragmentLookup.findFragment(getChildFragmentManager(), MeFragment.class);
        }

        // The order of these four addItem calls defines positions 0 to 3, which must line up with
        // tabFragments.
        BottomBar bottomBar = getBottomBar();
        int todayIconA = R.drawable.icon_bbar_today_a;
        int todayIconB = R.drawable.icon_bbar_today_b;
        bottomBar.addItem(new TabItemView(requireActivity(), todayIconA, todayIconB, getString(R.string.today)));
        bottomBar.addItem(new TabItemView(requireActivity(), R.drawable.icon_bbar_history_a, R.drawable.icon_bbar_history_b, getString(R.string.history)));
        bottomBar.addItem(new TabItemView(requireActivity(), R.drawable.icon_bbar_achieve_a, R.drawable.icon_bbar_achieve_b, getString(R.string.achievements)));
        bottomBar.addItem(new TabItemView(requireActivity(), R.drawable.icon_bbar_setting_a, R.drawable.icon_bbar_setting_b, getString(R.string.main_setting)));
        getBottomBar().setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected() {
            }

            @Override
            public final void onTabSelected(int position, int prePosition) {
                final MainFragment mainFragment = MainFragment.this;
                // Selections are ignored while the fragment is detached, because requireActivity
                // below would throw an IllegalStateException.
                if (!mainFragment.isAdded()) {
                    return;
                }
                CallbackFragment selected = mainFragment.tabFragments[position];
                Intrinsics.checkNotNull(selected);
                CallbackFragment previous = mainFragment.tabFragments[prePosition];
                Intrinsics.checkNotNull(previous);
                mainFragment.showHideFragment(selected, previous);
                MainFragment.Companion.getClass();
                CallbackFragment[] tabs = mainFragment.tabFragments;
                // The settings tab gets light system bars; every other tab gets the fullscreen
                // layout.
                if (Intrinsics.areEqual(selected, tabs[MainFragment.TAB_SETTINGS])) {
                    CommonUtils.setLightSystemBars(mainFragment.requireActivity());
                } else {
                    CommonUtils.setFullscreenLayout(mainFragment.requireActivity());
                }
                // Recorded after the swap so that a later start*Event call hides the fragment that
                // is actually showing.
                mainFragment.currentTab = position;
                InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) InterstitialAdLoader.instance.getValue();
                Activity activity = mainFragment.requireActivity();
                interstitialAdLoader.getClass();
                Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));
                // The interstitial is loaded and shown only when the loader reports an ad
                // available for this activity.
                if (interstitialAdLoader.isAdAvailable(activity)) {
                    InterstitialAdLoader.loadAndShow(interstitialAdLoader, activity);
                }
            }

            @Override
            public final void onTabReselected() {
            }
        });
        // Uses the same index given to the TabSwitchTask, so the highlighted item matches the
        // fragment shown first.
        getBottomBar().setCurrentItem(selectedTab != null ? selectedTab.intValue() : 0);

        // Banner setup runs only while attached; it stores the container and activity in
        // AppBannerAd's static fields before looking for the inner frame.
        if (isAdded()) {
            BannerAdController bannerAdController = AppBannerAd.INSTANCE;
            final Activity activity = requireActivity();
            FrameLayout bannerContainer = (FrameLayout) bannerContainerDelegate.getValue(this, bindingProperties[1]);
            Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));
            Intrinsics.checkNotNullParameter(bannerContainer, AppHelper.decodeString("", ""));
            AppBannerAd.bannerLayout = bannerContainer;
            AppBannerAd.currentActivity = activity;
            try {
                // Find the banner frame among the container's children.
                for (int index = 0; index < bannerContainer.getChildCount(); index++) {
                    View childAt = bannerContainer.getChildAt(index);
                    // A null child inside the child count is treated as an error; the catch below
                    // prints it, and containerLayout is left as it was.
                    if (childAt == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    if (childAt.getId() == R.id.frameBanner) {
                        view = childAt;
                        break;
                    }
                }

                // If no child has the frameBanner id, view is still null here and the check
                // throws; the catch leaves containerLayout unchanged.
                Intrinsics.checkNotNull(view, AppHelper.decodeString("", ""));
                AppBannerAd.containerLayout = (FrameLayout) view;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Verbose log of the banner-showing flag followed by the availability result.
            StringBuilder sb = new StringBuilder(AppHelper.decodeString("", ""));
            sb.append(AppBannerAd.bannerShowing);
            sb.append(AppHelper.decodeString("", ""));
            sb.append(bannerAdController.isAdAvailable(activity));
            Log2.tag(AppHelper.decodeString("", "")).verbose(sb.toString());
            // When a banner is already showing and an ad is available, it is shown in the stored
            // container; otherwise a preload starts unless one is already loading. If the banner
            // is showing but containerLayout is null, neither path runs.
            if (AppBannerAd.bannerShowing && bannerAdController.isAdAvailable(activity)) {
                FrameLayout containerLayout = AppBannerAd.containerLayout;
                if (containerLayout != null) {
                    AppBannerAd.INSTANCE.showBanner(activity, containerLayout);
                    return;
                }
            } else if (!bannerAdController.loading) {
                bannerAdController.preload(activity);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears viewCache through onViewDestroyed each time the view is torn down.
        onViewDestroyed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, AppHelper.decodeString("", ""));
        super.onActivityResult(requestCode, resultCode, bundle);
    }

    @Override
    public final void onViewDestroyed() {
        this.viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Writes the event value into the achievement tab's arguments under KEY_SELECTED_TAB, then
     * shows that tab in place of the current one and moves the bar to match; any exception is
     * printed and swallowed.
     */
    public final void startAchievementEvent(IntHolder inviteEvent) {
        CallbackFragment[] fragments = this.tabFragments;
        Intrinsics.checkNotNullParameter(inviteEvent, AppHelper.decodeString("", ""));
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_SELECTED_TAB, inviteEvent.value);
            int index = TAB_ACHIEVEMENTS;
            CallbackFragment fragment = fragments[index];
            Intrinsics.checkNotNull(fragment);
            fragment.setArguments(bundle);
            CallbackFragment target = fragments[index];
            Intrinsics.checkNotNull(target);
            CallbackFragment current = fragments[this.currentTab];
            Intrinsics.checkNotNull(current);
            showHideFragment(target, current);
            getBottomBar().setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the history tab in place of the current one and moves the bar; unlike the today and
     * achievement handlers, there is no isAdded check and no try/catch.
     */
    public final void startHistoryEvent(HistoryEvent historyEvent) {
        Intrinsics.checkNotNullParameter(historyEvent, AppHelper.decodeString("", ""));
        CallbackFragment[] fragments = this.tabFragments;
        CallbackFragment target = fragments[TAB_HISTORY];
        Intrinsics.checkNotNull(target);
        CallbackFragment current = fragments[this.currentTab];
        Intrinsics.checkNotNull(current);
        showHideFragment(target, current);
        getBottomBar().setCurrentItem(TAB_HISTORY);
    }

    public final void startSettingEvent(SettingEvent settingEvent) {
        Intrinsics.checkNotNullParameter(settingEvent, AppHelper.decodeString("", ""));
        CallbackFragment[] fragments = this.tabFragments;
        CallbackFragment target = fragments[TAB_SETTINGS];
        Intrinsics.checkNotNull(target);
        CallbackFragment current = fragments[this.currentTab];
        Intrinsics.checkNotNull(current);
        showHideFragment(target, current);
        getBottomBar().setCurrentItem(TAB_SETTINGS);
    }

    /**
     * Returns early while detached, then shows the today tab (index 0) and moves the bar;
     * exceptions are printed and swallowed.
     */
    public final void startTodayEvent(TodayEvent todayEvent) {
        CallbackFragment[] fragments = this.tabFragments;
        Intrinsics.checkNotNullParameter(todayEvent, AppHelper.decodeString("", ""));
        if (!isAdded()) {
            return;
        }
        try {
            CallbackFragment target = fragments[0];
            Intrinsics.checkNotNull(target);
            CallbackFragment current = fragments[this.currentTab];
            Intrinsics.checkNotNull(current);
            showHideFragment(target, current);
            getBottomBar().setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final BottomBar getBottomBar() {
        // Index 0 of bindingProperties is the bottom bar reference that the delegate expects.
        return (BottomBar) bottomBarDelegate.getValue(this, bindingProperties[0]);
    }

    public static final class Companion {
    }
}
