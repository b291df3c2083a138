/*
 * Keeps one shared banner controller and connects its load callbacks to static view state. When a
 * load finishes, the callback marks the banner as showing and places it into the remembered
 * activity and container. When a load fails, it hides the banner layout. Callers must set
 * currentActivity and containerLayout before the load result arrives, because onAdLoaded reads
 * them at that moment.
 */
package ads4;

import adcallback.BannerLoadListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.helper.AppHelper;

import app.log.Log2;

@SuppressLint({"StaticFieldLeak"})
public final class AppBannerAd extends BannerAdController {
	public static Activity currentActivity;
	public static FrameLayout bannerLayout;
	public static FrameLayout containerLayout;
	public static boolean bannerShowing;
	public static final AppBannerAd INSTANCE = new AppBannerAd();

	static {

		// The listener is assigned to INSTANCE in the static initializer, so it is in place before
		// any caller can reach doLoad on the shared instance.
		BannerLoadListener callback = new BannerLoadListener() {
			@Override
			public final void onAdFailed() {
				bannerShowing = false;
				Log2.tag(AppHelper.decodeString("", "")).verbose(AppHelper.decodeString("", ""));
				View view = bannerLayout;
				if (view != null) {
					// 8 is View.GONE, so the layout takes no space after a failed load.
					view.setVisibility(8);
				}
			}

			@Override
			public final void onAdLoadStarted() {
			}

			@Override
			public final void onAdLoaded() {
				bannerShowing = true;
				INSTANCE.showBanner(currentActivity, containerLayout);
			}
		};
		AppHelper.decodeString("", "");
		INSTANCE.listener = callback;
	}

	public final void showBanner(Activity activity, FrameLayout frameLayout) {
		try {
			if (!EventBuilder.isAllowed()) {
				Log2.tag(AppHelper.decodeString("", "")).verbose(AppHelper.decodeString("", ""));
			} else if(activity !=null && frameLayout!=null){
				frameLayout.setVisibility(View.VISIBLE);
				showAd(activity, frameLayout);
				Log2.tag(AppHelper.decodeString("", "")).verbose(AppHelper.decodeString("", "") + activity.getClass().getSimpleName());
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log2.tag(AppHelper.decodeString("", "")).verbose(AppHelper.decodeString("", "") + e.getMessage());
		}
	}
}
