/*
 * Runs a banner ad waterfall. load validates the request's listener, stores it and the activity,
 * and starts with the first provider. showAd destroys any previous banner, then creates each
 * provider's handler by class name through reflection. It loads that handler with the shared
 * BannerAdListener, which calls showAd(nextRequest()) again on failure. notifyFailure ends a run
 * by reporting to the callback and clearing callback and activity, after which showAd only reports
 * failure.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import mediation.BannerAdHandler;
import adlistener.BannerAdRequest;
import admodel.AdData;
import admodel.AdError;
import adrequest.AdLoadRequest;
import app.helper.AppHelper;
import network.ConnectionUtils;

public final class BannerAdLoader extends AdLoaderBase {

    /**
     * Listener taken from the request; it is null after notifyFailure, so later events are not
     * forwarded.
     */
    public BannerAdRequest callback;

    public Activity activity;

    /**
     * Handler of the provider currently loading or shown; it is destroyed and replaced on each
     * showAd attempt.
     */
    public BannerAdHandler bannerAd;

    public final BannerAdListener listener = new BannerAdListener(this);

    static {
        AppHelper.decodeString("", "");
    }

    /**
     * Request next ad provider
     *
     * @return the next AdData or null
     */
    public final AdData nextRequest() {
        // Example: with 3 providers, successive calls return items 0, 1 and 2, then null, because
        // requestIndex has reached 3.
        if (request != null && request.size() > 0 && requestIndex < request.size()) {
            AdData temp = request.get(requestIndex);
            requestIndex++;
            return temp;
        }

        return null;
    }


    public final void load(Activity activity, AdLoadRequest adRequest) {

        this.activity = activity;

        Context context = activity.getApplicationContext();

        // Each load disables frequency capping and clears the limit key, so isFrequencyCapped
        // returns false for this run unless enabled is set after load.
        enabled = false;
        requestKey = "";

        if (adRequest.listener == null) {
            throw new IllegalArgumentException(AppHelper.decodeString("", ""));
        }

        if (!(adRequest.listener instanceof BannerAdRequest)) {
            throw new IllegalArgumentException(AppHelper.decodeString("", ""));
        }

        // Restarting the index means a reused loader walks the new request from its first
        // provider.
        requestIndex = 0;
        callback = (BannerAdRequest) adRequest.listener;

        this.request = adRequest;


        boolean internetAvailable = ConnectionUtils.isConnected(context);

        if (!internetAvailable) {
            // When offline, no provider is tried; the callback gets the failure and the loader is
            // cleared.
            notifyFailure(new AdError(AppHelper.decodeString("", "")));
            return;
        }

        showAd(nextRequest());
    }

    public final void notifyFailure(AdError error) {
        if (callback != null) {
            callback.onAdLoadFailed(error);
        }

        callback = null;
        activity = null;
    }


    public final void showAd(AdData provider) {
        // activity is null after notifyFailure, so a late call from the listener ends here;
        // callback is also null by then, so nothing is reported.
        if (activity == null) {
            notifyFailure(new AdError(AppHelper.decodeString("", "")));
            return;
        }

        Context context = activity.getApplicationContext();

        if (provider == null || isFrequencyCapped(context)) {
            notifyFailure(new AdError(AppHelper.decodeString("", "")));
            return;
        }

        // A provider without a class name is skipped, and the next one is tried instead of ending
        // the run.
        if (provider.name == null) {
            showAd(nextRequest());
            return;
        }


        try {

            // The old banner is destroyed before the new one is created, so only one banner
            // handler is alive at a time.
            if (bannerAd != null) {
                bannerAd.destroy(activity);
            }

            // provider.name must name a BannerAdHandler class with a public no-argument
            // constructor; otherwise the exception is caught below, and the run ends without
            // trying later providers.
            bannerAd = (BannerAdHandler) Class.forName(provider.name).newInstance();

            bannerAd.load(activity, provider, listener);
            if (bannerAd != null) {
                bannerAd.reportRequest(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(new AdError(AppHelper.decodeString("", "")));
        }
    }


}
