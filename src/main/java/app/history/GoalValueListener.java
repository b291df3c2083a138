/*
 * Takes the amount chosen in a capacity dialog and converts it into the GoalUnitFragment's goal.
 * It shows the goal formatted in tv_goal and stores in UserPreferences whether the value came with
 * extra values. The analytics event is logged on every call, even when no amount arrives.
 */
package app.history;

import androidx.appcompat.widget.AppCompatTextView;

import analytics.Analytics;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.dialog2.CapacityDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class GoalValueListener implements CapacityDialog.OnAmountListener {

   public final GoalUnitFragment owner;

   @Override
   public void onAmount(double... amounts) {
      AppHelper.decodeString("", "");
      // An empty varargs call changes nothing and only logs the event.
      boolean hasAmount = amounts.length != 0;
      if (hasAmount) {
         // Only the first value becomes the goal; onAmount(2000.0) stores the flag as false, while
         // two or more values store true.
         this.owner.goal = UnitFormatter.toAmount(amounts[0]);
         // The result is used without a null check, so a missing tv_goal throws
         // NullPointerException.
         AppCompatTextView goalView = (AppCompatTextView) this.owner.findViewCached(R.id.tv_goal);
         GoalUnitFragment fragment = this.owner;
         goalView.setText(UnitFormatter.formatAmount(fragment.requireActivity(), fragment.goal));
         UserPreferences preferences = UserPreferences.INSTANCE;
         // more than one value means the goal came from the recommendation
         UserPreferences.dailyGoalRecommendDelegate.setValue(preferences, UserPreferences.propertyDelegates[8], amounts.length > 1);
      }

      Analytics.logEvent(AppHelper.decodeString("", ""));
   }

   public GoalValueListener(GoalUnitFragment owner) {
      super();
      this.owner = owner;
   }
}
