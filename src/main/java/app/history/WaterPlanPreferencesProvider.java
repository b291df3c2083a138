/*
 * A single shared, stateless zero-argument function whose invoke returns
 * WaterPlanPreferences.instance as it stands at call time, not at construction.
 */
package app.history;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WaterPlanPreferencesProvider extends Lambda implements Function0 {
    public static final WaterPlanPreferencesProvider INSTANCE = new WaterPlanPreferencesProvider();

    public WaterPlanPreferencesProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WaterPlanPreferences.instance;
    }
}
