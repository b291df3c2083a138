package app.history;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import analytics.Analytics;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.helper.AppHelper;

import countdown.CountdownController;

import mj.y_2;

import qj.g_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType;

public final class RecentItemClickListener implements View.OnClickListener {
    public final RecentType recentType;
    public final TodayFragment homeFragment;
    public final y_2 drinkRef;
    public final BaseViewHolder holder;

    public RecentItemClickListener(BaseViewHolder holder, y_2 drinkRef,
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
        g_2<Object>[] properties = UserPreferences.propertyDelegates;
        g_2<Object> cupsIdProperty = properties[9];
        Integer cupsIdValue = cupsId;
        UserPreferences.cupsId.setValue(preferences, cupsIdProperty, cupsIdValue);
        long capacity = recentType.getCapacity();
        g_2<Object> capacityProperty = properties[10];
        Long capacityValue = capacity;
        UserPreferences.capacityPref.setValue(preferences, capacityProperty, capacityValue);
        int drinksId = recentType.getDrinksId();
        g_2<Object> drinkTypeProperty = properties[11];
        Integer drinksIdValue = drinksId;
        UserPreferences.drinkTypeIdPref.setValue(preferences, drinkTypeProperty, drinksIdValue);

        homeFragment.saveDrink((Drinks) drinkRef.a);
        CountdownController controller = homeFragment.countdown;
        if (controller != null) {
            controller.reset();
        }

        StringBuilder sb = new StringBuilder();
        Object drink = drinkRef.a;
        sb.append(drink != null ? Analytics.describeDrink((Drinks) drink) : AppHelper.decodeString("", ""))
                .append(AppHelper.decodeString("", ""))
                .append(UnitFormatter.formatAmount(homeFragment.requireActivity(), recentType.getCapacity()))
                .append(AppHelper.decodeString("", ""))
                .append(holder.getAdapterPosition() + 1);

        Analytics.logEventWithParams(AppHelper.decodeString("", ""), sb.toString());
    }
}
