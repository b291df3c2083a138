/*
 * Drives the banner in two stages under Robolectric. First, AppBannerAd.preload is expected to
 * leave nothing loaded. Second, a SequentialAdLoader is fed a two-step waterfall directly, and the
 * view it loads is handed to AppBannerAd.showBanner. The static currentActivity and
 * containerLayout fields and the instance's fields are shared between tests, so tearDown puts them
 * back after each run.
 */
package ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.admanager.AdManagerAdView;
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

import ads.AdManager;
import ads2.SequentialAdLoader;
import adlistener.SequentialAdRequest;
import admodel.AdConfig;
import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;
import adrequest.AdLoadRequest;

/** The banner, from AppBannerAd through the waterfall to the AdMob stand-in's view in the screen. */
@RunWith(RobolectricTestRunner.class)
public class AppBannerAdTest {

    @Test
    public void preloadStopsAtTheBlankAdLifetimeAndTheWaterfallShowsTheBannerItLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // preload and showBanner read the screen and the container from these static fields, so
        // both are set before either call.
        AppBannerAd.currentActivity = activity;
        AppBannerAd.containerLayout = container;

        // The ad lifetime setting and its default are hidden strings: the blank default is no number, so the
        // banner job stops before its waterfall starts.
        AppBannerAd.INSTANCE.preload(activity);
        // No holder, not loading and no banner shown: together these show the job ended before any
        // request went out.
        assertNull(AppBannerAd.INSTANCE.adHolder);
        assertFalse(AppBannerAd.INSTANCE.loading);
        assertFalse(AppBannerAd.bannerShowing);

        // Past that point: the banner waterfall goes on from a step that fails (no house ads stored) to the
        // AdMob banner, whose view AppBannerAd puts into its container.
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
        // Collects each view that the waterfall reports as loaded; the test expects exactly one.
        final List<View> shown = new ArrayList<>();
        AdLoadRequest request = new AdLoadRequest(new SequentialAdRequest() {
            @Override
            public void onAdLoaded(Context context, View adView, AdInfo info) {
                shown.add(adView);
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
            }

            @Override
            public void onAdLoadFailed(AdError error) {
            }
        });
        // Step order matters: the loader tries this step first, and only its failure lets the next
        // step run.
        request.add(new AdData(ui.PackageUtils.TAG, "", new AdConfig("")));
        // This step carries the unit id that the loaded view is checked against below.
        request.add(new AdData(AdManager.contextType, "", new AdConfig("banner-unit")));
        SequentialAdLoader loader = new SequentialAdLoader();
        loader.load(activity, request);
        // Runs the main looper's queued tasks so the asynchronous load callbacks arrive before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof AdManagerAdView);
        assertEquals("banner-unit", ((AdManagerAdView) shown.get(0)).getAdUnitId());
        // Once the load has finished, the loader's current ad is the same object as its pending
        // ad.
        assertSame(loader.currentAd, loader.pendingAd);

        // Hands the loaded view and the loader to AppBannerAd, as its own job would have, so
        // showBanner has a view to attach.
        AppBannerAd.INSTANCE.adView = shown.get(0);
        AppBannerAd.INSTANCE.adHolder = loader;
        AppBannerAd.INSTANCE.showBanner(activity, container);
        // showBanner adds the view as the container's first child.
        assertSame(shown.get(0), container.getChildAt(0));
    }

    /**
     * Restores AppBannerAd's shared fields to their starting values, with firstShow back to true,
     * so later tests see a fresh banner.
     */
    @After
    public void tearDown() {
        AppBannerAd.INSTANCE.adHolder = null;
        AppBannerAd.INSTANCE.adView = null;
        AppBannerAd.INSTANCE.firstShow = true;
        AppBannerAd.INSTANCE.attached = false;
        AppBannerAd.currentActivity = null;
        AppBannerAd.containerLayout = null;
    }
}
