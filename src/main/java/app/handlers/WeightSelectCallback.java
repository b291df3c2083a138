/*
 * Picker callback for the profile weight row. A chosen value is saved as a weight record stamped
 * with the current time, the chosen unit index is stored, and the row subtitle is rebuilt from
 * WeightPreferences' formatted weight before the profile view is rebuilt and the daily goal
 * refreshed. Cancel does nothing.
 */
package app.handlers;

import app.heightpicker.PickerIntAltCallback;
import weight.tracking.WeightPreferences;
import app.ui.rows.IconTextRowItem;
import kotlin.reflect.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;

public final class WeightSelectCallback implements PickerIntAltCallback {
    public final IconTextRowItem rowItem;
    public final MyProfileActivity activity;

    public WeightSelectCallback(IconTextRowItem iconRowItem, MyProfileActivity activity) {
        this.rowItem = iconRowItem;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onValueChanged(int unitIndex, double value) {
        KProperty[] delegatedProperties = WeightPreferences.propertyRefs;
        WeightPreferences.saveWeightRecord(value, System.currentTimeMillis());

        // Both the record and the unit are written before getFormattedWeight runs, so the subtitle
        // is built only after both writes.
        WeightPreferences.setWeightUnit(unitIndex);

        IconTextRowItem iconRowItem = this.rowItem;
        String formattedWeight = WeightPreferences.getFormattedWeight();
        iconRowItem.subtitle = formattedWeight;

        MyProfileActivity activity = this.activity;

        // The container is rebuilt after the subtitle is set so the row shows the new weight
        // before the weight field and daily goal are refreshed.
        activity.getContainerView().buildGroups();
        MyProfileActivity.updateProfileField(activity, R.id.profile_weight);
        MyProfileActivity.refreshDailyGoal(activity);
    }
}
