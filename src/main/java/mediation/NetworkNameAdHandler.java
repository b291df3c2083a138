package mediation;

import android.app.Activity;

import admodel.AdData;
import admodel.AdError;

/** An adapter that only names a network this build has no SDK for: its loads fail, and the waterfall goes on. */
public abstract class NetworkNameAdHandler extends SequentialAdHandler {

    @Override
    public void load(Activity activity, AdData adData, AdCallback callback) {
        if (callback != null) {
            callback.onAdFailed(activity, new AdError(getNetworkName()));
        }
    }

    @Override
    public void destroy(Activity activity) {
    }
}
