// Stand-in for the sign-in/sync module's worker base (androidx.core.lg, not a real AndroidX library
// and not served): runs the app's worker once and hands the outcome to the listener.
package androidx.core.lg.sync;

import android.content.Context;

public abstract class BaseSyncUserDataWorker {
    /** Told when a sync starts and how it ends. */
    public interface Listener {
        void onStart();

        void onSuccess();

        void onError(Exception error);
    }

    /** The app's own sync of its data; throws when the sync fails. */
    public abstract void syncUserData(Context context, boolean forceSync) throws Exception;

    public final void sync(Context context, boolean forceSync, Listener listener) {
        try {
            syncUserData(context, forceSync);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess();
    }
}
