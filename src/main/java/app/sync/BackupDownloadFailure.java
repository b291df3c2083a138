package app.sync;

import com.google.android.gms.tasks.OnFailureListener;

import app.store.SyncException;
import app.util.CommonUtils;

public final class BackupDownloadFailure implements OnFailureListener {
    public final dj.d_2 $continuation;

    public BackupDownloadFailure(dj.h_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onFailure(Exception it) {
        mj.i_2.g(it, "it");
        mj.i_2.g("getFirebaseBackup error: " + it.getMessage(), "msg");
        // A storage error with code -13010 resumes with empty text. Every other failure resumes
        // with a wrapped SyncException.
        Object result = it instanceof com.google.firebase.storage.h_2 && ((com.google.firebase.storage.h_2) it).a == -13010
                ? "" : CommonUtils.wrapFailure(new SyncException("getFirebaseBackup error"));
        this.$continuation.resumeWith(result);
    }
}
