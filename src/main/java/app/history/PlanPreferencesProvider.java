/*
 * Returns WaterPlanPreferences.instance as a zero-argument function; HistoryDayFragment uses it as
 * the initializer of its lazy plan preferences.
 */
package app.history;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

public final class PlanPreferencesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PlanPreferencesProvider INSTANCE = new PlanPreferencesProvider();

    public PlanPreferencesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return WaterPlanPreferences.instance;
    }
}
