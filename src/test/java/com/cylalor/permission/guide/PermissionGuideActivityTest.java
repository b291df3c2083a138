/*
 * Calls the guide page's JavaScript bridge method, goToSetting, directly with a JSON array
 * describing two intents. It then checks that exactly one activity start results. The activity is
 * only constructed, not created, since the bridge method is reached without the page.
 */
package com.cylalor.permission.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionGuideActivityTest {

    /**
     * The page's goToSetting starts the first intent it is given that another app can take; one
     * that would open a private screen of this app is skipped.
     */
    @Test
    public void goToSettingStartsTheGivenIntent() {
        PermissionGuideActivity activity = Robolectric.buildActivity(PermissionGuideActivity.class).get();
        // The first entry names an activity class inside this app's package by pkg and class. The
        // second gives a settings action and one extra, with name "from" and value "guide".
        String intents = "[{\"pkg\":\"britetro.watertracker.waterreminder.drinkwaterapp\","
                + "\"class\":\"com.zj.lib.tts.ui.notts.TTSNotFoundActivity\"},"
                + "{\"action\":\"android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS\","
                + "\"extra\":[{\"name\":\"from\",\"value\":\"guide\"}]}]";
        // JsBridge is an inner class, so it is created against this activity; the empty string and
        // 0 are passed as they stand.
        activity.new JsBridge().goToSetting(intents, "", 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", started.getAction());
        assertEquals("guide", started.getStringExtra("from"));
        // Only the new-task bit is masked out, so any other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // A second poll returning null shows that the entry naming this app's own activity started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
