/*
 * Applies the time dialog's result for one entry to the fragment's shared times list. A null time
 * means the dialog was opened to add, so setting a value appends a new FixedTime. A non-null time
 * is edited in place or removed by id. After each change the adapter is notified, selections are
 * recounted and the host activity is refreshed.
 */
package app.history;

import android.widget.BaseAdapter;

import java.util.Iterator;

import analytics.Analytics;
import app.dialog2.IntervalDialog;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

public final class TimeDialogListener implements IntervalDialog.IntervalListener {
    public final FixedTime time;
    public final FixedReminderFragment fragment;

    @Override
    public final void onIntervalSet(String hourStr, String minuteStr) {
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        // Joins the two picker strings with a colon, so "07" and "30" become "07:30".
        String newTime = hourStr + ":" + minuteStr;
        if (this.time == null) {
            FixedTime addTime = new FixedTime(null, newTime, true);
            this.fragment.times.add(addTime);
        } else {
            this.time.setTime(newTime);
        }

        Analytics.logEvent(AppHelper.decodeString("", ""));
        BaseAdapter adapter = this.fragment.timeAdapter;

        adapter.notifyDataSetChanged();
        this.fragment.updateSelectedCount();
        FixedReminderFragment.refreshParentActivity(this.fragment);
    }

    @Override
    public final void onRemove() {
        // Keeps at least one time: with one or none left, nothing is removed, refreshed or logged.
        if (this.fragment.times.size() <= 1) {
            return;
        }
        Iterator<FixedTime> iterator = this.fragment.times.iterator();

        while (iterator.hasNext()) {
            FixedTime t = iterator.next();
            // areEqual compares ids null-safely, and only the first match is removed through the
            // iterator. With a null time nothing matches, but the refresh below still runs.
            if (this.time != null && Intrinsics.areEqual(this.time.getId(), t.getId())) {
                iterator.remove();
                break;
            }
        }

        BaseAdapter adapter = this.fragment.timeAdapter;

        adapter.notifyDataSetChanged();
        this.fragment.updateSelectedCount();
        FixedReminderFragment.refreshParentActivity(this.fragment);
        Analytics.logEvent(AppHelper.decodeString("", ""));
    }

    public TimeDialogListener(FixedTime time, FixedReminderFragment fragment) {
        this.time = time;
        this.fragment = fragment;
    }
}
