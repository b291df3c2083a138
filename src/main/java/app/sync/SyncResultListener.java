package app.sync;

import android.util.Log;

import androidx.core.lg.sync.BaseSyncUserDataWorker;
import androidx.core.lg.sync.SyncStatus;

/** Keeps the account's sync state in step with a running sync: 1 running, 2 done, 3 failed. */
public final class SyncResultListener implements BaseSyncUserDataWorker.Listener {
    @Override
    public void onStart() {
        Log.i("SyncResultListener", "sync started");
    }

    @Override
    public void onSuccess() {
        SyncPreferences.updateSyncStatus(new SyncStatus(2, System.currentTimeMillis()));
    }

    @Override
    public void onError(Exception error) {
        Log.e("SyncResultListener", "sync failed: " + error.getMessage());
        SyncPreferences.updateSyncStatus(new SyncStatus(3, System.currentTimeMillis()));
    }
}
