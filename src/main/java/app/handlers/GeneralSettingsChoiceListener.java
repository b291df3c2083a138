/*
 * Picker callback for the first-day-of-week row in GeneralSettingsActivity. A single-column pick
 * saves the chosen index to UserPreferences, shows the picked label as the row subtitle, rebuilds
 * the settings list and records two analytics events.
 */
package app.handlers;

import com.zj.lib.setting.view.ContainerView;

import analytics.Analytics;
import app.dao.UserPreferences;
import app.dialog2.PickerDialog;
import app.helper.AppHelper;
import app.ui.rows.IconTextRowItem;


import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity;

public final class GeneralSettingsChoiceListener implements PickerDialog.PickerCallback {
    public final IconTextRowItem item;
    public final GeneralSettingsActivity activity;

    @Override
    public final void onBothPicked(int i, int i2, String str, String str2) {
        // A two-column pick changes nothing here; the method only runs the argument checks on the
        // two labels.
        PickerDialog.PickerCallback.ArgChecks.checkParams(str, str2);
    }

    @Override
    public final void onPrimaryPicked(int i, String str) {
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        UserPreferences.firstDayOfWeek.setValue(userPreferences, UserPreferences.propertyDelegates[13], i);
        // The subtitle is set before buildGroups, so the rebuilt list shows the new label.
        item.subtitle = str;
        ((ContainerView) activity.findCachedViewById(R.id.mContainerView)).buildGroups();
        Analytics.getInstance().track(AppHelper.decodeString("", ""));
        // The event value is the picked label text, not its index.
        Analytics.logEvent(AppHelper.decodeString("", ""), str);
    }

    @Override
    public final void onCancel() {
    }

    public GeneralSettingsChoiceListener(IconTextRowItem iconTextRowItem, GeneralSettingsActivity generalSettingsActivity) {
        item = iconTextRowItem;
        activity = generalSettingsActivity;
    }
}
