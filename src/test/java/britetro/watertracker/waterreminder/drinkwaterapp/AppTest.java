package britetro.watertracker.waterreminder.drinkwaterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.faq.LocaleHelper;
import app.util.CommonUtils;
import fcm.push.FcmTokenSender;
import picker.PickerValues;

/** Robolectric creates the App from the manifest and runs its onCreate before each test. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateRunsToItsEnd() {
        App app = (App) RuntimeEnvironment.getApplication();
        // the FAQ set-up, the push host from its setting, the debug label, then the notification set-up last
        assertNotNull(CommonUtils.faqConfig);
        assertNotNull(LocaleHelper.instance);
        assertEquals(app.getString(R.string.push_host), FcmTokenSender.host);
        assertEquals(app.getString(R.string.debug_version), PickerValues.debugVersion);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getPackageName() + ".notification_channel_drink"));
    }
}
