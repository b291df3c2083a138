/*
 * Handles picks from the smart-skip picker. A primary pick stores the index as the activity's
 * interval, refreshes the smart-skip row subtitle and the activity's smart-skip text with that
 * interval's minute label, saves the reminder and logs the label. A pick of both values only runs
 * the parameter check, and cancel does nothing.
 */
package app.handlers;

import com.zj.lib.setting.view.ContainerView;

import analytics.Analytics;
import app.dao.TimeUtils;
import app.dialog2.PickerDialog;
import app.helper.AppHelper;
import app.ui.rows.IconTextRowItem;
import rowbase.RowView;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;

public final class ReminderSmartSkipCallback implements PickerDialog.PickerCallback {
    public final ReminderActivity activity;

    @Override
    public final void onBothPicked(int dayIdx, int hourIdx, String dayStr, String hourStr) {
        PickerDialog.PickerCallback.ArgChecks.checkParams(dayStr, hourStr);
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onPrimaryPicked(int idx, String valueStr) {
        // The picked index itself, not the shown string, becomes the interval passed to
        // getMinuteLabel.
        this.activity.interval = idx;
        IconTextRowItem item = (IconTextRowItem) ((ContainerView) this.activity.getView(R.id.settings_container)).getRowDescriptor(R.id.reminder_smart_skip);
        item.subtitle = TimeUtils.getMinuteLabel(this.activity, this.activity.interval);
        RowView rowView = (RowView) ((ContainerView) this.activity.getView(R.id.settings_container)).findViewById(R.id.reminder_smart_skip);
        // When the row view is not found, only the descriptor's subtitle is changed.
        if (rowView != null) {
            rowView.bind(item);
        }
        this.activity.updateSmartSkipText(TimeUtils.getMinuteLabel(this.activity, this.activity.interval));
        // Saved before logging, with the same label that was shown.
        this.activity.saveReminder(false);
        Analytics.logEvent(AppHelper.decodeString("", ""), TimeUtils.getMinuteLabel(this.activity, this.activity.interval));
    }

    public ReminderSmartSkipCallback(ReminderActivity activity) {
        this.activity = activity;
    }
}
