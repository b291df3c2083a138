package app.history;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import app.functions.Function0;
import app.internal.FunctionBase;

public final class PreferencesProvider extends FunctionBase implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    @Override
    public final Object invoke() {
        return WaterPlanPreferences.instance;
    }

    public PreferencesProvider() {
        super(0);
    }
}
