/*
 * Shows one month of water history. initData wires the RecyclerView to a HistoryMonthLayoutManager
 * and a HistoryAdapter, attaches the previous, next and all-records click listeners, and loads the
 * month around selectedTime. loadRecords records the range in startTime and endTime and runs a
 * HistoryLoadTask on a fresh thread, handing it this fragment. onEvent either reloads the stored
 * range or, for one event, redraws the list and calls updateHeader, which fills the title, arrows,
 * average, total and unit label from selectedTime, earliestRecord and the month chart. The paused
 * flag, raised in onDestroyView and lowered in onResume, makes onEvent drop events while the view
 * is gone.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment;

import dates.DateUtils;

import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.HistoryAdapter;

import app.history.HistoryLoadTask;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import renbezo.view.ViewClickDispatcher;

import app.handlers.ClickHandler;
import app.handlers.SwitchClickListener;

import app.helper.AppHelper;
import app.util.CommonUtils;
import ui.base.EventBaseFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.MonthBarChartView;

public final class HistoryMonthFragment extends EventBaseFragment {
    public static final int defaultPosition = 0;

    /**
     * Created in initData and null until then, which is why onEvent checks it before notifying.
     */
    public HistoryAdapter adapter;
    /**
     * Maps a layout id (boxed Integer) to the View found by findCachedView; cleared when the view
     * is destroyed so no View from a destroyed hierarchy is handed out again.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Range last passed to loadRecords, in epoch milliseconds; both are 0 until the first load,
     * and onResume and the reload events reuse it unchanged.
     */
    public long startTime;
    public long endTime;
    /**
     * Moment whose month is shown, set to the creation time; initData derives the first range from
     * it and updateHeader derives the title.
     */
    public long selectedTime = System.currentTimeMillis();

    /**
     * True from onDestroyView until the next onResume; while it is set, onEvent ignores every
     * event.
     */
    public boolean paused;
    /**
     * When null, updateHeader dims the previous arrow to 0.3 alpha and makes it unclickable.
     */
    public WaterRecord earliestRecord;
    public WaterRecord latestRecord;

    @Override
    public final void onEvent(String type, Object... args) {
        if (paused) {
            return;
        }
        // Event names are matched by hash first, then by their decoded value
        switch (type.hashCode()) {
            case -2137282418:
                if (!type.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
                break;
            // Unlike the other cases, this one starts no load: it only has the adapter redraw its
            // current data and refreshes the header.
            case -1431143157: {
                if (!type.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                updateHeader();
                return;
            }
            case 703524528:
                if (type.equals(AppHelper.decodeString("", ""))) {
                    break;
                }
                return;
            case 1026899293:
                if (!type.equals(AppHelper.decodeString("", ""))) {
                    return;
                }
                break;
            default:
                return;
        }
        // The three other accepted events end here and reload the stored range unchanged, so the
        // same month is fetched again.
        loadRecords(startTime, this.endTime);
    }

    @Override
    public final String[] listEvents() {
        return new String[]{AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", "")};
    }

    @Override
    public final void onViewDestroyed() {
        // Drops cached views so findCachedView looks them up again in the next view hierarchy.
        viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_history_month;
    }

    @Override
    public final void initData() {
        AppHelper.getAppContext();
        ((RecyclerView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.rv_history_month)).setLayoutManager(new HistoryMonthLayoutManager());
        // Kept in the field so the redraw event in onEvent can reach it.
        adapter = new HistoryAdapter();
        ((RecyclerView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.rv_history_month)).setAdapter(adapter);
        ((ImageView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.iv_day_pre)).setOnClickListener(new ClickHandler(this, 10));
        ((ImageView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.iv_day_next)).setOnClickListener(new SwitchClickListener(this, 11));
        ((TextView) findCachedView(britetro.watertracker.waterreminder.drinkwaterapp.R.id.tv_all_records)).setOnClickListener(new ViewClickDispatcher(this, 11));

        // The first load covers the month bounds computed from selectedTime; loadRecords stores
        // them for later reloads.
        loadRecords(DateUtils.startOfMonthMillis(selectedTime), DateUtils.endOfMonthMillis(selectedTime));
    }

    public final void loadRecords(long startTime, long endTime) {
        // The range is stored before the thread starts, so a reload requested while the task runs
        // reuses these bounds.
        this.startTime = startTime;
        this.endTime = endTime;
        // Each call starts its own thread; the task receives the bounds as arguments along with
        // this fragment.
        new Thread(new HistoryLoadTask(startTime, endTime, this)).start();
    }

    /**
     * Returns the cached View for id, or looks it up in getView() on a miss. It returns null when
     * there is no view or the id is absent; such misses are not cached, so a later call tries
     * again.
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
        // Leaves the views untouched when the fragment is not attached to an activity.
        if (!isAdded()) return;

        // selectedTime counts as the current period exactly when its formatDateTimeAlt string
        // equals that of now. In that case the next arrow is dimmed and disabled and the title
        // reads this_month; otherwise the formatted selectedTime becomes the title.
        if (Intrinsics.areEqual(CommonUtils.formatDateTimeAlt(this.selectedTime), CommonUtils.formatDateTimeAlt(System.currentTimeMillis()))) {
            ((ImageView) findCachedView(R.id.iv_day_next)).setAlpha(0.3f);
            ((ImageView) findCachedView(R.id.iv_day_next)).setClickable(false);
            ((TextView) findCachedView(R.id.tv_title)).setText(getString(R.string.this_month));

        } else {
            ((ImageView) findCachedView(R.id.iv_day_next)).setAlpha(1.0f);
            ((ImageView) findCachedView(R.id.iv_day_next)).setClickable(true);
            ((TextView) findCachedView(R.id.tv_title)).setText(CommonUtils.formatDateTimeAlt(this.selectedTime));
        }
        if (this.earliestRecord == null) {
            ((ImageView) findCachedView(R.id.iv_day_pre)).setAlpha(0.3f);
            ((ImageView) findCachedView(R.id.iv_day_pre)).setClickable(false);
        } else {
            ((ImageView) findCachedView(R.id.iv_day_pre)).setAlpha(1.0f);
            ((ImageView) findCachedView(R.id.iv_day_pre)).setClickable(true);
        }

        // Average and total are each guarded separately, so a failure in the chart or formatter is
        // logged and the remaining labels are still set. The double is truncated to a long, e.g.
        // 1234.9 becomes 1234.
        try {
            ((TextView) findCachedView(R.id.tv_average)).setText(UnitFormatter.formatAmount(getHostActivity(), (long) ((MonthBarChartView) findCachedView(R.id.chart_month)).getAverageValue()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TextView) findCachedView(R.id.tv_total)).setText(UnitFormatter.formatAmount(getHostActivity(), (long) ((MonthBarChartView) findCachedView(R.id.chart_month)).getTotalValue()));

        } catch (Exception e2) {
            e2.printStackTrace();
        }

        String string = getResources().getString(R.string.unit);
        UserPreferences prefs = UserPreferences.INSTANCE;
        // If the capacity preference equals the L unit's value, name index 3 is used; any other
        // value is itself the index, e.g. preference 1 picks volumeUnitNames(...)[1]. The unit
        // string and this name fill the parentheses template.
        String str = prefs.getUnitsCapacity() == UnitFormatter.UnitType.L.value

                ? DefaultDataSeeder.volumeUnitNames(getHostActivity())[3]
                : DefaultDataSeeder.volumeUnitNames(getHostActivity())[prefs.getUnitsCapacity()];
        ((TextView) findCachedView(R.id.tv_unit)).setText(getResources().getString(R.string.parentheses, string, str));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared before loading so events raised by this load are handled.
        paused = false;
        loadRecords(startTime, this.endTime);
    }

    @Override
    public final void onDestroyView() {
        // Raised before the base teardown so events arriving meanwhile are ignored; the view cache
        // is cleared only after super returns.
        paused = true;
        super.onDestroyView();
        onViewDestroyed();
    }
}
