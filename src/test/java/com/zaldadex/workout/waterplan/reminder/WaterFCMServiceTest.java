/*
 * Starts WaterFCMService with a messaging intent whose "postdata" extra holds one reminder as a
 * JSON array, then checks that notification 100 is posted. ReminderTestState resets the shared
 * state before and after the test, with a whole-day reminder window.
 */
package com.zaldadex.workout.waterplan.reminder;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message with a pending reminder runs the reminder check (the window here spans the whole day). */
@RunWith(RobolectricTestRunner.class)
public class WaterFCMServiceTest {

    @Test
    public void pushedReminderRunsTheCheckAndNotifies() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        ReminderTestState.reset();
        ReminderTestState.wholeDay();
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("postdata", "[{\"id\":1,\"type\":0,\"action\":\"alarm_drink\",\"pushTime\":"
                        + System.currentTimeMillis() + "}]");
        // create followed by startCommand delivers the intent as a started service would get it,
        // with flags 0 and start id 1.
        Robolectric.buildService(WaterFCMService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets work posted to the main looper run, so the notification is there to
        // read.
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(100));
    }

    @After
    public void defaults() throws ReflectiveOperationException {
        ReminderTestState.reset();
    }
}
