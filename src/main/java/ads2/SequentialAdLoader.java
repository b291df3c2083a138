/*
 * Drives a provider waterfall like BannerAdLoader, but keeps the shown ad alive while the next one
 * loads. showAd creates each provider's SequentialAdHandler by reflection into pendingAd without
 * destroying currentAd. SequentialAdListener swaps the two once the new ad is shown. load checks
 * and stores the request, resets the index and the capping state, and fails early when offline.
 * notifyFailure reports the error and clears callback and activity, which ends the run.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import mediation.SequentialAdHandler;
import adlistener.SequentialAdRequest;
import admodel.AdData;
import admodel.AdError;
import adrequest.AdLoadRequest;
import app.helper.AppHelper;
import network.ConnectionUtils;

public final class SequentialAdLoader extends AdLoaderBase {

    public SequentialAdRequest callback;

    public Activity activity;
    /**
     * Last view passed to the callback; its parent is cleared when a newer ad is shown.
     */
    public View adView;

    /**
     * Handler whose ad is currently displayed; only the listener's onAdShown sets it.
     */
    public SequentialAdHandler currentAd;

    /**
     * Handler for the provider being loaded; each showAd attempt overwrites it.
     */
    public SequentialAdHandler pendingAd;

    public final SequentialAdListener listener = new SequentialAdListener(this);

    static {
        AppHelper.decodeString("", "");
    }

    /**
     * Request next ad provider
     *
     * @return the next AdData or null
     */
    public final AdData nextRequest() {
        // Returns each provider once per run; after the last one, the null result makes showAd end
        // the run with a failure.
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

        // Capping is switched off for each run, so isFrequencyCapped returns false unless enabled
        // is set afterwards.
        enabled = false;
        requestKey = "";


        if (adRequest.listener == null) {
            throw new IllegalArgumentException(AppHelper.decodeString("", ""));
        }

        // A listener of the wrong type is rejected by throwing, not reported through
        // notifyFailure.
        if (!(adRequest.listener instanceof SequentialAdRequest)) {
            throw new IllegalArgumentException(AppHelper.decodeString("", ""));
        }

        requestIndex = 0;
        callback = (SequentialAdRequest) adRequest.listener;

        this.request = adRequest;


        boolean internetAvailable = ConnectionUtils.isConnected(context);

        if (!internetAvailable) {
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
        // A run already ended by notifyFailure has no activity; callback is also null by then, so
        // nothing more is reported.
        if (activity == null) {
            notifyFailure(new AdError(AppHelper.decodeString("", "")));
            return;
        }

        Context context = activity.getApplicationContext();

        if (provider == null || isFrequencyCapped(context)) {
            notifyFailure(new AdError(AppHelper.decodeString("", "")));
            return;
        }

        // Entries without a class name are skipped by trying the next provider.
        if (provider.name == null) {
            showAd(nextRequest());
            return;
        }


        try {
            // Nothing is destroyed here: a pending handler replaced after a failure is dropped,
            // and currentAd stays on screen until the new ad is shown.
            pendingAd = (SequentialAdHandler) Class.forName(provider.name).newInstance();

            pendingAd.load(activity, provider, listener);
            if (pendingAd != null) {
                pendingAd.reportRequest(context);
            }
        } catch (Exception e) {
            // Any reflection or load error ends the whole run instead of trying the remaining
            // providers.
            e.printStackTrace();
            notifyFailure(new AdError(AppHelper.decodeString("", "")));
        }
    }


}
