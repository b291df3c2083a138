/*
 * Handles the number entered in the capacity dialog of the debug screen. A value below 1.0 only
 * shows a toast, and any other value is handed to a `WaterRecordSaver` on a new thread.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.widget.Toast;

import app.handlers.WaterRecordSaver;

import app.helper.AppHelper;

import app.dialog2.NumberInputDialog;

public final class CapacityConfirmListener implements NumberInputDialog.SubmitListener {
    public final DebugActivity activity;

    public CapacityConfirmListener(DebugActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSubmit(NumberInputDialog dialog, double value) {
        AppHelper.decodeString("", "");
        // Anything under 1.0 (0.5, for example) goes to the toast branch, and no background work
        // starts.
        if(value < 1.0) {
            Toast.makeText(this.activity, AppHelper.decodeString("", ""), Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new WaterRecordSaver(value, activity)).start();
        }
        // The dialog is dismissed on both branches, so a rejected value also closes it.
        dialog.dismiss();
    }
}
