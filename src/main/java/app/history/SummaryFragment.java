/*
 * A guide page that turns the stored setup answers into one analytics event each time it becomes
 * visible. Gender, exercise and weather codes each map to a decoded label, with a default for
 * codes not listed. Weight and unit name come preformatted from their helpers, and whether the
 * goal is the recommended one picks one of two labels. The parts are joined with decoded
 * separators, and the view cache is emptied when the view is destroyed.
 */
package app.history;

import java.util.LinkedHashMap;

import analytics.Analytics;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import weight.tracking.WeightPreferences;

public final class SummaryFragment extends ViewCacheFragment {
    public final LinkedHashMap viewCache9 = new LinkedHashMap();

    @Override
    public final int getLayoutId() {
        return R.layout.layout_guide_7;
    }

    @Override
    public final void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }

        // Gender codes 0 through 3 each have a label; any other code, such as -1, gets the default
        // label.
        String genderVal = switch (UserPreferences.INSTANCE.getUserGender()) {
            case 0 -> AppHelper.decodeString("", "");
            case 1 -> AppHelper.decodeString("", "");
            case 2 -> AppHelper.decodeString("", "");
            case 3 -> AppHelper.decodeString("", "");
            default -> AppHelper.decodeString("", "");
        };

        String weightVal = WeightPreferences.getFormattedWeight();

        // Only 1 and 2 have labels; 0 and every other code share the default.
        String exerciseVal = switch (UserPreferences.INSTANCE.getExerciseFrequency()) {
            case 1 -> AppHelper.decodeString("", "");
            case 2 -> AppHelper.decodeString("", "");
            default -> AppHelper.decodeString("", "");
        };

        // As with exercise, codes other than 1 and 2 share the default label.
        String weatherVal = switch (UserPreferences.INSTANCE.getWeather()) {
            case 1 -> AppHelper.decodeString("", "");
            case 2 -> AppHelper.decodeString("", "");
            default -> AppHelper.decodeString("", "");
        };

        String unitVal = UnitFormatter.unitName(requireActivity());

        // The append chain fixes six parts in this order: gender, weight, exercise, weather, goal
        // choice, unit.
        StringBuilder sb = new StringBuilder();
        sb.append(genderVal)
                .append(AppHelper.decodeString("", ""))
                .append(weightVal)
                .append(AppHelper.decodeString("", ""))
                .append(exerciseVal)
                .append(AppHelper.decodeString("", ""))
                .append(weatherVal)
                .append(AppHelper.decodeString("", ""))
                .append(UserPreferences.INSTANCE.isDailyGoalRecommend() ? AppHelper.decodeString("", "") : AppHelper.decodeString("", ""))
                .append(AppHelper.decodeString("", ""))
                .append(unitVal);

        Analytics.logEventWithParams(AppHelper.decodeString("", ""), sb.toString());
    }

    @Override
    public final void onViewDestroyed() {
        viewCache9.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops entries that belong to the destroyed hierarchy.
        onViewDestroyed();
    }
}
