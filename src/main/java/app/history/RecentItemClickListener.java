/*
 * Handles a tap on a recent-drink row. It stores the entry's cup id, capacity and drink id as the
 * current selection, saves the drink through the home fragment, and resets the countdown when one
 * exists. It then logs an event whose parameter combines a description of the drink, the formatted
 * capacity and the row's 1-based position.
 */
package app.history;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import analytics.Analytics;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.helper.AppHelper;

import overlay.CountdownController;

import kotlin.jvm.internal.Ref;

import kotlin.reflect.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType;

public final class RecentItemClickListener implements View.OnClickListener {
    public final RecentType recentType;
    public final TodayFragment homeFragment;
    public final Ref.ObjectRef drinkRef;
    public final BaseViewHolder holder;

    public RecentItemClickListener(BaseViewHolder holder, Ref.ObjectRef drinkRef,
                                   RecentType recentType, TodayFragment homeFragment) {
        this.recentType = recentType;
        this.homeFragment = homeFragment;
        this.drinkRef = drinkRef;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        UserPreferences preferences = UserPreferences.INSTANCE;
        int cupsId = recentType.getCupsId();
        // Indices 9, 10 and 11 pick the KProperty passed to the setValue of cupsId, capacityPref
        // and drinkTypeIdPref respectively, and must stay paired with those delegates.
        KProperty<Object>[] properties = UserPreferences.propertyDelegates;
        KProperty<Object> cupsIdProperty = properties[9];
        Integer cupsIdValue = cupsId;
        UserPreferences.cupsId.setValue(preferences, cupsIdProperty, cupsIdValue);
        long capacity = recentType.getCapacity();
        KProperty<Object> capacityProperty = properties[10];
        Long capacityValue = capacity;
        UserPreferences.capacityPref.setValue(preferences, capacityProperty, capacityValue);
        int drinksId = recentType.getDrinksId();
        KProperty<Object> drinkTypeProperty = properties[11];
        Integer drinksIdValue = drinksId;
        UserPreferences.drinkTypeIdPref.setValue(preferences, drinkTypeProperty, drinksIdValue);

        // The preferences are written before saveDrink, so anything saveDrink reads from them
        // already reflects the tapped entry.
        homeFragment.saveDrink((Drinks) drinkRef.element);
        // countdown may be null; then only the reset is skipped.
        CountdownController controller = homeFragment.countdown;
        if (controller != null) {
            controller.reset();
        }

        StringBuilder sb = new StringBuilder();
        Object drink = drinkRef.element;
        // When drinkRef holds no drink, a decoded fallback text takes the description's place, so
        // the parameter string is still built.
        sb.append(drink != null ? Analytics.describeDrink((Drinks) drink) : AppHelper.decodeString("", ""))
                .append(AppHelper.decodeString("", ""))
                .append(UnitFormatter.formatAmount(homeFragment.requireActivity(), recentType.getCapacity()))
                .append(AppHelper.decodeString("", ""))
                .append(holder.getAdapterPosition() + 1);

        // The position part adds 1 to the zero-based adapter position, so the first row is logged
        // as 1; a holder without a position (-1) would be logged as 0.
        Analytics.logEventWithParams(AppHelper.decodeString("", ""), sb.toString());
    }
}
