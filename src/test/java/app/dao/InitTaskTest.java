/*
 * Runs InitTask once with the seeded flag set to true, checks that it ends with the flag false,
 * then confirms that DataRepository cannot be built at all. setUp gives AppHelper the application,
 * so code that reads the context from AppHelper finds it.
 */
package app.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;

/** First-launch seeding: SplashActivity runs InitTask, which seeds through DefaultDataSeeder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitTaskTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Kotpref.INSTANCE.init(app);
        AppHelper.Companion.setApplication(app);
    }

    @Test
    public void seedingStopsAtTheBlankDatabaseNameAndLeavesTheDataMarkedNotSeeded() {
        UserPreferences prefs = UserPreferences.INSTANCE;
        // The flag starts true, so a false afterwards can only come from InitTask.
        UserPreferences.seededPref.setValue(prefs, UserPreferences.propertyDelegates[0], true);

        new InitTask().run();

        // The hidden database name is blank: Room refuses to build the database and InitTask records the failure.
        assertFalse(UserPreferences.seededPref.getValue(prefs, UserPreferences.propertyDelegates[0]));
        try {
            DataRepository.Companion.getInstance(app);
            fail("a database with a blank name was built");
        } catch (IllegalArgumentException e) {
            // The check looks only for the words "empty name" and prints the full message if they
            // are missing.
            assertTrue(e.getMessage(), e.getMessage().contains("empty name"));
        }
    }
}
