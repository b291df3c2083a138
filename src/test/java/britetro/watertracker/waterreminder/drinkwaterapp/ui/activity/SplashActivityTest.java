/*
 * Launches SplashActivity with the runner's default application and checks two outcomes of one
 * start. The launch counter stored in UserPreferences must rise by exactly one. The screen must
 * stop on a showing dialog with the reinstall_tip text, without opening or finishing into another
 * activity.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dao.UserPreferences;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** The launcher does its first-launch work, then stops at its native-library check (the decoder is not loaded here). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countsTheLaunchThenStopsAtTheReinstallDialog() {
        UserPreferences prefs = UserPreferences.INSTANCE;
        // The count is read before setup through delegate index 35, so the check is relative:
        // whatever earlier runs stored, one launch adds exactly one.
        int before = UserPreferences.launchCountPref.getValue(prefs, UserPreferences.propertyDelegates[35]);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper runs whatever the start posted, so the counter and dialog are in
        // their final state when inspected.
        ShadowLooper.idleMainLooper();

        assertEquals(before + 1, (int) UserPreferences.launchCountPref.getValue(prefs, UserPreferences.propertyDelegates[35]));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is read from the platform's android.R.id.message view, where a standard alert
        // dialog puts its message.
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(splash.getString(R.string.reinstall_tip), message.getText().toString());
        // the start ends at the check: no next screen is opened
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
