/*
 * Checks a number typed for a cup's capacity and applies it to the cup being edited. The value is
 * converted to an amount and compared with the activity's min and max capacity. If it fits, it is
 * shown formatted in the capacity label and stored on the cup, and the dialog is closed.
 */
package app.handlers;

import android.widget.TextView;
import android.widget.Toast;

import app.dao.UnitFormatter;
import app.dialog2.NumberInputDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;

public final class CupCapacityInputCallback implements NumberInputDialog.SubmitListener {
    public final EditCupActivity activity;

    @Override
    public final void onSubmit(NumberInputDialog dialog, double v) {
        AppHelper.decodeString("", "");
        int capacity = UnitFormatter.toAmount(v);
        // Both bounds are inclusive. A value outside them shows a toast and returns with the
        // dialog still open, so the user can try again.
        if (capacity < this.activity.minCapacity || capacity > this.activity.maxCapacity) {
            Toast.makeText(dialog.getContext(), dialog.getContext().getResources().getString(R.string.number_invalid), 0).show();
            return;
        }
        ((TextView) this.activity.getView(R.id.tvCapacity)).setText(UnitFormatter.formatAmount(this.activity, (long) capacity));
        this.activity.cup.setAmount((long) capacity);
        dialog.dismiss();
    }

    public CupCapacityInputCallback(EditCupActivity editCupActivity) {
        this.activity = editCupActivity;
    }
}
