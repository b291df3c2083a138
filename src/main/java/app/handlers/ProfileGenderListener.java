/*
 * Picker callback for the gender row in MyProfileActivity. A single-column pick stores the index
 * as the user gender and sets the label as the row subtitle. It then rebuilds the list, updates
 * the gender profile field and recalculates the daily goal.
 */
package app.handlers;

import app.dao.UserPreferences;
import app.dialog2.PickerDialog;
import app.ui.rows.IconTextRowItem;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;

public final class ProfileGenderListener implements PickerDialog.PickerCallback {
    public final IconTextRowItem item;
    public final MyProfileActivity activity;

    @Override
    public final void onBothPicked(int i, int i2, String str, String str2) {
        // A two-column pick is ignored apart from the argument checks on both labels.
        PickerDialog.PickerCallback.ArgChecks.checkParams(str, str2);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onPrimaryPicked(int i, String str) {
        UserPreferences.INSTANCE.setUserGender(i);
        item.subtitle = str;
        MyProfileActivity myProfileActivity = activity;
        myProfileActivity.getContainerView().buildGroups();
        MyProfileActivity.updateProfileField(myProfileActivity, R.id.profile_gender);
        // Called last, after the new gender has been stored and the row rebuilt.
        MyProfileActivity.refreshDailyGoal(myProfileActivity);
    }

    public ProfileGenderListener(IconTextRowItem iconTextRowItem, MyProfileActivity myProfileActivity) {
        item = iconTextRowItem;
        activity = myProfileActivity;
    }
}
