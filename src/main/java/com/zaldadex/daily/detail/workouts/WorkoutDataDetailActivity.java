/*
 * Shows the workout data screen as three tabs (report, history, recent), with pages from
 * WorkoutPagerAdapter in a WorkoutsViewPager linked to a TabLayout. initViews adds the tabs,
 * attaches the adapter, links tabs and pager, and registers a listener that restyles tabs on
 * selection changes. It then opens the page named by the "workout_history_detail_pager_index"
 * extra and styles every tab. Styling a selected tab also logs an analytics event for its
 * position. Any activity result posts "daily_history_refresh".
 */
package com.zaldadex.daily.detail.workouts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

import app.util.CommonUtils;

import kotlin.Lazy;

import ui.base.FragmentHost;


import com.zaldadex.daily.view.WorkoutsViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import i18n.LocaleHolder;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import daily.workouts.WorkoutPagerAdapter;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public class WorkoutDataDetailActivity extends FragmentHost {
    /**
     * Property reference for the lazily built titles delegate.
     */
    public static final KProperty[] properties = {new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkoutDataDetailActivity.class), "titles", "getTitles()[Ljava/lang/String;")};
    /**
     * Maps each view id to its view; created on the first findCachedView call.
     */
    public HashMap viewCache;

    // Tab titles, resolved on first use
    public final Lazy titles$delegate = CommonUtils.lazyInit(new Function0<String[]>() {
        @Override
        public final String[] invoke() {
            Context context = WorkoutDataDetailActivity.this;
            return new String[]{context.getString(R.string.report_center_title), context.getString(R.string.history), context.getString(R.string.recent)};
        }
    });

    @Override
    public final int getLayoutId() {
        return R.layout.activity_workout_data_detail;
    }

    @Override
    public final void initViews() {
        Analytics.logEvent(this, "count_workout_show", "");
        // Adds one tab per title. Only the first is marked selected, because the tab count is 0 at
        // that moment.
        for (String title : (String[]) titles$delegate.getValue()) {
            TabLayout tabLayout = (TabLayout) findCachedView(R.id.tabLayout);
            tabLayout.addTab(((TabLayout) findCachedView(R.id.tabLayout)).newTab(), tabLayout.getTabCount() == 0);
        }

        ViewPager viewPager = (WorkoutsViewPager) findCachedView(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        String[] titles = (String[]) titles$delegate.getValue();
        viewPager.setAdapter(new WorkoutPagerAdapter(fragmentManager, titles));
        viewPager = (WorkoutsViewPager) findCachedView(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        // With three pages, a limit of 2 keeps every page alive from any position. From page 0,
        // pages 1 and 2 are both within 2.
        viewPager.setOffscreenPageLimit(2);
        ((TabLayout) findCachedView(R.id.tabLayout)).setupWithViewPager((WorkoutsViewPager) findCachedView(R.id.viewPager));
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tabLayout);
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                WorkoutDataDetailActivity activity = WorkoutDataDetailActivity.this;
                // The selected-tab style also logs that tab's analytics event, so each change of
                // selection logs once.
                activity.styleSelectedTab(activity, tab);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                styleUnselectedTab(WorkoutDataDetailActivity.this, tab);
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Register the listener only once
        ArrayList<TabLayout.BaseOnTabSelectedListener> listeners = new ArrayList<>();
        // The list was just created and is empty, so this check always passes and the listener is
        // added on every initViews call.
        if (!listeners.contains(listener)) {
            tabLayout.addOnTabSelectedListener(listener);
        }
        // The starting page comes from the intent extra and is 0 when the extra is absent.
        int index = this.getIntent().getIntExtra("workout_history_detail_pager_index", 0);
        viewPager = (WorkoutsViewPager) findCachedView(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setCurrentItem(index);
        // Styles the tabs directly, so the starting tab looks selected even when index is 0 and no
        // selection change fires. An index outside 0..2 matches no i, so all three tabs get the
        // unselected style.
        for (int i = 0; i <= 2; i++) {
            TabLayout tabs = (TabLayout) findCachedView(R.id.tabLayout);
            if (i == index) {
                styleSelectedTab(this, tabs.getTabAt(index));
            } else {
                styleUnselectedTab(this, tabs.getTabAt(i));
            }
        }

    }

    @Override
    public final void initListeners() {
        String title = this.getString(R.string.workouts);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.workouts)");
        String upperTitle = title.toUpperCase(LocaleHolder.locale);
        Intrinsics.checkNotNullExpressionValue(upperTitle, "(this as java.lang.String).toUpperCase(locale)");
        Toolbar toolbar = this.getToolbar();
        if (toolbar != null) {
            toolbar.setTitle((CharSequence) upperTitle);
        }

        this.applyStatusBarStyle();
    }

    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posts the refresh event for any request or result code, including a cancelled result.
        Analytics.getInstance().post("daily_history_refresh");
    }

    /**
     * Inflates the custom tab view the first time, then applies the main text colour, a single
     * ellipsized line and a bold typeface. It then logs a count event chosen by the tab's
     * position. A null tab does nothing, and a position outside 0..2 leaves name empty, so nothing
     * is logged.
     */
    public final void styleSelectedTab(Context context, TabLayout.Tab tab) {
        if (tab != null) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(LayoutInflater.from(tab.view.getContext()).inflate(R.layout.custom_tab_layout_text, tab.view, false));
                TabLayout.TabView tabView = tab.view;
                if (tabView != null) {
                    tabView.requestLayout();
                }
            }

            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            TextView textView = (TextView) customView.findViewById(android.R.id.text1);
            textView.setTextColor(ContextCompat.getColor(context, R.color.daily_main_text_color));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            // Style 1 passed to Typeface.create is Typeface.BOLD.
            textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), 1));
            String name = "";
            switch (tab.getPosition()) {
                case 0:
                    name = "count_workout_sum";
                    break;
                case 1:
                    name = "count_workout_his";
                    break;
                case 2:
                    name = "count_workout_rec";
            }

            if (name.length() > 0) {
                Analytics.logEvent(this, name, "");
            }
        }

    }

    /**
     * Same first-time inflation as styleSelectedTab, but with the sub text colour, the regular
     * font and no analytics event. It is static, so the listener and the starting loop can both
     * call it.
     */
    public static void styleUnselectedTab(Context context, TabLayout.Tab tab) {
        if (tab != null) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(LayoutInflater.from(tab.view.getContext()).inflate(R.layout.custom_tab_layout_text, tab.view, false));
                TabLayout.TabView tabView = tab.view;
                if (tabView != null) {
                    tabView.requestLayout();
                }
            }

            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            TextView textView = (TextView) customView.findViewById(android.R.id.text1);
            textView.setTextColor(ContextCompat.getColor(context, R.color.daily_sub_text_color));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.lato_regular));
        }

    }
}
