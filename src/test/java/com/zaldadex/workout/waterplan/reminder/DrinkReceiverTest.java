/*
 * Fires DrinkReceiver directly with the drink alarm action. It checks that notification 100 is
 * posted with the expected expanded layout. ReminderTestState resets the shared reminder state
 * before and after the test. The reminder window is set to the whole day so that the time checks
 * pass at any hour.
 */
package com.zaldadex.workout.waterplan.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** A fired reminder alarm runs the checks and posts the drink notification (the window here spans the whole day). */
@RunWith(RobolectricTestRunner.class)
public class DrinkReceiverTest {
    private Context context;

    @Before
    public void wholeDayWindow() throws ReflectiveOperationException {
        context = RuntimeEnvironment.getApplication();
        ReminderTestState.reset();
        ReminderTestState.wholeDay();
    }

    @Test
    public void firedAlarmPostsTheNotificationWithItsLayout() {
        // The action is the package name followed by ".alarm_drink".
        new DrinkReceiver().onReceive(context, new Intent(context.getPackageName() + ".alarm_drink"));
        // Idling runs the work the receiver posted to the main looper before the notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(100);
        assertNotNull(notification);
        // bigContentView is the notification's expanded custom view, so its layout id shows which
        // layout was used.
        assertEquals(R.layout.wt_notification_drink_water_reminder2, notification.bigContentView.getLayoutId());
    }

    @After
    public void defaults() throws ReflectiveOperationException {
        ReminderTestState.reset();
    }
}
