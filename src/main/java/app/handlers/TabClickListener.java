/*
 * Moves the reminder screen's mode pager to the page bound to a tab when that tab is tapped. The
 * page index is fixed at construction.
 */
package app.handlers;

import android.view.View;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CustomViewPager;

public final class TabClickListener implements View.OnClickListener {

    public final int page;

    public final ReminderActivity activity;

    public TabClickListener(ReminderActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        final CustomViewPager customViewPager = (CustomViewPager) activity.findCachedView(R.id.modePage);
        // Going through the pager instead of the activity's fields leaves the mode and height
        // updates to whatever page-change listener the pager has.
        customViewPager.setCurrentItem(page);
    }
}
