/*
 * Holds at most one interstitial loader and shows its ad on request. loadAndShow checks that
 * showing is enabled and the ad is loaded, resets the handler's show counters, and shows the ad
 * with a result callback. isAdAvailable reports a loaded ad only while it is younger than the
 * limit stored in LongPrefs, and releases it otherwise. A single instance is created lazily
 * through the factory.
 */
package ads4;

import kotlin.Lazy;
import kotlin.Unit;

import android.app.Activity;

import app.dao.LongPrefs;

import app.dispatch.AdResultCallback;

import app.helper.AppHelper;

import app.log.Log2;

import app.util.CommonUtils;

import ads2.BannerAdLoader;

import mediation.BannerAdHandler;

import mediation.AdListenerInterface;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader {

	public final boolean autoReload = true;
	public BannerAdLoader adLoader;
	public long loadedAt;
	public long lastLoadTime;
	public boolean needsReset;
	public boolean loadingInProgress;
	public final String logTag = AppHelper.decodeString("", "");

	public static void loadAndShow(InterstitialAdLoader interstitialAdLoader, Activity activity) {
		// getClass throws NullPointerException when the loader is null, so a null argument fails
		// here.
		interstitialAdLoader.getClass();
		Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));
		if (!EventBuilder.isEnabled()) {
			// When showing is disabled, no ad is shown and loadedAt is reset to zero.
			interstitialAdLoader.loadedAt = 0;
			return;
		}

		try {
			BannerAdLoader adLoader = interstitialAdLoader.adLoader;
			if (adLoader != null) {
				BannerAdHandler A = adLoader.bannerAd;
				// If the ad is not loaded, the method returns without invoking any callback.
				if (!(A != null ? A.isLoaded() : false)) {
					return;
				}
				interstitialAdLoader.loadingInProgress = true;
				AdResultCallback adResultCallback = new AdResultCallback(8, null, interstitialAdLoader);
				BannerAdHandler h = A;
				// The loaded state is checked again; if the ad is no longer loaded, the callback
				// receives false instead of a show.
				if (h != null && h.isLoaded()) {
					BannerAdHandler h2 = A;
					// The handler's shown flag and show count are reset before each show.
					h2.shown = false;
					h2.showCount = 0;
					A.show(activity, adResultCallback);
				} else {
					adResultCallback.onResult(false);
				}
				Unit unit = Unit.INSTANCE;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void release(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));
		if (adLoader != null) {
			AdListenerInterface bannerAdHandler = adLoader.bannerAd;
			if(bannerAdHandler != null){
				bannerAdHandler.destroy(activity);
			}
			adLoader.callback = null;
			adLoader.activity = null;
			adLoader = null;
		}
		Log2.tag(logTag).verbose(AppHelper.decodeString("", ""));
	}


	public final boolean isAdAvailable(Activity activityLog) {
		Intrinsics.checkNotNullParameter(activityLog, AppHelper.decodeString("", ""));
		BannerAdLoader loader = adLoader;
		if (loader != null) {
			BannerAdHandler handler = loader.bannerAd;
			if (handler != null ? handler.isLoaded() : false) {
				long timeout = System.currentTimeMillis();
				Number interstitialTimeout = LongPrefs.getStoredLong();
				Intrinsics.checkNotNullExpressionValue(interstitialTimeout, AppHelper.decodeString("", ""));
				// For example, loaded at 1,000 ms and checked at 61,000 ms with a limit of 30,000:
				// 60,000 > 30,000, so the ad is released and false is returned.
				if (timeout - loadedAt > interstitialTimeout.longValue()) {
					release(activityLog);
					return false;
				}
				return true;
			}
		}
		return false;
	}

	public interface InterstitialListener {
		void loadAd();
		void onAdDismissed();
		void onAdClosed();
	}


	/**
	 * Created lazily; the first access runs the factory to build the single loader.
	 */
	public static final Lazy instance = CommonUtils.lazyInit(InterstitialAdLoaderFactory.INSTANCE);
}
