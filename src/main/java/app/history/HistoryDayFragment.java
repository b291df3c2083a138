/*
 * Shows one day of water-intake records in a list, with a header for moving between days and a
 * label giving the next reminder time. initData wires the views and listeners, then calls
 * loadRecords, which stores the day's bounds in rangeStart and rangeEnd and counts on
 * HourlyTotalsTask to fetch them on a new thread. onResume and several events later reload that
 * same stored range. Views come through findCachedView, whose cache is emptied when the view is
 * destroyed. The paused flag makes onEvent ignore events from onDestroyView until the next
 * onResume. A record edit leaves through startEditRecord and comes back in onActivityResult.
 */
package app.history;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import ui.base.EventBaseFragment;
import database.AppDatabase;
import dates.DateUtils;
import app.helper.AppHelper;
import renbezo.view.DispatchClickListener;
import renbezo.view.SubmitClickListener;
import analytics.Analytics;
import app.jobs.ReminderManager;
import app.jobs.ExcludedMarker;
import app.background.BackgroundTask;
import tasks.EditRecordTask;
import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryDayLayoutManager;

public final class HistoryDayFragment extends EventBaseFragment {
    public HistoryRecordAdapter adapter;

    /**
     * Water value of the record last sent to the edit screen, set by startEditRecord.
     */
    public long lastEditedWater;

    /**
     * End of the range last passed to loadRecords; onResume and the reload events reuse it so they
     * refetch the same span.
     */
    public long rangeEnd;

    /**
     * Paired with rangeEnd; both stay 0 until loadRecords first runs.
     */
    public long rangeStart;

    /**
     * Only the calendar day of this timestamp matters: initData turns it into startOfDay/endOfDay
     * bounds and refreshDayHeader compares it as a formatted date.
     */
    public long selectedDay;

    public static final int DEFAULT_STATE = 0;
    public static final int emptyCount = 0;
    /**
     * When null, refreshDayHeader dims the previous-day arrow to alpha 0.3 and makes it
     * unclickable.
     */
    public WaterRecord oldestRecord;
    public WaterRecord lastRecord;

    public HistoryDayFragment() {
        super();
        // The plan preferences are resolved only on the first getValue call, through
        // PlanPreferencesProvider; viewCache must exist before any findCachedView call.
        this.planPreferences = CommonUtils.lazyInit(PlanPreferencesProvider.INSTANCE);
        viewCache = new LinkedHashMap();
        // Defaults to the construction time, so the first load covers today.
        this.selectedDay = System.currentTimeMillis();
    }

    /**
     * Takes the fragment explicitly. Opens DrinksEditActivity with the record as an extra under
     * request code 603, the only code onActivityResult acts on.
     */
    public static final void startEditRecord(HistoryDayFragment state, WaterRecord record) {
        Intent intent = new Intent(state.requireActivity(), DrinksEditActivity.class);
        intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
        intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
        intent.putExtra(AppHelper.decodeString("", ""), record);
        state.startActivityForResult(intent, 603, null);
        // Set after the launch call; startActivityForResult does not wait for the edit screen, so
        // this is stored before any result arrives.
        state.lastEditedWater = record.getWater();
    }

    /**
     * Fills tv_next_time. Reminder mode 0 hides the whole group. Otherwise interval mode asks
     * ReminderManager, and fixed-time mode shows the earliest fixed time after now, trying today's
     * times first and then the same times moved to the next day.
     */
    public final void refreshNextTime() {
        if (((WaterPlanPreferences) this.planPreferences.getValue()).getReminderMode() == 0) {
            Group group = (Group) findCachedView(R.id.next_group);
            if (group != null) {
                // 8 is View.GONE, so the label group takes no space.
                group.setVisibility(8);
                return;
            }
            return;
        }
        Group group2 = (Group) findCachedView(R.id.next_group);
        if (group2 != null) {
            // 0 is View.VISIBLE, undoing an earlier hide.
            group2.setVisibility(0);
        }

        if (((WaterPlanPreferences) this.planPreferences.getValue()).getIntervalEnable()) {
            long now = System.currentTimeMillis();
            WaterPlanPreferences waterPlanPreferences = WaterPlanPreferences.instance;

            if (waterPlanPreferences.getSmartSkipTime() > 0) {
                long skipTime = waterPlanPreferences.getSmartSkipTime();
                kotlin.reflect.KProperty<Object> prop = WaterPlanPreferences.properties[14];

                // Start from the end of the skip when it lies in the future
                long skipMillis = ((Number) WaterPlanPreferences.smartSkip.getValue(waterPlanPreferences, prop)).longValue();
                // Worked example: stored values 1,000 and 500 with now at 1,200 give skipEnd
                // 1,500, so the search starts at 1,500; with now at 1,600 it stays 1,600.
                long skipEnd = skipMillis + skipTime;
                if (skipEnd > now) now = skipEnd;
            }


            // The first alert after the start point, which may have been moved past the skip.
            long nextReminderTime = ReminderManager.Companion.nextAlertTime(now);

            TextView tvNextTime = (TextView) findCachedView(R.id.tv_next_time);
            if (tvNextTime != null) {
                tvNextTime.setText(CommonUtils.formatDateWithZone(nextReminderTime));
            }

        } else {
            // Fixed Time mode
            WaterPlanPreferences waterPlanPreferences = WaterPlanPreferences.instance;
            String fixedTime = waterPlanPreferences.getFixedTime();

            // Null and empty both count as no fixed times and blank the label.
            boolean isEmpty = (fixedTime == null || fixedTime.length() == 0);

            if (isEmpty) {
                TextView tvNextTime = (TextView) findCachedView(R.id.tv_next_time);
                if (tvNextTime != null) {
                    tvNextTime.setText("");
                }
                return;
            }

            ArrayList times = new ArrayList();
            String fixedTimes = waterPlanPreferences.getFixedTime();
            String delim = AppHelper.decodeString("", "");
            // Split on the decoded delimiter, matching case exactly, with limit 0 meaning no
            // limit; each part is turned by parseTime into a number compared against now.
            List parts = kotlin.text.StringsKt.split(fixedTimes, new String[]{delim}, false, 0);
            Iterator partIterator = parts.iterator();
            while (partIterator.hasNext()) {
                times.add(Long.valueOf(ExcludedMarker.INSTANCE.parseTime((String) partIterator.next())));
            }
            // Ascending order makes the first entry after now the nearest one. E.g. parsed 18:00,
            // 09:00 and 13:00 at 12:00 sort to 09:00, 13:00, 18:00, and 13:00 is shown.
            if (times.size() > 1) {
                Collections.sort(times);
            }

            long now = System.currentTimeMillis();
            Iterator timeIterator = times.iterator();
            while (timeIterator.hasNext()) {
                long time = ((Long) timeIterator.next()).longValue();
                if (time > now) {
                    TextView tvNextTime = (TextView) findCachedView(R.id.tv_next_time);
                    if (tvNextTime != null) {
                        tvNextTime.setText(CommonUtils.formatDateWithZone(time));
                    }
                    return;
                }
            }

            // Every time today is at or before now, so the list is rebuilt with each entry moved
            // forward by nextDay.
            times.clear();

            // Calculate tomorrow's times
            for (String s : (List<String>) parts) {
                long baseTime = ExcludedMarker.INSTANCE.parseTime(s);
                times.add(Long.valueOf(ExcludedMarker.INSTANCE.nextDay(baseTime)));
            }

            if (times.size() > 1) {
                Collections.sort(times);
            }

            // If even the moved times are all at or before now, the label keeps whatever text it
            // had.
            Iterator nextDayIterator = times.iterator();
            while (nextDayIterator.hasNext()) {
                long nextDayTime = ((Long) nextDayIterator.next()).longValue();
                if (nextDayTime > now) {
                    TextView tvNextTime = (TextView) findCachedView(R.id.tv_next_time);
                    if (tvNextTime != null) {
                        tvNextTime.setText(CommonUtils.formatDateWithZone(nextDayTime));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns early when detached, since getString, getResources and requireActivity below need an
     * attached fragment. Sets the title, the state of both arrows and the unit label, then starts
     * BackgroundTask on a new thread.
     */
    public final void refreshDayHeader() {
        if (!isAdded()) {
            return;
        }
        // Compares formatted date strings, so any two times on the same day match. For today the
        // next-day arrow is dimmed and disabled, which keeps navigation from moving past today.
        if (CommonUtils.formatDateDefault(this.selectedDay)
                .equals(CommonUtils.formatDateDefault(System.currentTimeMillis()))) {
            ((ImageView) findCachedView(R.id.iv_day_next))
                    .setAlpha(0.3f);
            ((ImageView) findCachedView(R.id.iv_day_next))
                    .setClickable(false);
            ((TextView) findCachedView(R.id.tv_title))
                    .setText(getString(R.string.today));
        } else {
            ((ImageView) findCachedView(R.id.iv_day_next))
                    .setAlpha(1.0f);
            ((ImageView) findCachedView(R.id.iv_day_next))
                    .setClickable(true);
            ((TextView) findCachedView(R.id.tv_title))
                    .setText(CommonUtils.formatDateDefault(this.selectedDay));
        }

        // Handle oldest record logic
        if (this.oldestRecord == null) {
            ((ImageView) findCachedView(R.id.iv_day_pre))
                    .setAlpha(0.3f);
            ((ImageView) findCachedView(R.id.iv_day_pre))
                    .setClickable(false);
        } else {
            ((ImageView) findCachedView(R.id.iv_day_pre))
                    .setAlpha(1.0f);
            ((ImageView) findCachedView(R.id.iv_day_pre))
                    .setClickable(true);
        }

        String unit = getResources().getString(R.string.unit);

        UserPreferences prefs = UserPreferences.INSTANCE;
        String volumeUnit;

        // When the capacity unit equals the L type value, name index 3 is used. Otherwise the unit
        // value itself is the index, so it must lie within the array returned by volumeUnitNames.
        if (prefs.getUnitsCapacity() == UnitFormatter.UnitType.L.value) {
            volumeUnit = DefaultDataSeeder.volumeUnitNames(requireActivity())[3];
        } else {
            volumeUnit = DefaultDataSeeder.volumeUnitNames(requireActivity())[prefs.getUnitsCapacity()];
        }

        // Fills the parentheses format string with the generic unit label and the volume unit
        // name.
        String parentheses = getResources().getString(R.string.parentheses, unit, volumeUnit);

        ((TextView) findCachedView(R.id.tv_unit)).setText(parentheses);
        // A new thread is started on every header refresh.
        new Thread(new BackgroundTask(this, 10)).start();
    }

    /**
     * Adds a 16 dp edit icon to the next-time label, sets up the list and the click listeners,
     * then loads the selected day.
     */
    @Override
    public final void initData() {
        TextView tvNextTime = (TextView) findCachedView(R.id.tv_next_time);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_general_edit_gray);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set first;
        // dpToPx turns 16 dp into pixels for the screen density.
        drawable.setBounds(
                0,
                0,
                Analytics.dpToPx(AppHelper.getAppContext(), 16.0f),
                Analytics.dpToPx(AppHelper.getAppContext(), 16.0f)
        );
        tvNextTime.setCompoundDrawables(null, null, drawable, null);

        ((TextView) findCachedView(R.id.tv_next_time)).setOnClickListener(new ReminderClickListener(this, 1));

        // Filled before the list is set up, so the label is correct on first display.
        refreshNextTime();
        this.adapter = new HistoryRecordAdapter(this);

        AppHelper.getAppContext();
        HistoryDayLayoutManager layoutManager = new HistoryDayLayoutManager();

        ((RecyclerView) findCachedView(R.id.rv_history_day))
                .setLayoutManager(layoutManager);
        ((RecyclerView) findCachedView(R.id.rv_history_day)).setAdapter(this.adapter);
        ((ImageView) findCachedView(R.id.iv_day_pre))
                .setOnClickListener(new SubmitClickListener(this, 12));

        ((ImageView) findCachedView(R.id.iv_day_next))
                .setOnClickListener(new ReminderClickListener(this, 0));

        ((TextView) findCachedView(R.id.tv_all_records))
                .setOnClickListener(new DispatchClickListener(this, 14));

        // Bounds of the selected day: a selectedDay at 14:30 gives the start and end of that same
        // day.
        long startRange = DateUtils.startOfDay(this.selectedDay);
        long endRange = DateUtils.endOfDay(this.selectedDay);
        loadRecords(startRange, endRange);
    }

    /**
     * Returns the view from viewCache when present. Otherwise it searches the root view and caches
     * only non-null results. It returns null when the fragment has no view or the id is absent.
     * initData and refreshDayHeader use the result without a null check, so those ids must be in
     * the layout.
     */
    public final View findCachedView(int id) {
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    this.viewCache.put(id, view);
                    return view;
                }
            }
            return null;
        }
        return view;
    }

    @Override
    public final void onViewDestroyed() {
        // The cached views belong to the destroyed hierarchy; clearing the cache makes the next
        // view's lookups search that new view.
        this.viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_history_day;
    }

    /**
     * Stores the bounds before starting HourlyTotalsTask, so later reloads from onResume or events
     * use the same range. Each call starts its own thread.
     */
    public final void loadRecords(long start, long end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        new Thread(new HourlyTotalsTask(start, end, this)).start();
    }

    @Override
    public final String[] listEvents() {
        // Names of the events that onEvent dispatches on.
        return new String[]{
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", "")
        };
    }

    /**
     * Acts only on request 603 from startEditRecord. The returned record and a string extra go to
     * EditRecordTask on a new thread. Nothing runs when data is null or carries no record.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 603) {

            // The Ref.ObjectRef holders pass both values to EditRecordTask by reference.
            kotlin.jvm.internal.Ref.ObjectRef oldDialog = new kotlin.jvm.internal.Ref.ObjectRef<>();
            oldDialog.element = (data != null) ? (WaterRecord) data.getParcelableExtra(AppHelper.decodeString("", "")) : null;

            kotlin.jvm.internal.Ref.ObjectRef oldWaterString = new kotlin.jvm.internal.Ref.ObjectRef<>();
            oldWaterString.element = (data != null) ? data.getStringExtra(AppHelper.decodeString("", "")) : null;

            if (oldDialog.element != null) {
                new Thread(new EditRecordTask(oldWaterString, oldDialog, this, 3)).start();
            }

        }
    }

    @Override
    public final void onDestroyView() {
        // Set before the view goes away so onEvent stops touching views; onResume clears it.
        paused = true;
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override
    public final void onEvent(String eventName, Object... data) {
        // Skipped while paused, because the cached views may belong to a destroyed view.
        if (paused) return;

        // Matches on the string hash first, then confirms with equals, so a hash collision cannot
        // take the wrong branch.
        switch (eventName.hashCode()) {
            case -2137282418:
                if (eventName.equals(AppHelper.decodeString("", ""))) {
                    loadRecords(this.rangeStart, this.rangeEnd);
                    return;
                }
                break;
            case -1431143157:
                if (eventName.equals(AppHelper.decodeString("", ""))) {
                    HistoryRecordAdapter adapter = this.adapter;
                    // The adapter is null until initData runs, so the redraw is skipped before
                    // then.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    refreshDayHeader();
                    return;
                }
                break;
            case 1026899293:
                if (eventName.equals(AppHelper.decodeString("", ""))) {
                    loadRecords(this.rangeStart, this.rangeEnd);
                    return;
                }
                break;
            case 1221600116:
                if (eventName.equals(AppHelper.decodeString("", ""))) {
                    refreshNextTime();
                    return;
                }
                break;
            case 703524528:
                if (eventName.equals(AppHelper.decodeString("", ""))) {
                    loadRecords(this.rangeStart, this.rangeEnd);
                    refreshNextTime();
                    return;
                }
                break;
        }
    }

    /**
     * Clears paused and reloads the stored range, so the list shows changes made while the screen
     * was away.
     */
    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        loadRecords(this.rangeStart, this.rangeEnd);
    }

    /**
     * Read by onEvent; true from onDestroyView until the next onResume.
     */
    public boolean paused;
    /**
     * Resolves to WaterPlanPreferences.instance on the first getValue call.
     */
    public final kotlin.Lazy planPreferences;
    /**
     * Map from view id to view; findCachedView fills it and onViewDestroyed empties it.
     */
    public final LinkedHashMap viewCache;
}
