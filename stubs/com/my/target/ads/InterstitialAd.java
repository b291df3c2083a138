/* Stand-in for the myTarget SDK (com.my.target), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.my.target.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.my.target.common.models.IAdLoadingError;

/** A full-screen ad: shown as a dialog over the whole screen with a plain view in it; a tap is a click, closing it dismisses it. */
public final class InterstitialAd {
    public interface Listener {
        void onError(IAdLoadingError error);

        /** The ad was clicked. */
        void onLoaded();

        /** The ad is on screen. */
        void onStarted();

        /** The ad is ready to be shown. */
        void onShown();

        void onDismiss();

        void onClosed();
    }

    private final int slotId;
    private final Context context;
    private Listener listener;
    private Dialog dialog;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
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
                current.onShown();
            }
        });
    }

    public void show() {
        FrameLayout content = new FrameLayout(context);
        content.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLoaded();
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            Listener current = listener;
            if (current != null) {
                current.onDismiss();
                current.onClosed();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onStarted();
        }
    }

    public void destroy() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
