/* Stand-in for the myTarget SDK (com.my.target), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.my.target.common.models.IAdLoadingError;

/** A banner: the view itself is the ad (a plain view with nothing in it); a tap on it is a click. */
public final class MyTargetView extends FrameLayout {
    public interface Listener {
        /** The banner is ready to be put on screen. */
        void onShown(MyTargetView view);

        /** The banner was clicked. */
        void onLoaded();

        void onError(IAdLoadingError error);

        void onClosed();
    }

    private int slotId;
    private Listener listener;

    public MyTargetView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onLoaded();
            }
        });
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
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
                current.onShown(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
