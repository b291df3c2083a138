/*
 * Creates NewUserGuideActivity, lets its create() fail, then wires the pager by hand and finishes
 * the lifecycle before walking the pages. Each step pairs click, which finds a view inside the
 * current page's fragment, with next, which presses the shared bottom button and advances the main
 * looper by a second. Because click looks only at guide.currentPage, every tap must come after the
 * next that brings its page forward. The answers land in UserPreferences and are read back at the
 * end, along with the started intent.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.chibatching.kotpref.Kotpref;
import com.cytevex.widget.picker.NumberPickerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.handlers.GuidePageChangeListener;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MainActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.MyViewPager;
import guidepager.GuidePagerAdapter;
import kotlin.collections.ArraysKt;

/**
 * The guide's signing check stops the activity's start; behind it the eight pages, driven
 * through their own buttons, store gender, weight, exercise and climate, compute the goal advice,
 * save goal and unit, mark the guide shown and open the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewUserGuideTest {

    @Test
    public void thePagesStoreTheAnswersAndTheGoal() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        ActivityController<NewUserGuideActivity> controller = Robolectric.buildActivity(NewUserGuideActivity.class);
        // The instance is kept before create() so it stays reachable after that call throws.
        NewUserGuideActivity guide = controller.get();
        try {
            controller.create();
            // fail throws an AssertionError, which is not a RuntimeException, so a create that
            // does not throw is not swallowed by the catch.
            fail("the signing check must stop the start");
        } catch (RuntimeException expected) {
            // behind the check: the pager as initData sets it up after the check
        }
        MyViewPager pager = (MyViewPager) guide.findCachedView(R.id.view_pager);
        // getValue() forces the lazily built adapter.
        pager.setAdapter((GuidePagerAdapter) guide.pagerAdapterLazy.getValue());
        pager.addOnPageChangeListener(new GuidePageChangeListener(guide));
        controller.start().resume().visible();
        // Lets the work posted on resume settle before the first page is driven.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        next(guide);                                                   // welcome
        click(guide, R.id.iv_female);
        click(guide, R.id.bg_breastfeeding);
        next(guide);                                                   // gender
        // Looked up from the whole activity rather than through click's page lookup.
        NumberPickerView weight = (NumberPickerView) guide.findViewById(R.id.integerPicker);
        weight.setValue(ArraysKt.indexOf(weight.getDisplayedValues(), "70"));
        next(guide);                                                   // weight, in kg
        click(guide, R.id.view_some_times);
        next(guide);                                                   // exercise
        click(guide, R.id.view_cold);
        next(guide);                                                   // climate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the advice page moves on by itself
        // Five nexts take the pager from page 0 to 5, and the advice page then moves itself on to
        // 6.
        assertEquals(6, guide.currentPage);

        assertEquals(3, UserPreferences.INSTANCE.getUserGender());
        assertEquals(1, UserPreferences.INSTANCE.getExerciseFrequency());
        assertEquals(2, UserPreferences.INSTANCE.getWeather());
        // Read once so the saved goal can be checked against the same number after the goal page.
        int advice = UserPreferences.INSTANCE.getDailyGoalAdvice2();
        assertEquals(3835, advice);                                    // 28.5 ml x 70 kg + 1250 + 500 + 90

        click(guide, R.id.tv_uk_oz);
        next(guide);                                                   // goal and unit
        // Goal and unit are checked only after both the goal page and the summary are passed.
        next(guide);                                                   // summary
        assertEquals(advice, UserPreferences.INSTANCE.getDailyGoal());
        assertEquals(UnitFormatter.UnitType.UK_OZ.value, UserPreferences.INSTANCE.getUnitsCapacity());
        // The Kotlin delegate is read directly, with propertyDelegates[2] as the property its
        // getValue needs.
        assertEquals(Boolean.TRUE, UserPreferences.guideFinishedPref.getValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[2]));
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /**
     * Views with the same id on other pages are not reached, since the lookup starts at the
     * current page fragment's view.
     */
    private static void click(NewUserGuideActivity guide, int id) {
        ((ViewCacheFragment) guide.getPages().get(guide.currentPage)).getView().findViewById(id).performClick();
    }

    private static void next(NewUserGuideActivity guide) {
        guide.findCachedView(R.id.tv_btn).performClick();
        // A second of looper time per step lets page changes and their posted work finish before
        // the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
