/*
 * Runs a general settings row's action by kind. Kind 4 opens a picker of week-start names starting
 * at the stored first day and passes the day row and activity to GeneralSettingsChoiceListener.
 * Kind 12 opens the policy screen. Any other kind asks for confirmation before resetting the app.
 */
package app.handlers;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zj.lib.setting.view.ContainerView;

import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;
import app.dialog2.PickerDialog;
import app.ui.rows.IconTextRowItem;
import rowbase.RowActionCallback;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyPolicyActivity;

/** The general settings rows' actions: 4 first day of week, 12 privacy policy, 13 reset the app. */
public final class GeneralSettingsRowAction implements RowActionCallback {
    public final GeneralSettingsActivity activity;
    public final int kind;

    public GeneralSettingsRowAction(GeneralSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAction() {
        switch (kind) {
            case 4: {
                ContainerView container = (ContainerView) activity.findCachedView(R.id.mContainerView);
                // The day row's descriptor is looked up in the container so the choice listener
                // can work on that row.
                IconTextRowItem item = (IconTextRowItem) container.getRowDescriptor(R.id.general_day);
                // The stored first day of week is the picker's starting choice among the names
                // from weekStartNames.
                PickerDialog dialog = new PickerDialog(activity, DefaultDataSeeder.weekStartNames(activity),
                        UserPreferences.INSTANCE.getFirstDayOfWeek());
                dialog.setDialogTitle(activity.getString(R.string.first_day_of_week));
                dialog.showWithCallback(new GeneralSettingsChoiceListener(item, activity));
                break;
            }
            case 12:
                activity.startActivity(new Intent(activity, MyPolicyActivity.class));
                break;
            // Kind 13 and every kind not listed land here, so an unknown kind opens the reset
            // dialog. OK runs ClearCacheClickListener, and Cancel has no listener and only closes.
            default:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.reset_app)
                        .setMessage(R.string.reset_app_tip)
                        .setPositiveButton(android.R.string.ok, new ClearCacheClickListener(activity, activity))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
        }
    }
}
