/*
 * Hosts the history screen, a ViewPager of four pages (day, week, month, year) paired with a
 * MagicIndicator tab strip. The pages come from the lazy tabFragments list and the tab labels from
 * tabTitles. initViews wires the pager adapter, the tab navigator, the page-change listeners that
 * log an analytics event per page, and the add button. Views are looked up through viewCache,
 * which is emptied when the view is destroyed. A result with request code 602 that carries a
 * WaterRecord starts a ReloadTask on a new thread.
 */
package app.history;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import analytics.Analytics;
import app.background.ReloadTask;
import ui.base.CallbackFragment;
import app.helper.AppHelper;
import app.indicator.IndicatorPageListener;
import app.listener.ClickActionListener;
import app.util.CommonUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class HistoryFragment extends CallbackFragment {

    /**
     * Index of the first page, which is the day tab in the order TabFragmentsFactory builds the
     * pages.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Both HistoryPagerAdapter and TabNavigatorAdapter read this one list, so the pager and the
     * tab strip report the same page count.
     */
    public final Lazy tabFragments = CommonUtils.lazyInit(TabFragmentsFactory.INSTANCE);

    // Views looked up by id, kept until the view is destroyed
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The title order must match the page order in TabFragmentsFactory so each label names its
     * page. The list is filled only while the fragment is added, because requireActivity throws
     * when it is detached.
     */
    public final Lazy tabTitles = CommonUtils.lazyInit(() -> {
        List<String> list = new ArrayList<>();
        if (isAdded()) {
            list.add(requireActivity().getString(R.string.day).toUpperCase());
            list.add(requireActivity().getString(R.string.week).toUpperCase());
            list.add(requireActivity().getString(R.string.month).toUpperCase());
            list.add(requireActivity().getString(R.string.year).toUpperCase());
        }
        return list;
    });

    /**
     * The child fragment manager is used because the pages are nested inside this fragment rather
     * than the activity.
     */
    public final Lazy pagerAdapter = CommonUtils.lazyInit(() -> new HistoryPagerAdapter(getChildFragmentManager()));

    /**
     * Serves pages straight from the shared tabFragments list, where position is the list index.
     */
    public final class HistoryPagerAdapter extends FragmentPagerAdapter {
        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) ((List) tabFragments.getValue()).get(position);
        }

        @Override
        public int getCount() {
            return ((List) tabFragments.getValue()).size();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initViews() {
        CommonUtils.addStatusBarPadding((ConstraintLayout) findCachedViewById(R.id.ly_root));
        ((ViewPager) findCachedViewById(R.id.view_pager)).setAdapter((HistoryPagerAdapter) pagerAdapter.getValue());
        // The guard keeps requireActivity from throwing when detached; without it the pager still
        // gets its adapter, but no tab strip is set up.
        if (isAdded()) {
            ((MagicIndicator) findCachedViewById(R.id.tab_layout)).setBackgroundResource(R.drawable.bg_history_tab);

            CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
            commonNavigator.setAdapter(new TabNavigatorAdapter(this));

            ((MagicIndicator) findCachedViewById(R.id.tab_layout)).setNavigator(commonNavigator);
            // IndicatorPageListener forwards pager scroll and selection to the indicator so the
            // highlighted tab follows swipes.
            MagicIndicator indicator = (MagicIndicator) findCachedViewById(R.id.tab_layout);
            ((ViewPager) findCachedViewById(R.id.view_pager)).addOnPageChangeListener(new IndicatorPageListener(indicator));
        }
        ((ViewPager) findCachedViewById(R.id.view_pager)).addOnPageChangeListener(new PageChangeListener(this));

        ((ImageView) findCachedViewById(R.id.iv_add)).setOnClickListener(new ClickActionListener(this, 14));
    }

    /**
     * Checks viewCache first, then searches the current root view. Only non-null hits are cached,
     * so a lookup before the view exists, or for an absent id, returns null and is tried again on
     * the next call.
     */
    public View findCachedViewById(int id) {
        LinkedHashMap<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Logs one analytics event for pages 0 to 3, and any other position returns without logging.
     * It runs both on a page swipe and when the fragment is shown again.
     */
    public static void trackPageEvent(int position) {
        String eventData;
        String eventKey;
        switch (position) {
            case 0:
                eventData = "";
                eventKey = "";
                break;
            case 1:
                eventData = "";
                eventKey = "";
                break;
            case 2:
                eventData = "";
                eventKey = "";
                break;
            case 3:
                eventData = "";
                eventKey = "";
                break;
            default:
                return;
        }
        Analytics.logEvent(AppHelper.decodeString(eventData, eventKey));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 602 is handled, and a ReloadTask is started only when the extras hold a
        // non-null record. The record travels in a Ref holder to a plain new thread, off the main
        // thread.
        if (requestCode == 602) {
            final Ref.ObjectRef<WaterRecord> rec = new Ref.ObjectRef<>();
            rec.element = data != null ? (WaterRecord) data.getParcelableExtra(AppHelper.decodeString("", "")) : null;
            if (rec.element != null) {
                new Thread(new ReloadTask(rec, 7)).start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so they do not outlive the layout they came from.
        onViewDestroyed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not fire onPageSelected, so the current page is logged
        // here; the null check covers the case where no view exists.
        if (!hidden && (ViewPager) findCachedViewById(R.id.view_pager) != null) {
            trackPageEvent(((ViewPager) findCachedViewById(R.id.view_pager)).getCurrentItem());
        }
    }

    @Override
    public void onViewDestroyed() {
        viewCache.clear();
    }
}
