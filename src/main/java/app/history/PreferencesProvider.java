/*
 * A zero-argument supplier whose shared instance backs the fragment's preferences holder. Each
 * call returns WaterPlanPreferences.instance.
 */
package app.history;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    @Override
    public final Object invoke() {
        return WaterPlanPreferences.instance;
    }

    public PreferencesProvider() {
        super(0);
    }
}
