package app.sync;

import android.util.Log;

import androidx.core.lg.sync.SyncStatus;

import app.store.SyncStatusStore;

/** The Me tab's listener: keeps the account's sync state in step with a sync, 1 running, 2 done, 3 failed. */
public final class SyncResultListener implements SyncRegistry.SyncCallback {
    public void onStart() {
        Log.i("SyncResultListener", "sync started");
    }

    @Override
    public void onComplete() {
        SyncStatusStore.INSTANCE.update(new SyncStatus(2, System.currentTimeMillis()));
    }

    @Override
    public void onError(Exception error) {
        Log.e("SyncResultListener", "sync failed: " + error.getMessage());
        SyncStatusStore.INSTANCE.update(new SyncStatus(3, System.currentTimeMillis()));
    }
}
