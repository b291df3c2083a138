package app.indicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The history and reminder tabs follow their pager: a page change reaches the tab strip's navigator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorPageListenerTest {

    static final class RecordingNavigator extends View implements IPagerNavigator {
        int selected = -1;
        int scrolledPosition = -1;
        float scrolledOffset = -1f;

        RecordingNavigator(Activity activity) {
            super(activity);
        }

        @Override public void onAttachToMagicIndicator() { }
        @Override public void onDetachFromMagicIndicator() { }
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrolledPosition = position;
            scrolledOffset = positionOffset;
        }
        @Override public void onPageSelected(int position) { selected = position; }
        @Override public void onPageScrollStateChanged(int state) { }
        @Override public void notifyDataSetChanged() { }
    }

    @Test
    public void pageChangeReachesTheIndicator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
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
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);

        MagicIndicator indicator = new MagicIndicator(activity);
        RecordingNavigator navigator = new RecordingNavigator(activity);
        indicator.setNavigator(navigator);
        pager.addOnPageChangeListener(new IndicatorPageListener(indicator));

        pager.setCurrentItem(2, false);

        assertEquals(2, navigator.selected);
        assertEquals(2, navigator.scrolledPosition);
        assertEquals(0f, navigator.scrolledOffset, 0f);
    }
}
