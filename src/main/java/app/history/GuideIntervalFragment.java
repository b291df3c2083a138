package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import java.util.LinkedHashMap;

import app.dao.TimeUtils;
import app.dialog2.IntervalDialog;
import app.helper.AppHelper;
import app.util.CommonUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CustomViewPager;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;
import renbezo.view.ViewClickDispatcher;
import ui.base.CallbackFragment;

/**
 * The reminder screen's interval page (page 0 of its mode pager): the reminder window (start and end time),
 * the noon break (on/off, start and end time) and the interval between reminders, read from and shown for
 * WaterPlanPreferences; the reminder screen's save button writes them back.
 * The four time rows are the IntervalOption values in that order; each opens the time dialog (TimeSetListener).
 * Clicks: interval row ViewClickDispatcher 12, noon start row DispatchClickListener 17, noon switch ClickDispatcher 14.
 * Other names callers use for these fields: startHour/startMinute = bedTimeStartHour/bedTimeStartMinute,
 * endHour/endMinute = bedTimeEndHour/bedTimeEndMinute, noonStartHour... = noonBreakStartHour..., hour/minute =
 * selectedHours/selectedMinutes, checked = noonEnabled.
 */
public final class GuideIntervalFragment extends CallbackFragment {

    public static final int DEFAULT_INTERVAL_INDEX = 0;
    public static final int DEFAULT_INTERVAL = 0;
    public static final int DEFAULT_INT = 0;

    /** The time rows: reminder start, reminder end, noon break start, noon break end. */
    public enum IntervalOption {
        FIRST, SECOND, THIRD, FOURTH
    }

    public CustomViewPager viewPager;
    public final Lazy planPreferences = CommonUtils.lazyInit(WaterPlanPreferencesProvider.INSTANCE);
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public int bedTimeStartHour;
    public int bedTimeStartMinute;
    public int bedTimeEndHour;
    public int bedTimeEndMinute;
    public boolean noonEnabled;
    public int noonBreakStartHour;
    public int noonBreakStartMinute;
    public int noonBreakEndHour;
    public int noonBreakEndMinute;
    public int selectedHours;
    public int selectedMinutes;

    public GuideIntervalFragment() {
    }

    public GuideIntervalFragment(CustomViewPager viewPager) {
        this();
        this.viewPager = viewPager;
    }

    /** Opens the time dialog for one of the four time rows. */
    public static final void selectOption(IntervalOption option, GuideIntervalFragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        int hour;
        int minute;
        switch (option) {
            case FIRST:
                hour = fragment.bedTimeStartHour;
                minute = fragment.bedTimeStartMinute;
                break;
            case SECOND:
                hour = fragment.bedTimeEndHour;
                minute = fragment.bedTimeEndMinute;
                break;
            case THIRD:
                hour = fragment.noonBreakStartHour;
                minute = fragment.noonBreakStartMinute;
                break;
            default:
                hour = fragment.noonBreakEndHour;
                minute = fragment.noonBreakEndMinute;
                break;
        }
        IntervalDialog dialog = new IntervalDialog(fragment.requireContext(), hour, minute, false, false);
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(fragment.getResources().getString(R.string.timer));
        dialog.callback = new TimeSetListener(option, fragment);
        dialog.show();
    }

    public final WaterPlanPreferences getPlanPreferences() {
        return (WaterPlanPreferences) this.planPreferences.getValue();
    }

    /** Runs the block once exact alarms may be scheduled (the guide dialog shows otherwise). */
    public final void runAction(Function0<Unit> block) {
        if (!this.isAdded()) {
            return;
        }
        FragmentActivity activity = this.requireActivity();
        if (AppHelper.checkExactAlarmPermission(activity)) {
            block.invoke();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reminder_interval;
    }

    @Override
    public final void initViews() {
        this.findCachedView(R.id.intervalTime).setOnClickListener(new ViewClickDispatcher(this, 12));
        this.findCachedView(R.id.BedTimeStart).setOnClickListener(v -> this.runAction(new SelectFirstOptionAction(this)));
        this.findCachedView(R.id.BedTimeEnd).setOnClickListener(v -> this.runAction(new SelectSecondOptionAction(this)));
        this.findCachedView(R.id.NoonBreakTimeStart).setOnClickListener(new DispatchClickListener(this, 17));
        this.findCachedView(R.id.NoonBreakTimeEnd).setOnClickListener(v -> this.runAction(new SelectFourthOptionAction(this)));
        this.findCachedView(R.id.noonSwitch).setOnClickListener(new ClickDispatcher(this, 14));
    }

    @Override
    public final void initData() {
        this.refresh();
    }

    /** Reads the interval settings again and shows them. */
    public final void refresh() {
        if (!this.isAdded() || this.getView() == null) {
            return;
        }
        WaterPlanPreferences preferences = this.getPlanPreferences();
        KPropertyValues values = new KPropertyValues(preferences);
        this.bedTimeStartHour = values.get(WaterPlanPreferences.reminderStartHour, 0);
        this.bedTimeStartMinute = values.get(WaterPlanPreferences.reminderStartMinute, 1);
        this.bedTimeEndHour = values.get(WaterPlanPreferences.reminderEndHour, 2);
        this.bedTimeEndMinute = values.get(WaterPlanPreferences.reminderEndMinute, 3);
        this.noonEnabled = preferences.getNoonEnable();
        this.noonBreakStartHour = values.get(WaterPlanPreferences.noonStartHour, 6);
        this.noonBreakStartMinute = values.get(WaterPlanPreferences.noonStartMinute, 7);
        this.noonBreakEndHour = values.get(WaterPlanPreferences.noonEndHour, 8);
        this.noonBreakEndMinute = values.get(WaterPlanPreferences.noonEndMinute, 9);
        long interval = preferences.getReminderInterval();
        this.selectedHours = (int) (interval / 3600000L);
        this.selectedMinutes = (int) (interval % 3600000L / 60000L);
        ((TextView) this.findCachedView(R.id.intervalTime)).setText(this.formatInterval(this.selectedHours, this.selectedMinutes));
        ((TextView) this.findCachedView(R.id.BedTimeStart)).setText(TimeUtils.formatHourMinute(this.bedTimeStartHour, this.bedTimeStartMinute));
        ((TextView) this.findCachedView(R.id.BedTimeEnd)).setText(TimeUtils.formatHourMinute(this.bedTimeEndHour, this.bedTimeEndMinute));
        ((TextView) this.findCachedView(R.id.NoonBreakTimeStart)).setText(TimeUtils.formatHourMinute(this.noonBreakStartHour, this.noonBreakStartMinute));
        ((TextView) this.findCachedView(R.id.NoonBreakTimeEnd)).setText(TimeUtils.formatHourMinute(this.noonBreakEndHour, this.noonBreakEndMinute));
        this.updateViews();
    }

    /** The noon break switch was turned on or off. */
    public final void setChecked(boolean checked) {
        this.noonEnabled = checked;
        this.updateSelectionState();
    }

    /** Shows the noon break rows only while the noon break is on, and the count of reminders. */
    public final void updateViews() {
        ((Switch) this.findCachedView(R.id.noonSwitch)).setChecked(this.noonEnabled);
        int visibility = this.noonEnabled ? View.VISIBLE : View.GONE;
        this.findCachedView(R.id.NoonBreakTimeStart).setVisibility(visibility);
        this.findCachedView(R.id.NoonBreakTimeEnd).setVisibility(visibility);
        this.updateIntervalSummary();
    }

    /** How many reminders the window gives at the chosen interval, less those inside the noon break. */
    public final int reminderCount() {
        long step = this.selectedHours * 60L + this.selectedMinutes;
        if (step <= 0) {
            return 0;
        }
        int start = this.bedTimeStartHour * 60 + this.bedTimeStartMinute;
        int end = this.bedTimeEndHour * 60 + this.bedTimeEndMinute;
        if (end <= start) {
            end += 24 * 60;
        }
        int noonStart = this.noonBreakStartHour * 60 + this.noonBreakStartMinute;
        int noonEnd = this.noonBreakEndHour * 60 + this.noonBreakEndMinute;
        int count = 0;
        for (long t = start; t <= end; t += step) {
            long minuteOfDay = t % (24 * 60);
            if (this.noonEnabled && minuteOfDay >= noonStart && minuteOfDay < noonEnd) {
                continue;
            }
            count++;
        }
        return count;
    }

    public final void updateIntervalSummary() {
        TextView summary = (TextView) this.findCachedView(R.id.intervalSummary);
        if (summary != null) {
            summary.setText(this.getResources().getString(R.string.reminder_count_summary, this.reminderCount()));
        }
    }

    /** A setting on this page changed: the reminder screen's save button becomes clickable. */
    public final void updateSelectionState() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof ReminderActivity) {
            ((ReminderActivity) activity).updateButton(false);
        }
    }

    /** A time row changed. */
    public final void updateTimes() {
        this.updateViews();
        this.updateSelectionState();
    }

    public final String formatInterval(int hours, int minutes) {
        String min = this.getResources().getString(R.string.min);
        String hourUnit = this.getResources().getString(hours == 1 ? R.string.hour : R.string.hours).toLowerCase();
        if (hours == 0) {
            return minutes + min;
        }
        return minutes == 0 ? hours + hourUnit : hours + hourUnit + ' ' + minutes + min;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (this.viewPager != null) {
            this.viewPager.pageViews.put(0, view);
        }
        return view;
    }

    /** Returns the view with the given id from this fragment's layout, caching each lookup. */
    public final View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    public final View findViewCached(int id) {
        return this.findCachedView(id);
    }

    @Override
    public final void onViewDestroyed() {
        this.viewCache.clear();
    }

    /** Reads an int preference through its Kotpref delegate. */
    private static final class KPropertyValues {
        final WaterPlanPreferences preferences;

        KPropertyValues(WaterPlanPreferences preferences) {
            this.preferences = preferences;
        }

        int get(com.chibatching.kotpref.pref.AbstractPref<Integer> pref, int index) {
            return pref.getValue(this.preferences, WaterPlanPreferences.properties[index]);
        }
    }
}
