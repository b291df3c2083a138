/*
 * Shows one week of water history, following the same pattern as the month screen but with week
 * bounds. initData installs a HistoryWeekLayoutManager and a HistoryAdapter, sets the arrow and
 * all-records listeners, and loads the week of selectedTime through loadRecords, which stores the
 * range and runs a HistoryWeekLoader on a new thread with this fragment. onEvent accepts five
 * event types: three reload the stored range, one recomputes the week from selectedTime, and one
 * only redraws the list and header. updateHeader builds the title from the stored range unless
 * selectedTime falls in the current week. It also sets arrow states from earliestRecord and reads
 * the average and total from the week chart. paused makes onEvent ignore events between
 * onDestroyView and onResume.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment;

import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.HistoryAdapter;

import app.history.HistoryWeekLoader;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;

import app.handlers.ClickHandler;

import app.helper.AppHelper;
import app.util.CommonUtils;
import ui.base.EventBaseFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.WeekBarChartView;

public final class HistoryWeekFragment extends EventBaseFragment {
    public static final int defaultPosition = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand

    /**
     * Null until initData runs, hence the null check in onEvent's redraw case.
     */
    public HistoryAdapter adapter;
    /**
     * Id-to-View cache filled by findCachedView and emptied in onViewDestroyed.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Bounds of the last load in epoch milliseconds; updateHeader also uses them for the title
     * text.
     */
    public long startTime;
    public long endTime;
    public long selectedTime = System.currentTimeMillis();

    /**
     * Set in onDestroyView and cleared in onResume; while it is true, onEvent returns at once.
     */
    public boolean paused;
    /**
     * A null value disables the previous arrow in updateHeader.
     */
    public WaterRecord earliestRecord;
    public WaterRecord latestRecord;

    @Override
    public final void onEvent(String type, Object... args) {
        if (paused) {
            return;
        }
        // Every accepting case assigns both start and end before the shared loadRecords call; the
        // other paths return early.
        long start;
        long end;
        // Event names are matched by hash first, then by their decoded value
        switch (type.hashCode()) {
            case -2137282418:
                if (!type.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
                start = startTime;
                end = this.endTime;
                break;
            case -1431143157: {
                if (!type.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
                // Starts no load: the adapter redraws what it already holds and the header is
                // refreshed.
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                updateHeader();
                return;
            }
            case 703524528:
                if (type.equals(AppHelper.decodeString("", ""))) {
                    start = startTime;
                    end = this.endTime;
                    break;
                }
                return;
            case 1026899293:
                if (!type.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
                start = startTime;
                end = this.endTime;
                break;
            case 1900169288:
                if (!type.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
                // Unlike the stored-range cases, this one derives a fresh week from selectedTime,
                // so the range snaps back to the week containing that moment.
                start = CommonUtils.startOfWeekMillis(selectedTime);
                end = CommonUtils.endOfWeekMillis(selectedTime);
                break;
            default:
                return;
        }
        loadRecords(start, end);
    }

    @Override
    public final String[] listEvents() {
        return new String[]{AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", "")};
    }

    @Override
    public final void onViewDestroyed() {
        // Cached views belong to the destroyed hierarchy and must not be reused.
        viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_history_week;
    }

    @Override
    public final void initData() {
        AppHelper.getAppContext();
        ((RecyclerView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.rv_history_week)).setLayoutManager(new HistoryWeekLayoutManager());
        // Stored so onEvent can notify it later.
        adapter = new HistoryAdapter();
        ((RecyclerView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.rv_history_week)).setAdapter(adapter);
        ((ImageView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.iv_day_pre)).setOnClickListener(new ClickDispatcher(this, 12));
        ((ImageView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.iv_day_next)).setOnClickListener(new DispatchClickListener(this, 15));
        ((TextView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.tv_all_records)).setOnClickListener(new ClickHandler(this, 11));

        // The initial range is the week around selectedTime; the same bounds become startTime and
        // endTime.
        loadRecords(CommonUtils.startOfWeekMillis(selectedTime), CommonUtils.endOfWeekMillis(selectedTime));
    }

    public final void loadRecords(long startTime, long endTime) {
        // Stored before the thread starts, so onResume and the reload events repeat this range.
        this.startTime = startTime;
        this.endTime = endTime;
        // One new thread per call; the loader receives the bounds and this fragment.
        new Thread(new HistoryWeekLoader(startTime, endTime, this)).start();
    }

    /**
     * Looks up the cache first, then getView(); a null result is not cached, so absent views are
     * searched for again on each call.
     */
    public final View findCachedView(int id) {
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View contentView = getView();
            if (contentView != null && (view = contentView.findViewById(id)) != null) {
                this.viewCache.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    public final void updateHeader() {
        // Skips all view work when the fragment is detached.
        if (!isAdded()) return;

        // The current week is detected by equal week-start millis for selectedTime and now; then
        // next is dimmed to 0.3 alpha, made unclickable, and the title reads this_week.
        if (CommonUtils.startOfWeekMillis(this.selectedTime) == CommonUtils.startOfWeekMillis(System.currentTimeMillis())) {
            ((ImageView) findCachedView(R.id.iv_day_next)).setAlpha(0.3f);
            ((ImageView) findCachedView(R.id.iv_day_next)).setClickable(false);
            ((TextView) findCachedView(R.id.tv_title)).setText(getString(R.string.this_week));
        } else {
            ((ImageView) findCachedView(R.id.iv_day_next)).setAlpha(1.0f);
            ((ImageView) findCachedView(R.id.iv_day_next)).setClickable(true);

            // Otherwise the title joins the formatted startTime and endTime with a separator,
            // choosing formatDateTimeLong when startTime's formatDateLocal string matches now's,
            // and formatDateRange when it does not.
            if (Intrinsics.areEqual(CommonUtils.formatDateLocal(this.startTime), CommonUtils.formatDateLocal(System.currentTimeMillis()))) {
                ((TextView) findCachedView(R.id.tv_title)).setText(CommonUtils.formatDateTimeLong(this.startTime) + AppHelper.decodeString("", "") + CommonUtils.formatDateTimeLong(this.endTime));
            } else {
                ((TextView) findCachedView(R.id.tv_title)).setText(CommonUtils.formatDateRange(this.startTime) + AppHelper.decodeString("", "") + CommonUtils.formatDateRange(this.endTime));
            }
        }
        if (this.earliestRecord == null) {
            ((ImageView) findCachedView(R.id.iv_day_pre)).setAlpha(0.3f);
            ((ImageView) findCachedView(R.id.iv_day_pre)).setClickable(false);
        } else {
            ((ImageView) findCachedView(R.id.iv_day_pre)).setAlpha(1.0f);
            ((ImageView) findCachedView(R.id.iv_day_pre)).setClickable(true);
        }

        // Each label update is wrapped on its own, so an exception is printed and the next label
        // is still attempted; chart doubles are truncated to long before formatting.
        try {
            ((TextView) findCachedView(R.id.tv_average)).setText(UnitFormatter.formatAmount(getHostActivity(), (long) ((WeekBarChartView) findCachedView(R.id.chart)).getAverageValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) findCachedView(R.id.tv_total)).setText(UnitFormatter.formatAmount(getHostActivity(), (long) ((WeekBarChartView) findCachedView(R.id.chart)).getTotalValue()));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        String string = getResources().getString(R.string.unit);

        UserPreferences prefs = UserPreferences.INSTANCE;
        // The L unit maps to name index 3; every other preference value indexes volumeUnitNames
        // directly, e.g. 2 picks entry 2.
        String str = prefs.getUnitsCapacity() == UnitFormatter.UnitType.L.value
                ? DefaultDataSeeder.volumeUnitNames(getHostActivity())[3]
                : DefaultDataSeeder.volumeUnitNames(getHostActivity())[prefs.getUnitsCapacity()];

        ((TextView) findCachedView(R.id.tv_unit)).setText(getResources().getString(R.string.parentheses, string, str));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Lowered before reloading so this load's events reach onEvent.
        paused = false;
        loadRecords(startTime, this.endTime);
    }

    @Override
    public final void onDestroyView() {
        // Set before super.onDestroyView so events during teardown are dropped; the cache is
        // cleared afterwards.
        paused = true;
        super.onDestroyView();
        onViewDestroyed();
    }
}
