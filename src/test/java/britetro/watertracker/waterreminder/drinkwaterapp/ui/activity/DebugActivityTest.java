/*
 * Builds the debug screen through a full Robolectric lifecycle. One click on its refill-ad switch
 * must flip both the switch and the stored preference read back afterwards.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.widget.SwitchCompat;

import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dao.UserPreferences;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** Debug screen: a switch shows its saved preference, and toggling it saves the new state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugActivityTest {
    @Test
    public void refillAdSwitchSavesItsState() {
        // Kotpref is initialised before the activity is built, because the switch takes its state
        // from saved preferences during setup.
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        SwitchCompat refill = (SwitchCompat) activity.findCachedView(R.id.switch_splash_refillad);
        boolean before = refill.isChecked();

        refill.performClick();

        assertEquals(!before, refill.isChecked());
        // The stored value is read through the UserPreferences delegate at index 29. It must equal
        // the inverse of the starting state, so the test passes whichever way the switch began.
        assertEquals(!before, UserPreferences.darkModeEnabled.getValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[29]));
    }
}
