/*
 * Holds the native provider, activity and load callback between NativeAdProvider.loadAd and the
 * consent decision. When onConsent is called it posts a NativeLoadRunnable to the activity's UI
 * thread, which starts the load or reports the refusal.
 */
package ads;

import android.app.Activity;

import ads2.SequentialAdListener;
import mediation.AdListenerInterface.AdCallback;

public final class NativeConsentCallback implements ExcludedMarker {

    public final NativeAdProvider provider;
    public final Activity activity;
    public final AdCallback loadCallback;

    public NativeConsentCallback(final NativeAdProvider provider, final Activity activity,
                                 final SequentialAdListener loadCallback) {
        this.provider = provider;
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onConsent(final boolean consentResult) {
        activity.runOnUiThread(new NativeLoadRunnable(this, consentResult));
    }
}
