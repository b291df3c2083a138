/*
 * Receives the consent decision from AdManager.checkConsent and moves the ad load onto the UI
 * thread. kind selects the adapter type: 0 casts target to BannerAdapter and any other value casts
 * it to NativeBannerAd. The same kind goes to LoadRunnable, so both switches choose the same
 * branch.
 */
package app.ads;

import android.app.Activity;

import ads.ExcludedMarker;
import ads2.SequentialAdListener;
import mediation.AdListenerInterface;
import mediation.SequentialAdHandler;
import kotlin.jvm.internal.Intrinsics;

import app.helper.AppHelper;

public final class DispatchCallback implements ExcludedMarker {
    public final int kind;
    public final Activity activity;
    public final SequentialAdHandler target;
    public final AdListenerInterface.AdCallback listener;

    @Override
    public final void onConsentResult(boolean canLoad) {
        Activity activity = this.activity;
        switch(kind){
            default:
                // target must match kind; a mismatch throws ClassCastException here, on the thread
                // that delivered the consent result.
                NativeBannerAd adapter = (NativeBannerAd) target;
                AdListenerInterface.AdCallback listener = this.listener;
                String str = NativeBannerAd.adCountKey;
                Intrinsics.checkNotNullParameter(adapter, AppHelper.decodeString("", ""));
                // runOnUiThread runs the task at once if called on the UI thread; otherwise it
                // posts the task to that thread.
                activity.runOnUiThread(new LoadRunnable(canLoad, adapter, activity, listener, 1));
                break;
            case 0:
                BannerAdapter adapter2 = (BannerAdapter) target;
                AdListenerInterface.AdCallback listener2 = this.listener;
                Intrinsics.checkNotNullParameter(adapter2, AppHelper.decodeString("", ""));
                activity.runOnUiThread(new LoadRunnable(canLoad, adapter2, activity, listener2, 0));
                break;
        }
    }

    /**
     * The SequentialAdListener is kept as its AdCallback supertype, which is all LoadRunnable
     * needs for failure reports.
     */
    public DispatchCallback(Activity activity, SequentialAdHandler FullScreenAdNativeAd, SequentialAdListener listener, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = FullScreenAdNativeAd;
        this.listener = listener;
    }
}
