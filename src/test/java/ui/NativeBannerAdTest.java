/*
 * Runs SequentialAdLoader over one-step requests, reporting through SequentialAdRequest listeners.
 * The house-ad tests store a JSON list of ads in the app's preferences under the blank key. They
 * then check the view that was built, the impression count for the ad's package and the stored
 * list. The AdMob test requests consent information first and idles the main looper, so that the
 * loaded native ad is delivered before it is checked.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ads2.SequentialAdLoader;
import adlistener.SequentialAdRequest;
import admodel.AdConfig;
import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;
import adrequest.AdLoadRequest;
import app.ads.AdsBootstrap;
import app.analytics.StringUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Native banners in the banner waterfall: the house ad from the ads stored in the preferences (a house ad whose view
 * cannot be built fails its step), and AdMob native.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeBannerAdTest {

    @Test
    public void showsAStoredHouseAdAlsoAfterAClickAndDropsItAfterTenImpressions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every field of a stored ad is read under the same blank (hidden) name.
        StringUtils.getPrefs(activity).edit().putString("", "[{\"\":\"com.example.water\"}]").apply();
        // results collects, in order, the view of each loaded ad or the error of each failed load.
        // After a clear, index 0 is therefore the newest outcome.
        final List<Object> results = new ArrayList<>();
        SequentialAdRequest listener = new SequentialAdRequest() {
            @Override
            public void onAdLoaded(Context context, View adView, AdInfo info) {
                results.add(adView);
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
            }

            @Override
            public void onAdLoadFailed(AdError error) {
                results.add(error);
            }
        };

        // The first load shows the stored ad: its title view holds the package name, and the
        // impression count for that package becomes 1.
        load(activity, listener);
        View view = (View) results.get(0);
        assertEquals("com.example.water", ((TextView) view.findViewById(R.id.ad_title_textview)).getText().toString());
        assertEquals(1, StringUtils.getCount(activity, "com.example.water"));
        // The clicked list is kept under the list's own blank key: saving the click fails, the list stays.
        ((LinearLayout) view.findViewById(R.id.ad_native_banner_root_linearLayout)).getChildAt(0).performClick();
        assertEquals("[{\"\":\"com.example.water\"}]", StringUtils.getPrefs(activity).getString("", ""));

        // Nine more loads bring the count to 10. Each adds its view to results, which is cleared
        // only afterwards.
        for (int i = 0; i < 9; i++) {
            load(activity, listener);
        }
        assertEquals(10, StringUtils.getCount(activity, "com.example.water"));
        results.clear();
        // With 10 impressions recorded, the eleventh load gives no view, and the step fails with
        // an AdError.
        load(activity, listener);
        assertEquals(AdError.class, results.get(0).getClass());
    }

    @Test
    public void aHouseAdWhoseViewCannotBeBuiltFailsTheStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringUtils.getPrefs(activity).edit().putString("", "[{\"\":\"com.example.water\"}]").apply();
        final List<AdError> failed = new ArrayList<>();
        AdLoadRequest request = new AdLoadRequest(new SequentialAdRequest() {
            @Override
            public void onAdLoaded(Context context, View adView, AdInfo info) {
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
            }

            @Override
            public void onAdLoadFailed(AdError error) {
                failed.add(error);
            }
        });
        // the request's extras name, as the ad's layout, one without the ad's title and button
        AdConfig config = new AdConfig("");
        ((Bundle) config.secondary).putInt("", R.layout.ad_native_banner_root);
        // The first AdData argument names the step's adapter. PackageUtils.TAG picks the house-ad
        // step, as in load().
        request.add(new AdData(PackageUtils.TAG, "", config));
        new SequentialAdLoader().load(activity, request);

        // Exactly one failure is reported. Building the view fails because the layout lacks the
        // title and button.
        assertEquals(1, failed.size());
    }

    @Test
    public void theAdMobNativeStepShowsTheStandInsAdInItsNativeAdView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(), () -> { }, error -> { });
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
        // AdsBootstrap.NATIVE_ADAPTER_CLASS_NAME picks the AdMob native step, here for the unit
        // native-unit.
        request.add(new AdData(AdsBootstrap.NATIVE_ADAPTER_CLASS_NAME, "", new AdConfig("native-unit")));
        new SequentialAdLoader().load(activity, request);
        // Idling the main looper runs the posted work before shown is read.
        ShadowLooper.idleMainLooper();

        // The delivered view wraps its content in the banner root layout, and the first child of
        // that root must be the NativeAdView.
        LinearLayout root = shown.get(0).findViewById(R.id.ad_native_banner_root_linearLayout);
        assertTrue(root.getChildAt(0) instanceof NativeAdView);
    }

    /**
     * Builds a fresh one-step house-ad request with an empty-unit config on each call, so every
     * call is a separate load whose outcome the listener records.
     */
    private static void load(Activity activity, SequentialAdRequest listener) {
        AdLoadRequest request = new AdLoadRequest(listener);
        request.add(new AdData(PackageUtils.TAG, "", new AdConfig("")));
        new SequentialAdLoader().load(activity, request);
    }
}
