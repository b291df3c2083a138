/* Stand-in for the myTarget SDK (com.my.target), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.banners.NativeBanner;

import java.util.List;

/** A native banner: loads a banner without texts; the views registered for it report taps as clicks. */
public final class NativeBannerAd {
    public interface Listener {
        /** The banner was clicked. */
        void onLoaded();

        /** The banner is loaded: its views can be built. */
        void onShown(NativeBanner banner);

        void onError(IAdLoadingError error);

        void onClosed();
    }

    private final int slotId;
    private Listener listener;
    private NativeBanner banner;
    private int cachePolicy;
    public int layoutMode;

    public NativeBannerAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCachePolicy(int cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public NativeBanner getBanner() {
        return banner;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Listener current = listener;
            if (current == null) {
                return;
            }
            if (slotId <= 0) {
                current.onError(IAdLoadingError.invalidSlot(slotId));
            } else {
                banner = new NativeBanner(null, null, null);
                current.onShown(banner);
            }
        });
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onLoaded();
            }
        };
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(click);
        }
    }
}
