package app.history;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

public final class PlanPreferencesProvider extends mj.j implements lj.a_2 {
    public static final PlanPreferencesProvider INSTANCE = new PlanPreferencesProvider();

    public PlanPreferencesProvider() {
        super(0);
    }

    @Override
    public final Object d() {
        return WaterPlanPreferences.instance;
    }
}
