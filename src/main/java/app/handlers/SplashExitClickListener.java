/*
 * Closes the splash screen when the dialog is clicked.
 */
package app.handlers;

import android.content.DialogInterface;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.SplashActivity;

public final class SplashExitClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Finishes regardless of which button index is passed.
        this.activity.finish();
    }
}
