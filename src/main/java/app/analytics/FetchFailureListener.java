/*
 * Clears the owning RemoteConfigManager's in-progress flag when a fetch fails, so a later
 * construction can start a new fetch.
 */
package app.analytics;

import com.google.android.gms.tasks.OnFailureListener;

public final class FetchFailureListener implements OnFailureListener {
    public final RemoteConfigManager owner;

    public FetchFailureListener(RemoteConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e) {
        owner.fetchInProgress = false;
    }
}
