/*
 * Click handler for the drink-editing screen, where actionId selects the behavior. Action 0 adds
 * two decoded extras, one holding the activity's waterRecord, to the activity's own launch intent,
 * returns that intent with result code 200, logs an event and finishes. Any other id opens a
 * SingleValueDialog seeded with the activity's time, titled from log_weight_time, whose choice
 * goes to a TimeSetListener; a click timestamp shared through DateUtils debounces repeated taps.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import app.dialog2.SingleValueDialog;
import app.helper.AppHelper;
import dates.DateUtils;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;

public final class DrinksEditClickListener implements View.OnClickListener {
    public final int actionId;
    public final DrinksEditActivity activity;

    public DrinksEditClickListener(DrinksEditActivity drinksEditActivity, int i) {
        this.actionId = i;
        this.activity = drinksEditActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                int initialValue = DrinksEditActivity.initialValue;
                DrinksEditActivity drinksEditActivity = this.activity;

                Intrinsics.checkNotNullParameter(drinksEditActivity, AppHelper.decodeString("", ""));

                // The result sent back is the launching intent itself with extras added, so any
                // extras it already carried return to the caller too.
                drinksEditActivity.getIntent().putExtra(AppHelper.decodeString("", ""),
                        AppHelper.decodeString("", ""));

                drinksEditActivity.getIntent().putExtra(
                        AppHelper.decodeString("", ""), drinksEditActivity.waterRecord);

                // The result has to be set before finish so the caller receives code 200 together
                // with this intent.
                drinksEditActivity.setResult(200, drinksEditActivity.getIntent());
                Analytics.logEvent(AppHelper.decodeString("", ""));
                drinksEditActivity.finish();
                return;
            default:
                int initialValue2 = DrinksEditActivity.initialValue;
                DrinksEditActivity drinksEditActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(drinksEditActivity2, AppHelper.decodeString("", ""));

                // Ignore clicks that come within 500 ms of the previous one
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = currentTimeMillis - DateUtils.lastClickTime;
                boolean cond = elapsed >= 500;
                // The shared timestamp moves on every click, even an ignored one, so a tap at 1000
                // ms after one at 700 ms gives 300, below 500, is dropped, and the next window is
                // measured from 1000.
                DateUtils.lastClickTime = currentTimeMillis;

                if (cond) {
                    SingleValueDialog singleValueDialog = new SingleValueDialog(drinksEditActivity2, drinksEditActivity2.time);
                    String string = drinksEditActivity2.getResources().getString(R.string.log_weight_time);
                    Intrinsics.checkNotNullExpressionValue(string, AppHelper.decodeString("", ""));
                    AppHelper.decodeString("", "");

                    TextView textView = (TextView) singleValueDialog.findViewById(R.id.tvDialogTitle);
                    textView.setText(string);

                    // The listener is stored in selectedValue before show so a value chosen in the
                    // dialog reaches TimeSetListener for this activity.
                    singleValueDialog.selectedValue = new TimeSetListener(drinksEditActivity2);
                    singleValueDialog.show();
                    return;
                }
                return;
        }
    }
}
