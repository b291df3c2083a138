/*
 * Forwards page selections from the history ViewPager to HistoryFragment.trackPageEvent, so each
 * newly selected page logs its analytics event. Scroll callbacks are ignored.
 */
package app.history;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final HistoryFragment fragment;

    public PageChangeListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        HistoryFragment.trackPageEvent(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
