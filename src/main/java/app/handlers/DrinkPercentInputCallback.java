/*
 * Checks a percentage typed for a drink and, when valid, shows it in the percent label as a whole
 * number followed by "%".
 */
package app.handlers;

import android.widget.TextView;
import android.widget.Toast;

import app.dialog2.NumberInputDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;

public final class DrinkPercentInputCallback implements NumberInputDialog.SubmitListener {
    public final EditDrinksActivity activity;

    @Override
    public final void onSubmit(NumberInputDialog dialog, double amount) {
        AppHelper.decodeString("", "");
        EditDrinksActivity edit = this.activity;
        // Accepted values run from 1 up to, but not including, 101. So 100.9 passes and shows as
        // "100%" after the int cast, while 0.5 or 101 show a toast and keep the dialog open.
        if (amount < 1.0d || amount >= 101.0d) {
            Toast.makeText(dialog.getContext(), dialog.getContext().getResources().getString(R.string.number_invalid), 0).show();
        } else {
            ((TextView) edit.getView(R.id.tvPercent)).setText(((int) amount) + "%");
            dialog.dismiss();
        }
        // Runs whether the value was accepted or rejected.
        edit.checkChanges();
    }

    public DrinkPercentInputCallback(EditDrinksActivity editDrinksActivity) {
        this.activity = editDrinksActivity;
    }
}
