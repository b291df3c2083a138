/*
 * Hosts MeFragment in a bare AppCompatActivity built by Robolectric. Kotpref and AppHelper get the
 * application first, and the theme is set and the pending-feedback flag raised before the fragment
 * is added with commitNow. The main looper is then idled so posted work runs. The assertions read
 * rows out of the fragment's container view by id, check the toast and the cleared flag, and click
 * the cups row to catch the intent it starts.
 */
package app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.helper.AppHelper;
import app.values.PickerValues;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;

/**
 * The Me tab (hosted in a plain activity) lays out its groups of rows with the app's version, thanks for a
 * sent feedback, and a tap on a row opens that row's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest {

    @Test
    public void showsItsRowsAndTheCupsRowOpensMyCups() {
        // Set up before the fragment is created, so anything it reads through Kotpref or AppHelper
        // while building its rows finds the application.
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // The flag has to be raised before commitNow, because the fragment reads and clears it
        // while being added; the test expects false afterwards.
        PickerValues.pendingFlag = true; // a feedback was sent
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // Runs any work the fragment posted to the main looper, so the assertions see its settled
        // views and the toast.
        ShadowLooper.idleMainLooper();

        // profile, settings, help, share and version groups
        assertEquals(5, me.getContainerView().getChildCount());
        TextView profileTitle = me.getContainerView().findViewById(R.id.setting_my_profile).findViewById(R.id.title);
        assertEquals(host.getString(R.string.my_profile), profileTitle.getText().toString());
        TextView profileGoal = me.getContainerView().findViewById(R.id.setting_my_profile).findViewById(R.id.tv_right);
        // Only the prefix is compared: the goal label is followed by a value this test does not
        // fix.
        assertEquals(true, profileGoal.getText().toString().startsWith(host.getString(R.string.goal)));
        assertNotNull(me.getContainerView().findViewById(R.id.setting_rate_us));
        TextView version = me.getContainerView().findViewById(R.id.me_version).findViewById(R.id.text);
        assertEquals("1.0", version.getText().toString());
        // the thank-you toast shows once
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(PickerValues.pendingFlag);

        me.getContainerView().findViewById(R.id.setting_cups).performClick();

        // getNextStartedActivity pops the intent Robolectric recorded when the row's click called
        // startActivity; if the click started nothing it returns null, and the next line fails.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MyCupsActivity.class.getName(), started.getComponent().getClassName());
    }
}
