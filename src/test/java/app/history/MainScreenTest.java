package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads4.BannerAdController;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.BottomBar;

/**
 * The main screen (behind MainActivity's signing check, so hosted in a plain activity) loads its four
 * tabs, starts on Today with the bottom bar on Today too, and a tap on a tab shows that tab's screen. Its start
 * (initView) stops at the banner step: BannerAdController.isAdAvailable reads the ad lifetime, whose default is a
 * blank hidden string and no number. The tabs and the bottom bar are set up before that point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenTest {

    @Test
    public void startsOnTodayAndSwitchesTabsFromTheBottomBar() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MainFragment main = new MainFragment();
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow());
        assertTrue(thrownFrom(stop, BannerAdController.class.getName(), "isAdAvailable",
                MainFragment.class.getName(), "initView"));
        // the tabs' transaction, committed before the stop, runs
        main.getChildFragmentManager().executePendingTransactions();

        BottomBar bar = main.getBottomBar();
        assertEquals(4, bar.tabs.size());
        assertEquals(0, bar.selectedPosition);
        assertTrue(bar.tabs.get(0).isSelected());
        assertTrue(main.tabFragments[0] instanceof TodayFragment);
        assertFalse(main.tabFragments[0].isHidden());
        assertTrue(main.tabFragments[MainFragment.TAB_HISTORY].isHidden());

        bar.tabs.get(MainFragment.TAB_HISTORY).performClick();
        main.getChildFragmentManager().executePendingTransactions();

        assertEquals(MainFragment.TAB_HISTORY, main.currentTab);
        assertEquals(MainFragment.TAB_HISTORY, bar.selectedPosition);
        assertFalse(main.tabFragments[MainFragment.TAB_HISTORY].isHidden());
        assertTrue(main.tabFragments[0].isHidden());
        assertFalse(bar.tabs.get(0).isSelected());
    }

    /** True when the throwable comes from the method of the class, called from the caller's method. */
    static boolean thrownFrom(Throwable thrown, String className, String method, String callerClass, String caller) {
        StackTraceElement[] frames = thrown.getStackTrace();
        for (int i = 0; i + 1 < frames.length; i++) {
            if (frames[i].getClassName().equals(className) && frames[i].getMethodName().equals(method)) {
                return frames[i + 1].getClassName().equals(callerClass) && frames[i + 1].getMethodName().equals(caller);
            }
        }
        return false;
    }
}
