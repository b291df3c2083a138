/*
 * Checks the battery guide screen's two buttons when its normal creation throws. The activity is
 * built without running its lifecycle, create is allowed to fail, and then the layout is inflated
 * and the same click listeners are attached by hand. Allow must start the system request to ignore
 * battery optimisation for this package, and close must finish the activity.
 */
package com.cylalor.permission.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import permission.BatteryGuideClickListener;
import permission.FinishClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryGuideActivityTest {

    /**
     * The signing check stops the screen's start here; behind it, "Allow" asks to exempt this app
     * from battery optimisation and the close button ends the screen.
     */
    @Test
    public void allowAsksForTheExemptionBehindTheCheck() {
        ActivityController<BatteryGuideActivity> controller = Robolectric.buildActivity(BatteryGuideActivity.class);
        // get returns the instance before create runs, so the test keeps a handle on the activity
        // even though create throws.
        BatteryGuideActivity activity = controller.get();
        try {
            controller.create();
            fail("the signing check must stop the start");
        } catch (RuntimeException expected) {
            // what comes after the check is opened by hand below
        }
        activity.setContentView(R.layout.battery_guide);
        // The listeners wrap the same activity instance, so the starts and finish they cause are
        // recorded on its shadow.
        activity.findViewById(R.id.btn_allow).setOnClickListener(new BatteryGuideClickListener(activity));
        activity.findViewById(R.id.btn_close).setOnClickListener(new FinishClickListener(activity));

        activity.findViewById(R.id.btn_allow).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.getAction());
        // The request's data URI uses the package: scheme with this app's package name, which
        // identifies the app the system is asked to exempt.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());

        activity.findViewById(R.id.btn_close).performClick();
        // Close ends the screen through the activity's finish, which isFinishing reports.
        assertTrue(activity.isFinishing());
    }
}
