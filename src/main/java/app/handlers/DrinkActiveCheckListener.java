/*
 * Reacts to the drink's active switch: unchecking starts BackgroundTask type 5 on a new thread,
 * while checking calls updateActiveState(false) directly.
 */
package app.handlers;

import android.widget.CompoundButton;

import app.background.BackgroundTask;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;

public final class DrinkActiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditDrinksActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean checked) {
        if (!checked) {
            new Thread(new BackgroundTask(this.activity, 5)).start();
        } else {
            this.activity.updateActiveState(false);
        }
        // Runs on every toggle, right away, without waiting for the background thread.
        this.activity.checkChanges();
    }

    public DrinkActiveCheckListener(EditDrinksActivity activity) {
        this.activity = activity;
    }
}
