/*
 * Manages one banner ad at a time. doLoad starts a sequential load unless a fresh ad or a pending
 * load already exists; the load callback stores the ad view and its load time. showAd moves that
 * view into a container and animates the first display open. isAdAvailable and doLoad both compare
 * the ad's age with a limit stored in LongPrefs and release the ad once it is passed. release
 * clears the loader, view and load time together, so the other methods see a consistent empty
 * state afterwards.
 */
package ads4;

import adcallback.BannerLoadListener;

import app.dao.LongPrefs;

import app.helper.AppHelper;

import app.log.Log2;

import ads2.SequentialAdLoader;

import adlistener.SequentialAdRequest;

import mediation.AdListenerInterface;

import adrequest.AdLoadRequest;

import admodel.AdError;

import admodel.AdInfo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

public class BannerAdController {

	public static final String logTag = AppHelper.decodeString("", "");
	/**
	 * Non-null while a load is pending or an ad is held; doLoad returns early while it is set.
	 */
	public SequentialAdLoader adHolder;
	/**
	 * Set when a load starts and again when it succeeds; doLoad measures from it to decide whether
	 * the holder is stale.
	 */
	public long loadStartTime;
	public boolean loading;
	/**
	 * Reset to zero by release; isAdAvailable subtracts it from the current time to get the ad's
	 * age.
	 */
	public long loadedTime;
	public BannerLoadListener listener;
	public View adView;
	/**
	 * Only the first showAd starts the container hidden and animates it open; later calls show it
	 * at once.
	 */
	public boolean firstShow = true;
	public boolean attached;


	public final void release(Activity activity) {
		if (adHolder != null) {
			AdListenerInterface A = adHolder.currentAd;
			if (A != null) {
				A.destroy(activity);
			}
			AdListenerInterface B = adHolder.pendingAd;
			// The pending ad is destroyed only when it is a different object from the current one,
			// so the same ad is never destroyed twice.
			if (B != null && adHolder.currentAd != B) {
				B.destroy(activity);
			}
			// Dropping the callback and activity means the old loader no longer refers to this
			// controller's callback or to the activity.
			adHolder.callback = null;
			adHolder.activity = null;
			adHolder = null;
			adView = null;

			loadedTime = 0;
		}
	}

	public final void expandAd(final Context mContext, final View v) {
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
		if (valueAnimator != null) {
			valueAnimator.setDuration(300);
			DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
			// Converts 60 dp to pixels, rounded to the nearest pixel; at density 2.0 this gives
			// (int) 120.5 = 120 px.
			final int expanded_height = (int) (60 * displayMetrics.density + 0.5f);
			valueAnimator.addUpdateListener(new ExpandAnimatorListener(expanded_height, v, this));
			valueAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public final void onAnimationStart(Animator animator) {
					Intrinsics.checkNotNullParameter(animator, AppHelper.decodeString("", ""));
				}

				@Override
				public final void onAnimationEnd(Animator animator) {
					Intrinsics.checkNotNullParameter(animator, AppHelper.decodeString("", ""));
					try {
						View view = v;
						// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so after the animation the
						// container sizes to the ad instead of keeping a fixed height.
						view.getLayoutParams().height = -2;
						view.setLayoutParams(view.getLayoutParams());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public final void onAnimationCancel(Animator animator) {
					Intrinsics.checkNotNullParameter(animator, AppHelper.decodeString("", ""));
				}

				@Override
				public final void onAnimationRepeat(Animator animator) {
					Intrinsics.checkNotNullParameter(animator, AppHelper.decodeString("", ""));
				}
			});
			valueAnimator.start();
		}
	}

	public final boolean isAdAvailable(Activity activityLog) {
		Intrinsics.checkNotNullParameter(activityLog, AppHelper.decodeString("", ""));
		// An ad that is still loading counts as unavailable.
		if (loading) {
			return false;
		} else {
			long timeout = System.currentTimeMillis();
			AppHelper.prepare();
			Long storedLong = LongPrefs.getStoredLong();
			if (adHolder == null) {
				return false;
			} else {
				long loadTime = loadedTime;
				Intrinsics.checkNotNullExpressionValue(storedLong, AppHelper.decodeString("", ""));
				// For example, with a limit of 3,600,000 ms and an ad loaded 3,700,000 ms ago, the
				// ad is released and false is returned.
				if (timeout - loadTime > storedLong) {
					release(activityLog);
					return false;
				} else {
					// A live holder without a view means no ad has arrived yet.
					return (adView != null);
				}
			}
		}
	}

	public final void preload(Activity activityLog) {
		Intrinsics.checkNotNullParameter(activityLog, AppHelper.decodeString("", ""));
		boolean allowed = EventBuilder.isAllowed();
		String str = logTag;
		if (!allowed) {
			Log2.tag(str).verbose(AppHelper.decodeString("", ""));
		} else {
			try {
				doLoad(activityLog);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				Log2.tag(str).verbose(AppHelper.decodeString("", "") + e);
			}
		}
	}

	/**
	 * synchronized so that two concurrent calls cannot both pass the checks and create two
	 * loaders.
	 */
	public final synchronized void doLoad(final Activity activity) {
		Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));
		// A fresh ad is reported again through onAdLoaded instead of being reloaded; for
		// AppBannerAd this shows it.
		if (isAdAvailable(activity)) {
			Log2.tag(logTag).verbose(AppHelper.decodeString("", ""));
			BannerLoadListener h = listener;
			if (h != null) {
				h.onAdLoaded();
				return;
			}
			return;
		}

		long elapsed = System.currentTimeMillis() - loadStartTime;
		Number storedLong = LongPrefs.getStoredLong();
		Intrinsics.checkNotNullExpressionValue(storedLong, AppHelper.decodeString("", ""));
		boolean expired = elapsed > storedLong.longValue();
		// A loadStartTime of zero means no load has started, so the expiry check is skipped. A
		// stale holder is released so that a new load can begin below.
		if (loadStartTime != 0L && expired) {
			//prepare the ad again
			release(activity);
		}
		// A holder that is still set means a load is in flight or an ad is held, so no second
		// request is made.
		if (adHolder != null) {
			Log2.tag(logTag).verbose(AppHelper.decodeString("", ""));
			return;

		}

		BannerLoadListener h = listener;
		if (h != null) {
			h.onAdLoadStarted();
		}
		AdLoadRequest callback = new AdLoadRequest(new SequentialAdRequest() {
			@Override
			public final void onAdLoaded(Context context, View newAdView, AdInfo info) {
				Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
				Intrinsics.checkNotNullParameter(newAdView, AppHelper.decodeString("", ""));
				AppHelper.decodeString("", "");
				// Both timestamps are reset on success, so the expiry window counts from when
				// loading finished.
				loadStartTime = System.currentTimeMillis();

				loadedTime = System.currentTimeMillis();

				Log2.tag(AppHelper.decodeString("", "")).verbose(AppHelper.decodeString("", "") + loadedTime);
				adView = newAdView;
				BannerLoadListener h = listener;
				if (h != null) {
					h.onAdLoaded();
				}

				// loading is cleared only after the listener runs, so isAdAvailable still returns
				// false inside that onAdLoaded call.
				loading = false;
			}

			@Override
			public final void onAdClicked(Context context, AdInfo info) {
				Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
				AppHelper.decodeString("", "");
				BannerLoadListener h = listener;
			}

			@Override
			public final void onAdLoadFailed(AdError error) {
				AppHelper.decodeString("", "");
				// Releasing on failure clears the holder, so the next doLoad starts a new request.
				release(activity);
				BannerLoadListener h = listener;
				if (h != null) {
					error.toString();
					h.onAdFailed();
				}
				loading = false;
				Log2.tag(AppHelper.decodeString("", "")).verbose(AppHelper.decodeString("", "") + error);
			}
		});

		Log2.tag(logTag).verbose(AppHelper.decodeString("", ""));
		// loading stays true until one of the callbacks clears it; until then, isAdAvailable
		// returns false.
		loading = true;
		loadStartTime = System.currentTimeMillis();

		SequentialAdLoader SequentialAdLoader = new SequentialAdLoader();
		EventBuilder.addGeneralEvents(activity, callback);
		SequentialAdLoader.load(activity, callback);
		adHolder = SequentialAdLoader;
	}

	public final void showAd(Activity act, ViewGroup container) {
		Intrinsics.checkNotNullParameter(container, AppHelper.decodeString("", ""));
		if (act == null) {
			return;
		}

		try {
			// Without a loaded view, the container is left untouched.
			if (adView != null) {
				if (!attached) {
					long currentTimeMillis = System.currentTimeMillis();
				}
				attached = true;
				container.removeAllViews();
				// On the first show the container starts GONE, and expandAd grows it from there.
				container.setVisibility(firstShow ? View.GONE : View.VISIBLE);

				if (adView != null) {
					// A view can have only one parent, and addView throws IllegalStateException
					// otherwise, so the ad is detached from its previous container first.
					ViewParent parent = adView.getParent();
					if (parent != null) {
						if (parent instanceof ViewGroup) {
							((ViewGroup) parent).removeAllViews();
						}
					}
				}
				container.addView(adView);

				if (firstShow) {
					firstShow = false;
					expandAd(act, container);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
