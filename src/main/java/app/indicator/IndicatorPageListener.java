/*
 * Forwards every ViewPager page-change callback unchanged to the navigator currently attached to
 * the given MagicIndicator.
 */
package app.indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    public final MagicIndicator indicator;

    /**
     * Only stores the indicator; adding the listener to a ViewPager is left to the caller.
     */
    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // The navigator is looked up on each call, so one attached later still gets events. Events
        // are dropped while none is attached.
        IPagerNavigator presenter = this.indicator.getNavigator();

        if (presenter != null) {
            presenter.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        IPagerNavigator presenter = this.indicator.getNavigator();

        if (presenter != null) {
            presenter.onPageSelected(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        IPagerNavigator presenter = this.indicator.getNavigator();

        if (presenter != null) {
            presenter.onPageScrollStateChanged(state);
        }
    }
}
