package app.me;

import static org.junit.Assert.assertEquals;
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

import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;

/**
 * Job 8: the Me tab (hosted in a plain activity) lays out its groups of rows, and a tap on a row
 * opens that row's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest {

    @Test
    public void showsItsRowsAndTheCupsRowOpensMyCups() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        ShadowLooper.idleMainLooper();

        // profile, settings, help, share and version groups
        assertEquals(5, me.getContainerView().getChildCount());
        TextView profileTitle = me.getContainerView().findViewById(R.id.setting_my_profile).findViewById(R.id.title);
        assertEquals(host.getString(R.string.my_profile), profileTitle.getText().toString());
        TextView profileGoal = me.getContainerView().findViewById(R.id.setting_my_profile).findViewById(R.id.tv_right);
        assertEquals(true, profileGoal.getText().toString().startsWith(host.getString(R.string.goal)));
        assertNotNull(me.getContainerView().findViewById(R.id.setting_rate_us));

        me.getContainerView().findViewById(R.id.setting_cups).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MyCupsActivity.class.getName(), started.getComponent().getClassName());
    }
}
