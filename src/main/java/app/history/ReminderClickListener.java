/*
 * Click listener for a history-day fragment, where action chooses the behavior. Action 0 reloads
 * the records of one day. Any other value opens ReminderActivity for a result with request code
 * 201 and logs an event. For action 0 the day is that of the fragment's lastRecord when there is
 * one, otherwise today. selectedDay ends at that time, and loadRecords gets that day's start and
 * end.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;

import app.helper.AppHelper;

import dates.DateUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;

public final class ReminderClickListener implements View.OnClickListener {
    public final HistoryDayFragment owner;
    public final int action;

    public ReminderClickListener(HistoryDayFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HistoryDayFragment RecordsFragment = this.owner;

        switch (action) {
            case 0: {
                long startTime, endTime;

                int i = HistoryDayFragment.DEFAULT_STATE;
                // When the fragment is not attached, action 0 changes nothing.
                if (RecordsFragment.isAdded()) {
                    WaterRecord record = RecordsFragment.lastRecord;
                    RecordsFragment.selectedDay = DateUtils.plusDays(1, RecordsFragment.selectedDay);
                    if (record != null) {
                        // Both bounds come from the same record time, so the query covers the one
                        // calendar day as DateUtils defines it.
                        startTime = DateUtils.startOfDay(record.getTime());
                        WaterRecord lastRecord = RecordsFragment.lastRecord;
                        endTime = DateUtils.endOfDay(lastRecord.getTime());

                        WaterRecord lastRecord2 = RecordsFragment.lastRecord;
                        RecordsFragment.selectedDay = lastRecord2.getTime();
                    } else {
                        // Without a last record, the current time becomes the selected day, so the
                        // range is today.
                        RecordsFragment.selectedDay = System.currentTimeMillis();
                        startTime = DateUtils.startOfDay(RecordsFragment.selectedDay);
                        endTime = DateUtils.endOfDay(RecordsFragment.selectedDay);
                    }

                    RecordsFragment.loadRecords(startTime, endTime);
                }
                return;
            }
            default: {
                int i2 = HistoryDayFragment.DEFAULT_STATE;
                Intent intent = new Intent(RecordsFragment.requireActivity(), ReminderActivity.class);
                intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
                // Request code 201 identifies this launch when the result comes back to the
                // fragment's onActivityResult.
                RecordsFragment.startActivityForResult(intent, 201, null);
                Analytics.logEvent(AppHelper.decodeString("", ""));
                return;
            }
        }
    }
}
