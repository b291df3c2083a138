/*
 * Turns drink-view callbacks into progress updates on TodayFragment. onDrinkRecorded parses the
 * amount text, rescales it by the stored capacity unit, and writes a percentage of the goal to the
 * progress bar and the label. onDrink hands the follow-up to EnableAddButtonTask on the main
 * thread. The goal and amount are Ref.IntRef holders created in TodayFragment.animateWaterLevel,
 * so each callback reads whatever those holders contain when it fires.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DrinkWaterAnimView;

public final class DrinkWaterListener implements DrinkWaterAnimView.OnDrinkWaterListener {
    public final Ref.IntRef goal;
    public final TodayFragment fragment;
    /**
     * Passed on as EnableAddButtonTask.updateTotal; it is true when the animation replays the
     * stored total rather than adding a cup.
     */
    public final boolean reset;
    public final Ref.IntRef amount;

    @Override
    public final void onDrinkRecorded(String amountStr) {
        TodayFragment fragment = this.fragment;
        String argName = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(amountStr, argName);
        try {
            // A parse failure or any other exception is caught below and only printed, which
            // leaves the bar and the label unchanged.
            double volume = Double.parseDouble(
                    DefaultDataSeeder.normalizeNumber(amountStr));
            int unit = UserPreferences.INSTANCE.getUnitsCapacity();
            // Litre input is multiplied by 1000, and ounce input by 1000/33.8 or 1000/35.2, before
            // it is compared with the goal, so 1.5 litres becomes 1500; any other unit passes
            // through unscaled.
            if (unit == UnitFormatter.UnitType.L.value) {
                volume = AppHelper.roundDouble(0, volume * 1000.0f);
            } else if (unit == UnitFormatter.UnitType.US_OZ.value) {
                volume = AppHelper.roundDouble(0, (volume * 1000.0f) / 33.8f);
            } else if (unit == UnitFormatter.UnitType.UK_OZ.value) {
                volume = AppHelper.roundDouble(0, (volume * 1000.0f) / 35.2f);
            }
            // Integer arithmetic truncates: 1500 * 100 / 2000 gives 75, and 1999 gives 99. The
            // progress bar receives this value even when it is above 100.
            int percent = ((int) volume) * 100 / this.goal.element;

            View progressView = fragment.findView(R.id.water_progressbar);
            if (progressView != null) {
                ((ProgressBar) progressView).setProgress(percent);
            }

            View textView = fragment.findView(R.id.tvProgress);
            if (textView != null) {
                TextView tv = (TextView) textView;
                String displayPercent;
                // Only the label is capped, so 3000 against a goal of 2000 shows 100% while the
                // bar is given 150.
                if (percent > 100) {
                    int clamped = 100;
                    StringBuilder sb = new StringBuilder();
                    sb.append(clamped);
                    sb.append('%');
                    displayPercent = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(percent);
                    sb.append('%');
                    displayPercent = sb.toString();
                }
                tv.setText(displayPercent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DrinkWaterListener(Ref.IntRef goal, TodayFragment fragment, boolean reset, Ref.IntRef amount) {
        this.goal = goal;
        this.fragment = fragment;
        this.reset = reset;
        this.amount = amount;
    }

    @Override
    public final void onDrink() {
        // Posting to the main looper makes the preference update and the button re-enable run on
        // the UI thread.
        new Handler(Looper.getMainLooper()).post(
                new EnableAddButtonTask(reset, amount, fragment));
    }


}
