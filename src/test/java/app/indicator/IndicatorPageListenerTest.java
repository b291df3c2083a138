/*
 * Builds a three-page ViewPager and a CommonNavigator of three ClipTextView titles inside a
 * MagicIndicator, and connects them only through IndicatorPageListener. It then jumps the pager to
 * page 1 and reads each title's clipProgress. The titles list collects the views in the order the
 * navigator asks for them, which is how the assertions reach them by tab index.
 */
package app.indicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.widget.ClipTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The history and reminder tabs follow their pager: a page change reaches the tab strip and its titles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorPageListenerTest {

    /**
     * Gives the pager three plain views as pages and a fixed 480 × 800 size.
     */
    private static ViewPager newPager(Activity activity) {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            // Three pages to match the navigator's three titles, so page and title indexes line
            // up.
            @Override public int getCount() { return 3; }
            // Each page's key object is its view, as instantiateItem returns it.
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        // Measured and laid out by hand so the pager has a width to scroll by.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        return pager;
    }

    @Test
    public void tabTitlesFollowThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = newPager(activity);
        final List<ClipTextView> titles = new ArrayList<>();
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() { return 3; }
            @Override public IPagerTitleView getTitleView(android.content.Context context, int index) {
                ClipTextView title = new ClipTextView(context);
                title.setText("Tab " + index);
                // Gives each title a fixed width of 120 pixels.
                title.setWidth(120);
                titles.add(title);
                return title;
            }
            @Override public IPagerIndicator getIndicator(android.content.Context context) {
                return new LinePagerIndicator(context);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        // The titles must exist before the page change, as the assertions read all three by index.
        indicator.setNavigator(navigator);
        // The only link from pager to strip; without it no title would change.
        pager.addOnPageChangeListener(new IndicatorPageListener(indicator));

        // false jumps without smooth scrolling, so the scroll and selection events come at once
        // without idling the looper.
        pager.setCurrentItem(1, false);

        // the shown tab's title is drawn fully in the clip colour, the others not at all
        assertEquals(1f, titles.get(1).clipProgress, 0f);
        assertEquals(0f, titles.get(0).clipProgress, 0f);
        assertEquals(0f, titles.get(2).clipProgress, 0f);
    }
}
