/*
 * On a successful fetch-and-activate, stores the current time in the shared lastFetchTime, which
 * limits refetching to once per 12 hours, and clears the owner's in-progress flag.
 */
package app.analytics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FetchSuccessListener implements OnSuccessListener {
    public final RemoteConfigManager owner;

    @Override
    public final void onSuccess(Object result) {
        RemoteConfigManager.lastFetchTime = System.currentTimeMillis();
        this.owner.fetchInProgress = false;
    }

    public FetchSuccessListener(RemoteConfigManager owner) {
        this.owner = owner;
    }
}
