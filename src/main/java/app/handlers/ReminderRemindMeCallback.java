/*
 * Applies the weekdays chosen in a list dialog to the reminder being edited and logs them. The
 * selection string is stored on the activity and formatted into the remind-me row's subtitle. The
 * row is rebound when its view is found, and the reminder is saved. The string is then split on a
 * decoded separator, and each part of at least three characters is cut to its first three and
 * followed by a decoded separator. A trailing separator is dropped and the result is sent as an
 * analytics event.
 */
package app.handlers;

import com.zj.lib.setting.view.ContainerView;

import java.util.Collection;
import java.util.List;

import analytics.Analytics;
import app.dialog2.ListDialog;
import app.helper.AppHelper;
import app.ui.rows.IconTextRowItem;
import rowbase.RowView;
import kotlin.text.StringsKt;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;

public final class ReminderRemindMeCallback implements ListDialog.ItemListener {
    public final ReminderActivity activity;

    @Override
    public final void onSelected(String it) {
        AppHelper.decodeString("", "");
        this.activity.remindDays = it;
        IconTextRowItem item = (IconTextRowItem) ((ContainerView) this.activity.getView(R.id.settings_container)).getRowDescriptor(R.id.reminder_remind_me);
        item.subtitle = this.activity.formatWeekdays(this.activity.remindDays);
        RowView rowView = (RowView) ((ContainerView) this.activity.getView(R.id.settings_container)).findViewById(R.id.reminder_remind_me);
        // When the row view is not found, only the descriptor's subtitle is changed.
        if (rowView != null) {
            rowView.bind(item);
        }
        // Saved before the log text is built.
        this.activity.saveReminder(false);
        StringBuilder day = new StringBuilder();
        if (it.length() > 0) {
            // Limit 0 means no cap on the number of parts, and matching is case-sensitive.
            List daysStrList = StringsKt.split(it, new String[]{AppHelper.decodeString("", "")}, false, 0);
            if (AppHelper.isNotNullOrEmpty((Collection) daysStrList)) {
                // Shorten each selected day to its first three characters
                for (String daysStr : (List<String>) daysStrList) {
                    // Parts shorter than three characters are left out of the log text.
                    if (daysStr.length() >= 3) {
                        try {
                            // For example, a part "Monday" becomes "Mon".
                            String substring = daysStr.substring(0, 3);
                            day.append(substring).append(AppHelper.decodeString("", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            day.append(daysStr).append(AppHelper.decodeString("", ""));
                        }
                    }
                }
                // Drop the trailing separator
                try {
                    // Only the final character is compared with the decoded separator and removed
                    // if equal. A builder of length 0 or 1 is left untouched.
                    if (day.length() > 1) {
                        String last = day.substring(day.length() - 1, day.length());
                        if (last.equals(AppHelper.decodeString("", ""))) {
                            day.replace(day.length() - 1, day.length(), "");
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // If the selection was empty or no part qualified, an empty string is logged.
        String eventName = AppHelper.decodeString("", "");
        String sb = day.toString();
        Analytics.logEvent(eventName, sb);
    }

    public ReminderRemindMeCallback(ReminderActivity activity) {
        this.activity = activity;
    }
}
