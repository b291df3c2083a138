package app.sync;

import androidx.core.lg.sync.SyncStatus;

import com.google.android.gms.tasks.OnFailureListener;

import app.store.SyncStatusStore;

public final class BackupUploadFailure implements OnFailureListener {
    public final dj.d_2 $continuation;

    public BackupUploadFailure(dj.h_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onFailure(Exception it) {
        mj.i_2.g(it, "it");
        mj.i_2.g("pushBackupToFirebase error: " + it.getMessage(), "msg");
        // Only the status changes here; the last sync time keeps its previous value.
        SyncStatusStore.INSTANCE.setStatus(new SyncStatus(3, 0L, 2, null));
        // getMessage() may return null, so the result message can be null.
        SyncResult syncResult = new SyncResult(2, it.getMessage());
        this.$continuation.resumeWith(syncResult);
    }
}
