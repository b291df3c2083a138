package app.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.NewUserGuideFlagView;

public final class GuideFlagPageListener implements ViewPager.i_2 {
    public final NewUserGuideFlagView view;

    public GuideFlagPageListener(NewUserGuideFlagView view) {
        super();
        this.view = view;
    }

    @Override
    public void b(int state) {
    }

    @Override
    public void a(float positionOffset, int positionOffsetPixels, int position) {
    }

    @Override
    public void c(int position) {
        NewUserGuideFlagView view = this.view;
        int minPage = 1;
        Boolean visibility = (position < minPage || view.getMaxPageCount() < position) ? false : true;
        if (visibility) {
            view.setVisibility(View.VISIBLE);
            view.updatePageIndicators(position);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
