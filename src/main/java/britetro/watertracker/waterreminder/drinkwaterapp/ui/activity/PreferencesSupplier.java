package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import functions.Producer;
import internal.FunctionBase;

public final class PreferencesSupplier extends FunctionBase implements Producer {
    public static final PreferencesSupplier INSTANCE = new PreferencesSupplier();

    public PreferencesSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return WaterPlanPreferences.instance;
    }
}
