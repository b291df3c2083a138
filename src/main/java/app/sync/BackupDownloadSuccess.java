/*
 * Completes a backup download. It reads the downloaded file as text, stores the generation given
 * at construction as the last remote version in SyncStatusStore, and then resumes the waiting
 * coroutine with the text.
 */
package app.sync;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

import app.store.SyncStatusStore;
import app.util.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BackupDownloadSuccess implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final File $file;
    public final Continuation $continuation;
    public final String $generation;

    public BackupDownloadSuccess(File file, Continuation continuation, String str) {
        this.$file = file;
        this.$continuation = continuation;
        this.$generation = str;
    }

    @Override
    public final void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        String readFileText = CommonUtils.readFileText(this.$file);
        SyncStatusStore syncStatusStore = SyncStatusStore.INSTANCE;
        String str = this.$generation;
        // A null generation throws here, after the file has been read but before the version is
        // stored or the continuation resumed.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // The version is stored before resuming, so any code that runs after the resume already
        // sees the new generation.
        syncStatusStore.setLastRemoteVersion(str);
        this.$continuation.resumeWith(readFileText);
    }
}
