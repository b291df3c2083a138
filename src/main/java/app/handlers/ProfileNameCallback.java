/*
 * Picker callback for the profile screen's weather row. A primary pick stores the picked index
 * through UserPreferences.setWeather, shows the picked text as the row subtitle, rebuilds the
 * container's groups, then updates the weather field and recomputes the daily goal. A two-value
 * pick only checks its arguments, and cancel does nothing.
 */
package app.handlers;

import app.dialog2.PickerDialog;
import app.helper.AppHelper;
import app.dao.UserPreferences;
import app.ui.rows.IconTextRowItem;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;

public final class ProfileNameCallback implements PickerDialog.PickerCallback {
    public final IconTextRowItem rowItem;
    public final MyProfileActivity activity;

    public ProfileNameCallback(IconTextRowItem iconRowItem, MyProfileActivity activity) {
        this.rowItem = iconRowItem;
        this.activity = activity;
    }

    @Override
    public void onBothPicked(int index1, int index2, String value1, String value2) {
        PickerDialog.PickerCallback.ArgChecks.checkParams(value1, value2);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPrimaryPicked(int index, String value) {
        Intrinsics.checkNotNullParameter(value, AppHelper.decodeString("", ""));

        // Only the index is persisted; the display text lives just in the row's subtitle.
        UserPreferences.INSTANCE.setWeather(index);

        IconTextRowItem iconRowItem = this.rowItem;
        iconRowItem.subtitle = value;
        MyProfileActivity activity = this.activity;

        // Groups are rebuilt after the subtitle changes so the row shows the new text before the
        // profile field and daily goal are refreshed.
        activity.getContainerView().buildGroups();
        MyProfileActivity.updateProfileField(activity, R.id.profile_weather);
        MyProfileActivity.refreshDailyGoal(activity);
    }
}
