/*
 * Shows one year of water-intake history in a non-scrolling list, with a title, a total, a unit
 * label and previous/next arrows. initData sets up the list and its click listeners, then loads
 * the year that contains currentTime. loadRecords stores the range and starts a background thread
 * that runs YearDataLoader with this fragment. onResume and two of the three event keys reload the
 * stored range. The third key only refreshes the adapter and calls updateHeaderViews, and all
 * events are dropped while paused. Views are looked up through a per-instance cache that is
 * emptied when the view is destroyed.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment;

import dates.DateUtils;

import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.handlers.ClickHandler;
import app.helper.AppHelper;
import app.history.YearDataLoader;
import app.util.CommonUtils;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.HistoryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.base.EventBaseFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.YearBarChartView;

public final class HistoryYearFragment extends EventBaseFragment {
    public static final int DEFAULT_FLAG;
    public HistoryAdapter adapter;
    /**
     * Set to wall-clock millis at construction. It sets the year that initData loads and the title
     * text, and it decides whether the next arrow is enabled.
     */
    public long currentTime;
    /**
     * Together with rangeStart, holds the bounds last passed to loadRecords, so onResume and
     * reload events repeat the same query; both stay 0 until loadRecords is first called.
     */
    public long rangeEnd;
    public long rangeStart;
    /**
     * Only its nullness is read here: when it is null, the previous arrow is dimmed and made
     * unclickable.
     */
    public WaterRecord previousRecord;
    public WaterRecord nextRecord;
    /**
     * True from onDestroyView until the next onResume; while it is set, onEvent ignores every
     * event.
     */
    public boolean paused;
    /**
     * Maps a boxed view id to its View, so each id costs one findViewById per view lifetime.
     */
    public final LinkedHashMap viewCache;

    public HistoryYearFragment() {
        super();
        this.currentTime = System.currentTimeMillis();
        this.viewCache = new LinkedHashMap();
    }

    /**
     * On a cache miss this searches the fragment's root view and caches only a non-null result. If
     * there is no root view or the id is absent, it returns null and caches nothing, so a later
     * call tries again.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap cache = this.viewCache;
        View cachedView = (View) cache.get(Integer.valueOf(viewId));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(viewId);
                if (cachedView != null) {
                    cache.put(Integer.valueOf(viewId), cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }
        return cachedView;
    }

    public final void updateHeaderViews() {
        if (!isAdded()) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppHelper.decodeString("", ""));

        String formatted = simpleDateFormat.format(Long.valueOf(this.currentTime));

        View view = findCachedView(R.id.tv_title);
        ((TextView) view).setText(formatted);

        // Compares formatted local dates rather than raw millis, so any currentTime on today's
        // date counts as "now" and the next arrow is greyed to 0.3 alpha and disabled.
        if (Intrinsics.areEqual(CommonUtils.formatDateLocal(this.currentTime), CommonUtils.formatDateLocal(System.currentTimeMillis()))) {
            View viewNext = findCachedView(R.id.iv_day_next);
            ((ImageView) viewNext).setAlpha(0.3f);
            View nextNext = findCachedView(R.id.iv_day_next);
            ((ImageView) nextNext).setClickable(false);
        } else {
            View viewNext = findCachedView(R.id.iv_day_next);
            ((ImageView) viewNext).setAlpha(1.0f);
            View nextNext = findCachedView(R.id.iv_day_next);
            ((ImageView) nextNext).setClickable(true);
        }

        if (this.previousRecord == null) {
            View viewPre = findCachedView(R.id.iv_day_pre);
            ((ImageView) viewPre).setAlpha(0.3f);
            View prePre = findCachedView(R.id.iv_day_pre);
            ((ImageView) prePre).setClickable(false);
        } else {
            View viewPre = findCachedView(R.id.iv_day_pre);
            ((ImageView) viewPre).setAlpha(1.0f);
            View prePre = findCachedView(R.id.iv_day_pre);
            ((ImageView) prePre).setClickable(true);
        }

        // A failure while reading the chart total or setting its text is only printed, so the unit
        // label below is still filled in.
        try {
            View chartView = findCachedView(R.id.chart_year);
            // The cast to long drops any fractional part, so a total of 1500.9 is formatted as
            // 1500.
            long totalValue = (long) ((YearBarChartView) chartView).getTotalValue();

            Activity activity = requireActivity();

            String waterInfo = UnitFormatter.formatAmount(activity, totalValue);
            View tvTotalView = findCachedView(R.id.tv_total);
            ((TextView) tvTotalView).setText(waterInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String unitType = getResources().getString(R.string.unit);
        Intrinsics.checkNotNullExpressionValue(unitType, AppHelper.decodeString("", ""));
        UserPreferences userPrefs = UserPreferences.INSTANCE;
        String capacity;

        // This unit is shown with the label at index 3
        if (userPrefs.getUnitsCapacity() == UnitFormatter.UnitType.L.value) {
            capacity = DefaultDataSeeder.volumeUnitNames(requireActivity())[3];
        } else {
            Activity activity = requireActivity();
            Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));

            // The stored capacity value is used directly as the array index, so a stored value of
            // 1 picks the name at index 1.
            capacity = DefaultDataSeeder.volumeUnitNames(activity)[userPrefs.getUnitsCapacity()];
        }
        View tvUnitView = findCachedView(R.id.tv_unit);
        ((TextView) tvUnitView).setText(getResources().getString(R.string.parentheses, unitType, capacity));
    }

    @Override
    public final void onDestroyView() {
        // The flag is raised before teardown so that events arriving while the view is being
        // destroyed are not applied to views that are going away; the cache is cleared afterwards.
        this.paused = true;
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
        // Refreshes the data each time the fragment returns to the foreground, using the range
        // stored by the last loadRecords call.
        loadRecords(this.rangeStart, this.rangeEnd);
    }

    @Override
    public final void onEvent(String eventKey, Object... params) {
        Intrinsics.checkNotNullParameter(eventKey, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(params, AppHelper.decodeString("", ""));

        if (this.paused) {
            return;
        }

        // The hash code selects a branch and equals() confirms the key. An unmatched hash, or a
        // matching hash with a different string, returns without action.
        int hashCode = eventKey.hashCode();
        RecyclerView.Adapter adp;
        if (hashCode != -2137282418) {
            if (hashCode != -1431143157) {
                if (hashCode != 703524528 || !eventKey.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
            } else if (!eventKey.equals(AppHelper.decodeString("", ""))) {
                return;
            } else {
                // This key refreshes the list and header from data already held, without starting
                // a new load.
                adp = this.adapter;
                if (adp != null) {
                    adp.notifyDataSetChanged();
                }
                this.updateHeaderViews();
                return;
            }
        } else if (!eventKey.equals(AppHelper.decodeString("", ""))) {
            return;
        }

        // Reached by the other two accepted keys, which reload the stored range.
        this.loadRecords(this.rangeStart, this.rangeEnd);
    }

    @Override
    public final String[] listEvents() {
        return new String[]{
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", "")
        };
    }

    @Override
    public final void onViewDestroyed() {
        this.viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_history_year;
    }

    @Override
    public final void initData() {
        Context context = AppHelper.getAppContext();

        // Turns off vertical scrolling in the list, so the RecyclerView does not scroll its own
        // rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        };

        View recyclerView = findCachedView(R.id.rv_history_year);
        ((RecyclerView) recyclerView).setLayoutManager(layoutManager);

        this.adapter = new HistoryAdapter();

        View rv = findCachedView(R.id.rv_history_year);
        ((RecyclerView) rv).setAdapter(adapter);

        View ivPre = findCachedView(R.id.iv_day_pre);
        ((ImageView) ivPre).setOnClickListener(new ClickDispatcher(this, 13));

        View ivNext = findCachedView(R.id.iv_day_next);
        ((ImageView) ivNext).setOnClickListener(new DispatchClickListener(this, 16));

        View tvAll = findCachedView(R.id.tv_all_records);
        ((TextView) tvAll).setOnClickListener(new ClickHandler(this, 12));

        // The year bounds are computed from currentTime, so the first load covers the whole
        // calendar year that contains the construction time.
        long startYear = DateUtils.startOfYear(this.currentTime);
        long endYear = CommonUtils.endOfYear(this.currentTime);
        this.loadRecords(startYear, endYear);
    }

    /**
     * The range is stored before the thread starts, so a reload triggered during loading uses the
     * new bounds. Each call starts a separate thread and does not stop earlier ones.
     */
    public final void loadRecords(long start, long end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        Thread thread = new Thread(new YearDataLoader(start, end, this));
        thread.start();
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
