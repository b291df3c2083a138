/*
 * Checks when the battery-optimisation guide is offered, faking the device maker, the Android
 * release and the home launcher through Robolectric shadows. isBatteryGuideNeeded is asked before
 * and after the app is marked as ignoring battery optimisation, and showGuide is checked to start
 * BatteryGuideActivity.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;

import com.cylalor.permission.guide.BatteryGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryGuideHelperTest {

    /**
     * A Samsung on Android 9 with the Samsung launcher matches the built-in rules, so the battery
     * guide opens; once the app ignores battery optimisation it is not needed any more.
     */
    @Test
    public void builtInRuleOpensTheBatteryGuide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Maker, release and home launcher are the three device facts set here. The launcher is
        // registered so that an ACTION_MAIN intent with CATEGORY_HOME resolves to the Samsung
        // launcher package.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setVersionRelease("9");
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.sec.android.app.launcher";
        home.activityInfo.name = "Launcher";
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(homeIntent, home);

        assertTrue(BatteryGuideHelper.isBatteryGuideNeeded(activity));
        BatteryGuideHelper.showGuide(activity, "test");
        assertEquals(BatteryGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PowerManager powerManager = activity.getSystemService(PowerManager.class);
        // Only the battery-optimisation exemption changes between the two checks, so it alone
        // turns the answer to false.
        shadowOf(powerManager).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        assertFalse(BatteryGuideHelper.isBatteryGuideNeeded(activity));
    }
}
