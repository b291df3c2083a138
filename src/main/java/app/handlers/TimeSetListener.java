/*
 * Stores the time picked in a SingleValueDialog, in milliseconds, on DrinksEditActivity. It then
 * posts initialMessage so the activity's handler refreshes, the same refresh path AmountListener
 * uses.
 */
package app.handlers;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;
import app.dialog2.SingleValueDialog;

public final class TimeSetListener implements SingleValueDialog.ValueListener {
    public final DrinksEditActivity activity;

    public TimeSetListener(DrinksEditActivity loc) {
        this.activity = loc;
    }

    @Override
    public final void onTimeChanged(long timeMs) {
        activity.time = timeMs;
        activity.handler.sendEmptyMessage(activity.initialMessage);
    }
}
