/*
 * Click handler for the drink editor, chosen by type: type 0 resets the form and any other type
 * saves the drink.
 */
package app.handlers;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;

public final class EditDrinksClickListener implements View.OnClickListener {
    public final int type;
    public final EditDrinksActivity activity;

    public EditDrinksClickListener(EditDrinksActivity editDrinksActivity, int type) {
        this.type = type;
        this.activity = editDrinksActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    // Restore the drink's default percentage and mark it active
                    ((TextView) this.activity.getView(R.id.tvPercent)).setText(new StringBuilder().append((int) (this.activity.drink.getDefaultPercent() * 100)).append('%').toString());
                    ((Switch) this.activity.getView(R.id.sw_active)).setChecked(true);
                    // Before this line, the label was set to the drink's default percent times
                    // 100, with the fraction cut by the int cast, so 0.8 shows "80%". The active
                    // switch was also turned on, and the form is now rechecked for changes.
                    this.activity.checkChanges();
                    return;
                }
            default:
                {
                    // Reached for every type other than 0.
                    this.activity.saveDrink();
                    return;
                }
        }
    }
}
