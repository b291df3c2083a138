/*
 * Zero-argument Kotlin function object that returns the shared WaterPlanPreferences.instance; its
 * single INSTANCE feeds lazyInit for ReminderActivity's preferences field.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesSupplier extends Lambda implements Function0 {
    public static final PreferencesSupplier INSTANCE = new PreferencesSupplier();

    public PreferencesSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return WaterPlanPreferences.instance;
    }
}
