/*
 * Handles a failed backup upload. It records sync status 3 in SyncStatusStore and resumes the
 * waiting coroutine with a SyncResult of code 2 that carries the exception's message.
 */
package app.sync;

import androidx.core.lg.sync.SyncStatus;

import com.google.android.gms.tasks.OnFailureListener;

import app.store.SyncStatusStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BackupUploadFailure implements OnFailureListener {
    public final Continuation $continuation;

    public BackupUploadFailure(Continuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter("pushBackupToFirebase error: " + it.getMessage(), "msg");
        SyncStatusStore.INSTANCE.update(new SyncStatus(3));
        // The failure arrives as an ordinary return value, not an exception, so the caller must
        // check code. The message may be null if the exception has none.
        SyncResult syncResult = new SyncResult(2, it.getMessage());
        this.$continuation.resumeWith(syncResult);
    }
}
