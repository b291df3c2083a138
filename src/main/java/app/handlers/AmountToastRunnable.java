/*
 * Runnable that shows a short toast on the debug activity, built from two decoded strings placed
 * around the requested amount; BulkRecordInsertTask posts it to the UI thread once its inserts
 * finish.
 */
package app.handlers;

import android.widget.Toast;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;

public final class AmountToastRunnable implements Runnable {
    public final DebugActivity activity;
    public final double amount;

    public AmountToastRunnable(double d, DebugActivity debugActivity) {
        this.activity = debugActivity;
        this.amount = d;
    }

    @Override
    public final void run() {
        String decoded = AppHelper.decodeString("", "");
        DebugActivity debugActivity = this.activity;
        Intrinsics.checkNotNullParameter(debugActivity, decoded);

        // The cast truncates toward zero before the number is joined into the text, so an amount
        // of 3.7 shows as 3.
        Toast.makeText(debugActivity, AppHelper.decodeString("", "") +
                ((int) this.amount) + AppHelper.decodeString("", ""), Toast.LENGTH_SHORT).show();
    }
}
