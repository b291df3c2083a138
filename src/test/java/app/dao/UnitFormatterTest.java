/*
 * Walks UnitFormatter through three capacity units. The stored unit is switched between checks
 * because formatAmount and toAmount read it from UserPreferences.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Volumes kept in ml and shown in the chosen unit, and entries in that unit back to ml. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnitFormatterTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Kotpref.INSTANCE.init(app);
    }

    @Test
    public void amountsFollowTheChosenUnit() {
        UserPreferences prefs = UserPreferences.INSTANCE;
        // With the default unit, 250 ml is shown as it is.
        assertEquals("250 ml", UnitFormatter.formatAmount(app, 250));
        prefs.setUnitsCapacity(UnitFormatter.UnitType.L.value);
        // 1250 ml / 1000 = 1.25 L; toAmount turns 1.5 L back into 1500 ml.
        assertEquals("1.25 L", UnitFormatter.formatAmount(app, 1250));
        assertEquals(1500, UnitFormatter.toAmount(1.5));
        prefs.setUnitsCapacity(UnitFormatter.UnitType.US_OZ.value);
        // 500 ml is about 16.9 US oz, and 16.9 US oz converts back to 500 once rounded.
        assertEquals("16.9 US oz", UnitFormatter.formatAmount(app, 500));
        assertEquals(500, UnitFormatter.toAmount(16.9));
    }
}
