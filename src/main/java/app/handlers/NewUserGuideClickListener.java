/*
 * onClick only reads NewUserGuideActivity.DEFAULT_INDEX into a local and changes nothing on the
 * view or activity.
 */
package app.handlers;

import android.view.View;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

public final class NewUserGuideClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int defaultIndex = NewUserGuideActivity.DEFAULT_INDEX;
    }
}
