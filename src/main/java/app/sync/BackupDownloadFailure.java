/*
 * Resumes a waiting coroutine when a storage download fails, turning the exception into the
 * coroutine's result value.
 */
package app.sync;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageException;

import app.util.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BackupDownloadFailure implements OnFailureListener {
    public final Continuation $continuation;

    public BackupDownloadFailure(Continuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter("getFirebaseBackup error: " + it.getMessage(), "msg");
        // A StorageException with error code -13010 resumes with an empty string. Every other
        // exception resumes with whatever CommonUtils.wrapFailure builds around a new
        // SyncException, so only that one code is not turned into a failure value.
        Object result = it instanceof StorageException && ((StorageException) it).getErrorCode() == -13010
                ? "" : CommonUtils.wrapFailure(new SyncException("getFirebaseBackup error"));
        this.$continuation.resumeWith(result);
    }
}
