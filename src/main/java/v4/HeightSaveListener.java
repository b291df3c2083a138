package v4;

import app.heightpicker.PickerIntCallback;
import com.zaldadex.daily.detail.weight.WeightRecordActivity;
import weight.tracking.HeightSyncTask;
import weight.tracking.WeightPreferences;

/**
 * Saves the height picked in the height dialog (always in centimetres) with its unit and time,
 * then redraws the BMI and the height buttons and syncs the height in the background.
 */
public final class HeightSaveListener implements PickerIntCallback {
    public final WeightRecordActivity activity;
    /** The height unit the dialog opened in. */
    public final int openedUnit;

    public HeightSaveListener(WeightRecordActivity activity, int openedUnit) {
        this.activity = activity;
        this.openedUnit = openedUnit;
    }

    @Override
    public final void onValueChanged(int unit, double heightCm) {
        WeightPreferences prefs = WeightPreferences.INSTANCE;
        WeightPreferences.lastInputHeightPref.setValue(prefs, WeightPreferences.propertyRefs[2], (float) heightCm);
        WeightPreferences.lastInputHeightTimePref.setValue(prefs, WeightPreferences.propertyRefs[4], System.currentTimeMillis());
        prefs.setHeightUnitValue(unit);
        prefs.reconcileUnits(false);
        activity.updateBmi();
        activity.updateHeightButtons();
        new Thread(new HeightSyncTask(activity)).start();
    }

    @Override
    public final void onCancel() {
    }
}
