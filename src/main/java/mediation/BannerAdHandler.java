package mediation;

import android.app.Activity;

import app.dispatch.AdResultCallback;

/** An adapter whose ad is shown full screen: loaded first, shown later. */
public abstract class BannerAdHandler extends AdListenerInterface {

    /** Told whether the ad could be shown. */
    public interface BaseAdCallback {
        void onResult(boolean shown);
    }

    public final Object lock = new Object();
    public boolean shown;
    public int showCount;

    public abstract boolean isLoaded();

    public abstract void show(Activity activity, AdResultCallback callback);
}
