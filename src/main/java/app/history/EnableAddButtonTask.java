/*
 * Finishes a drink animation. When the animation showed a newly added cup, the task adds the cup
 * amount to the stored current water total; in every case it re-enables the add button.
 */
package app.history;

import android.view.View;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.dao.UserPreferences;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class EnableAddButtonTask implements Runnable {
    public final boolean updateTotal;
    public final Ref.IntRef amount;
    public final TodayFragment fragment;

    @Override
    public final void run() {
        Ref.IntRef amount = this.amount;
        String argName = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(amount, argName);
        TodayFragment fragment = this.fragment;
        String argName2 = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(fragment, argName2);

        // When updateTotal is true, the animation only replayed the stored total, so adding that
        // amount again would count it twice.
        if (!updateTotal) {
            UserPreferences.INSTANCE.setCurrentWater(amount.element
                    + UserPreferences.INSTANCE.getCurrentWater());
        }

        View cache = fragment.findView(R.id.bg_add_btn);
        if (cache != null) {
            cache.setEnabled(true);
        }
    }

    public EnableAddButtonTask(boolean updateTotal, Ref.IntRef amount, TodayFragment fragment) {
        this.updateTotal = updateTotal;
        this.amount = amount;
        this.fragment = fragment;
    }


}
