/*
 * Converts a custom amount from the user's capacity unit into the stored amount. It then sends it
 * to be saved, puts it on the temporary cup, makes that cup the selected one and asks the handler
 * to reload.
 */
package app.handlers;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.dialog2.CustomizeDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;

public final class DrinksSelectAmountCallback implements CustomizeDialog.OnValueListener {
    public final DrinksSelectActivity activity;

    @Override
    public final void onValue(double value) {
        int unitsCapacity = UserPreferences.INSTANCE.getUnitsCapacity();
        int convertedValue;
        if (unitsCapacity == UnitFormatter.UnitType.L.value) {
            // Liters are multiplied by 1000, so 0.25 L gives 250 before rounding.
            convertedValue = (int) AppHelper.roundDouble(0, value * 1000.0f);
        } else if (unitsCapacity == UnitFormatter.UnitType.US_OZ.value) {
            // US ounces are scaled by 1000 / 33.8 and UK ounces by 1000 / 35.2. For example, 8 US
            // oz gives 8000 / 33.8, about 236.7, before roundDouble and the int cast.
            convertedValue = (int) AppHelper.roundDouble(0, value * 1000.0f / 33.8f);
        } else if (unitsCapacity == UnitFormatter.UnitType.UK_OZ.value) {
            convertedValue = (int) AppHelper.roundDouble(0, value * 1000.0f / 35.2f);
        } else {
            // Any other unit keeps the value as given, with only the int cast dropping the
            // fraction.
            convertedValue = (int) value;
        }
        this.activity.sendSaveMessage(convertedValue);
        this.activity.tempCup.setAmount((long) convertedValue);
        this.activity.selectedCup = this.activity.tempCup;
        this.activity.handler.sendEmptyMessage(this.activity.loadMessageWhat);
    }

    public DrinksSelectAmountCallback(DrinksSelectActivity activity) {
        this.activity = activity;
    }
}
