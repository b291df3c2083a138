/*
 * Converts an amount entered in the customize dialog into the volume stored on DrinksEditActivity,
 * scaling it by the user's capacity unit. It then posts the activity's initialMessage so the
 * activity's handler refreshes with the new volume.
 */
package app.handlers;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.dialog2.CustomizeDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;

public final class AmountListener implements CustomizeDialog.OnValueListener {
    public final DrinksEditActivity activity;

    public AmountListener(DrinksEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(double value) {
        // Scale the entered amount according to the current capacity unit
        int unitType = UserPreferences.INSTANCE.getUnitsCapacity();
        // For L, 1.5 becomes 1500 before roundDouble. Any unit id these branches do not match
        // leaves value as entered.
        if (unitType == UnitFormatter.UnitType.L.id) {
            value = AppHelper.roundDouble(0, value * 1000.0f);
        } else if (unitType == UnitFormatter.UnitType.US_OZ.id) {
            // For example, 1 gives 1000 / 33.8 ≈ 29.59 before roundDouble.
            value = AppHelper.roundDouble(0, (value * 1000.0f) / 33.8f);
        } else if (unitType == UnitFormatter.UnitType.UK_OZ.id) {
            value = AppHelper.roundDouble(0, (value * 1000.0f) / 35.2f);
        }

        // The int cast drops any fraction still left before the value is widened to long.
        activity.volume = (long) ((int) value);
        activity.handler.sendEmptyMessage(activity.initialMessage);
    }
}
