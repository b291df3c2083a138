/*
 * Routes row and list taps to the screen that owns them. target is cast to the activity that kind
 * implies, so kind and target must match or the cast throws ClassCastException. List taps start a
 * drink or cup editor for a result and pass the tapped item as an extra. Profile row taps look up
 * that row's descriptor and show a picker preset to the stored value, with a callback that
 * receives the row item.
 */
package callbacks;

import android.content.Intent;

import adapter.OnItemClickListener;
import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;
import app.dialog2.PickerDialog;
import app.handlers.ProfileExerciseFrequencyListener;
import app.handlers.ProfileGenderListener;
import app.handlers.ProfileNameCallback;
import app.helper.AppHelper;
import app.ui.rows.IconTextRowItem;
import rowbase.RowActionCallback;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;

/**
 * The settings lists' and profile rows' actions, chosen by kind: 5 a drink tapped in My drinks, 10 a cup tapped in
 * My cups (each opens its editor); on the profile, 6 exercise frequency, 13 weather, 14 gender (each a picker).
 */
public final class ActivityAction implements RowActionCallback, OnItemClickListener {
    /**
     * The activity that built this action; its runtime type must be the one that kind selects.
     */
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(Object item) {
        // Any kind other than 5 takes the cup branch, so item must be a Cups there and a Drinks
        // here.
        if (kind == 5) {
            MyDrinksActivity activity = (MyDrinksActivity) target;
            Intent intent = new Intent(activity, EditDrinksActivity.class);
            intent.putExtra(AppHelper.decodeString("", ""), (Drinks) item);
            // The request code comes back with the editor's result to this activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 200);
        } else {
            MyCupsActivity activity = (MyCupsActivity) target;
            Intent intent = new Intent(activity, EditCupActivity.class);
            intent.putExtra(AppHelper.decodeString("", ""), (Cups) item);
            activity.startActivityForResult(intent, 607);
        }
    }

    @Override
    public final void onAction() {
        MyProfileActivity activity = (MyProfileActivity) target;
        // Kinds other than 6 and 13 fall to the gender row; for example, kind 14 picks
        // R.id.profile_gender.
        int rowId = kind == 6 ? R.id.profile_exercise_frequency : kind == 13 ? R.id.profile_weather : R.id.profile_gender;
        // The row's descriptor is handed to the chosen callback together with the activity.
        IconTextRowItem item = (IconTextRowItem) activity.getContainerView().getRowDescriptor(rowId);
        PickerDialog dialog;
        PickerDialog.PickerCallback callback;
        int title;
        if (kind == 6) {
            // Each picker lists the seeded names and preselects the value stored in
            // UserPreferences for that setting.
            dialog = new PickerDialog(activity, DefaultDataSeeder.frequencyNames(activity), UserPreferences.INSTANCE.getExerciseFrequency());
            callback = new ProfileExerciseFrequencyListener(item, activity);
            title = R.string.select_number_title;
        } else if (kind == 13) {
            dialog = new PickerDialog(activity, DefaultDataSeeder.climateNames(activity), UserPreferences.INSTANCE.getWeather());
            callback = new ProfileNameCallback(item, activity);
            title = R.string.weather;
        } else {
            dialog = new PickerDialog(activity, DefaultDataSeeder.genderNames(activity), UserPreferences.INSTANCE.getUserGender());
            callback = new ProfileGenderListener(item, activity);
            title = R.string.gender;
        }
        dialog.setDialogTitle(activity.getString(title));
        dialog.showWithCallback(callback);
    }
}
