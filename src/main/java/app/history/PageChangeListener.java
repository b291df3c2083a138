package app.history;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.i_2 {

    public final HistoryFragment fragment;

    public PageChangeListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(float offset, int position, int offsetPixels) {
    }

    @Override
    public void c(int position) {
        HistoryFragment.trackPageEvent(position);
    }

    @Override
    public void b(int state) {
    }
}
