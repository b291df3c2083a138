package app.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import java.time.Duration;

import nl.dionsegijn.konfetti.KonfettiView;

import app.helper.AppHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.BadgeDialog;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

/**
 * A newly reached achievement raises the badge popup, which shows and throws its confetti. The
 * Achievements tab itself stops where it opens its database (DataRepository's name is a blank hidden
 * string that Room refuses), so its list is not reached here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AchievementTest {

    @Test
    public void aNewBadgeRaisesThePopupWithConfetti() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        Achievement reached = new Achievement(1, "days_0", "", "", "", "days", true);

        BadgeDialog popup = new BadgeDialog(host, reached);
        popup.showDelayed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == popup && shown.isShowing());
        KonfettiView confetti = popup.contentView.findViewById(R.id.konfettiView);
        assertTrue(confetti.isActive());
    }
}
