package app.handlers;

import android.widget.TextView;

import analytics.Analytics;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.dialog2.CapacityDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;

/** The profile's daily-goal dialog: saves the goal it gives and shows it in the row. */
public final class DailyGoalUpdater implements CapacityDialog.OnAmountListener {

    public final MyProfileActivity activity;

    @Override
    public void onAmount(double... amounts) {
        if (amounts.length != 0) {
            UserPreferences preferences = UserPreferences.INSTANCE;
            preferences.setDailyGoal(UnitFormatter.toAmount(amounts[0]));
            // more than one value means the goal came from the recommendation
            UserPreferences.dailyGoalRecommendDelegate.setValue(preferences, UserPreferences.propertyDelegates[8], amounts.length > 1);
            ((TextView) this.activity.findCachedView(R.id.tv_daily_goal)).setText(UnitFormatter.goalText(this.activity));
        }
        Analytics.logEvent(AppHelper.decodeString("", ""));
    }

    public DailyGoalUpdater(MyProfileActivity activity) {
        this.activity = activity;
    }
}
