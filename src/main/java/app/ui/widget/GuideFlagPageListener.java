/*
 * Shows the NewUserGuideFlagView only on pages 1 through its max page count, updating its
 * indicators for the selected page, and hides it on every other page; scroll callbacks do nothing.
 */
package app.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.NewUserGuideFlagView;

public final class GuideFlagPageListener implements ViewPager.OnPageChangeListener {
    public final NewUserGuideFlagView view;

    public GuideFlagPageListener(NewUserGuideFlagView view) {
        super();
        this.view = view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NewUserGuideFlagView view = this.view;
        int minPage = 1;
        // Example with max page count 3: pages 1 to 3 show the view, while page 0 and page 4 set
        // it GONE.
        Boolean visibility = (position < minPage || view.getMaxPageCount() < position) ? false : true;
        if (visibility) {
            view.setVisibility(View.VISIBLE);
            view.updatePageIndicators(position);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
