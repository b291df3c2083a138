package app.indicator;

import androidx.viewpager.widget.ViewPager;

import app.indicator.base.PageNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void a(float offset, int position, int offsetPixels) {
        PageNavigator presenter = this.indicator.a;

        if (presenter != null) {
            presenter.onPageScrolled(offset, position, offsetPixels);
        }
    }

    @Override
    public final void b(int position) {
        PageNavigator presenter = this.indicator.a;

        if (presenter != null) {
            presenter.onPageSelected(position);
        }
    }

    @Override
    public final void c(int state) {
        PageNavigator presenter = this.indicator.a;

        if (presenter != null) {
            presenter.onPageScrollStateChanged(state);
        }
    }
}
