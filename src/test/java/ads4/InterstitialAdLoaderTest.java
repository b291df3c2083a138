/*
 * Loads an interstitial through a BannerAdLoader, using an InterstitialAdCallback and a listener
 * that records events. It then checks three things: the listener hears exactly one load, the
 * ad-lifetime check throws on a non-numeric value, and a loaded ad stops counting as loaded once
 * its load time is more than four hours old. Config.activityPrimaryId is static, so it is set
 * inside the test and cleared in tearDown.
 */
package ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ads2.BannerAdLoader;
import adrequest.AdLoadRequest;
import app.ads.InterstitialAd;
import config.Config;

/** The interstitial, loaded as GoalUnitFragment loads it, through the waterfall to the AdMob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {

    @After
    public void tearDown() {
        // Clears the unit id set in the test so that other tests start without one.
        Config.activityPrimaryId = "";
    }

    @Test
    public void loadsThroughTheWaterfallExpiresAfterFourHoursAndStopsAtTheBlankAdLifetime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The unit id that the interstitial loads with.
        Config.activityPrimaryId = "interstitial-unit";
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
        final List<String> events = new ArrayList<>();
        // Records each callback by name, so the count and order can be compared as one string.
        InterstitialAdLoader.InterstitialListener listener = new InterstitialAdLoader.InterstitialListener() {
            @Override
            public void loadAd() {
                events.add("loaded");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };

        // The loader is the shared instance read through instance.getValue(). Its adLoader field
        // is replaced with a fresh BannerAdLoader so the loaded ad can be read back from it.
        InterstitialAdLoader loader = (InterstitialAdLoader) InterstitialAdLoader.instance.getValue();
        AdLoadRequest request = new AdLoadRequest(new InterstitialAdCallback(loader, listener, activity));
        BannerAdLoader adLoader = loader.adLoader = new BannerAdLoader();
        EventBuilder.addActivityEvents(activity, request);
        adLoader.load(activity, request);
        // Runs the main looper's queued tasks so the load completes before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("[loaded]", events.toString());
        // The load is expected to set loadedAt to a positive time.
        assertTrue(loader.loadedAt > 0);
        InterstitialAd ad = (InterstitialAd) adLoader.bannerAd;
        assertNotNull(ad.interstitial);
        assertTrue(ad.isLoaded());

        // The ad lifetime setting and its default are hidden strings: the blank default is no number, so the
        // screens' isAdAvailable check stops the job before the ad is shown.
        try {
            loader.isAdAvailable(activity);
            fail("a blank ad lifetime was read as a number");
        } catch (NumberFormatException expected) {
        }

        // A loaded AdMob interstitial is dropped once it is older than four hours.
        ad.loadTime -= 4 * 60 * 60 * 1000L + 1;
        // Moving loadTime back by four hours plus one millisecond (14,400,000 + 1 ms) puts the ad
        // just past the limit, so isLoaded turns false.
        assertFalse(ad.isLoaded());
        // Releases the loader's ad for this activity at the end.
        loader.release(activity);
    }
}
