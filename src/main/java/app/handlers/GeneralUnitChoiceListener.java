/*
 * Picker callback for the unit row in GeneralSettingsActivity. Only a two-column pick does
 * anything: the first column sets the capacity unit and the second sets the weight unit. It then
 * refreshes the row subtitle from the activity's unit text, rebuilds the list and records
 * analytics.
 */
package app.handlers;

import com.zj.lib.setting.view.ContainerView;

import analytics.Analytics;
import app.dao.UserPreferences;
import rowbase.RowDescriptor;
import app.dialog2.PickerDialog;
import app.helper.AppHelper;
import weight.tracking.WeightPreferences;
import app.ui.rows.IconTextRowItem;


import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity;

public final class GeneralUnitChoiceListener implements PickerDialog.PickerCallback {
    public final GeneralSettingsActivity activity;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onPrimaryPicked(int i, String str) {
        // Only the two-column selection changes the units.
    }

    @Override
    public final void onBothPicked(int i, int i2, String str, String str2) {
        UserPreferences.INSTANCE.setUnitsCapacity(i);
        // The second column index is inverted to get the weight unit. Index 0 stores 1 and any
        // other index stores 0, so picking index 1 saves weight unit 0.
        if (i2 == 0) {
            WeightPreferences.setWeightUnit(1);
        } else {
            WeightPreferences.setWeightUnit(0);
        }
        GeneralSettingsActivity generalSettingsActivity = activity;
        // The row is found by id and cast to IconTextRowItem, so the general_unit row must be that
        // type or the cast throws ClassCastException.
        RowDescriptor rowDescriptor = ((ContainerView) generalSettingsActivity.findCachedViewById(R.id.mContainerView)).getRowDescriptor(R.id.general_unit);
        ((IconTextRowItem) rowDescriptor).subtitle = generalSettingsActivity.getUnitText();
        ((ContainerView) generalSettingsActivity.findCachedViewById(R.id.mContainerView)).buildGroups();
        Analytics.getInstance().track(AppHelper.decodeString("", ""));
        // The logged value is the unit text with one substring replaced. The replace is
        // case-sensitive because ignoreCase is false.
        Analytics.logEvent(AppHelper.decodeString("", ""), kotlin.text.StringsKt.replace(generalSettingsActivity.getUnitText(), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false));
    }

    public GeneralUnitChoiceListener(GeneralSettingsActivity generalSettingsActivity) {
        activity = generalSettingsActivity;
    }
}
