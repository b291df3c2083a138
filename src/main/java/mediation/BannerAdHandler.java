package mediation;

import android.app.Activity;

/** An adapter whose ad is shown full screen: loaded first, shown later. */
public abstract class BannerAdHandler extends AdListenerInterface {

    /** Told whether the ad could be shown. */
    public interface BaseAdCallback {
        void onResult(boolean shown);
    }

    public boolean shown;
    public int showCount;

    public abstract boolean isLoaded();

    public abstract void show(Activity activity, BaseAdCallback callback);
}
