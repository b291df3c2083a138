/*
 * Holds one shared static job slot and a callback interface for reporting completion or an error.
 */
package app.sync;

import kotlinx.coroutines.Job;

public final class SyncRegistry {

    public interface SyncCallback {
        void onComplete();

        void onError(Exception exception);
    }

    public static Job job;
}
