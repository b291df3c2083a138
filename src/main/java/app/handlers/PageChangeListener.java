/*
 * Keeps the reminder screen in sync with its mode pager. When a page is selected, it records the
 * index on the CustomViewPager and resets the pager's height to pageHeight. It then switches the
 * activity between interval mode (page 0) and the other mode and refreshes the tabs. The scroll
 * callbacks do nothing.
 */
package app.handlers;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CustomViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ReminderActivity activity;

    public PageChangeListener(ReminderActivity location) {
        activity = location;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        CustomViewPager customViewPager = (CustomViewPager) activity.findCachedView(R.id.modePage);
        customViewPager.currentPage = i;
        // The height is reset only when the index has a matching entry in pageViews. The current
        // page is recorded either way.
        if (customViewPager.pageViews.size() > i) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) customViewPager.getLayoutParams();
            if (layoutParams == null) {
                // -1 is MATCH_PARENT width. A new params object is built only when the pager has
                // none yet.
                layoutParams = new ConstraintLayout.LayoutParams(-1, customViewPager.pageHeight);
            } else {
                layoutParams.height = customViewPager.pageHeight;
            }
            // setLayoutParams runs in both branches, so the pager lays out again with the new
            // height.
            customViewPager.setLayoutParams(layoutParams);
        }
        ReminderActivity reminderActivity = activity;
        // Any index other than 0 turns interval mode off.
        reminderActivity.intervalMode = (i == 0);
        reminderActivity.updateTabState(false);
    }
}
