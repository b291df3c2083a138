/*
 * Relays interstitial load events from the ad layer to an InterstitialListener and keeps the
 * owning loader in step. A successful load records the time; a failure or dismissal releases the
 * loader's ad. The listener may be null, in which case only the loader is updated.
 */
package ads4;

import android.app.Activity;
import android.content.Context;

import app.helper.AppHelper;

import app.log.Log2;

import admodel.AdError;
import admodel.AdInfo;

import adlistener.BannerAdRequest;



import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback implements BannerAdRequest {
	public final InterstitialAdLoader adLoader;
	public final InterstitialAdLoader.InterstitialListener listener;
	public final Activity activity;

	public InterstitialAdCallback(InterstitialAdLoader adLoader, InterstitialAdLoader.InterstitialListener interstitialListener, Activity activity) {
		this.adLoader = adLoader;
		this.listener = interstitialListener;
		this.activity = activity;
	}
	@Override
	public final void onAdClicked(Context context, AdInfo adInfo) {
		AppHelper.decodeString("", "");
	}

	@Override
	public void onAdLoadFailed(AdError AdError) {
		InterstitialAdLoader fanLoader2 = adLoader;
		// The loader is released before onAdClosed, so the listener already sees no ad held.
		fanLoader2.release(activity);
		InterstitialAdLoader.InterstitialListener h = listener;
		if (h != null) {
			h.onAdClosed();
		}
		Log2.tag(fanLoader2.logTag).info(AppHelper.decodeString("", ""));
	}

	@Override
	public void onAdLoaded(AdInfo adInfo) {
		AppHelper.decodeString("", "");
		// loadedAt is the start of the age window that isAdAvailable checks.
		adLoader.loadedAt = System.currentTimeMillis();
		InterstitialAdLoader.InterstitialListener h = listener;
		if (h != null) {
			h.loadAd();
		}
		Log2.tag(adLoader.logTag).info(AppHelper.decodeString("", ""));
	}

	@Override
	public void onAdDismissed(Context mContext) {
		Intrinsics.checkNotNullParameter(mContext, AppHelper.decodeString("", ""));
		// autoReload is declared final and true, so this branch runs whenever a listener is set.
		if (adLoader.autoReload) {
			InterstitialAdLoader.InterstitialListener h = listener;
			if (h != null) {
				h.onAdDismissed();
			}
		}
		adLoader.release(activity);
	}

}
