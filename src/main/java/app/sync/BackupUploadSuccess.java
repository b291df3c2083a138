/*
 * Finishes a successful backup upload in three steps. First it launches an UploadSuccessTask in
 * GlobalScope on the default dispatcher. Next it copies the backup file to remote_backup.json and
 * stores the upload's generation as the last remote version. Finally it records sync status 2,
 * saves that status's time as the last sync, and resumes the waiting coroutine with SyncResult
 * code 1. The launched task runs alongside the rest of this method, and nothing here waits for it.
 */
package app.sync;

import android.content.Context;

import androidx.core.lg.sync.SyncStatus;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.UploadTask;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.store.SyncStatusStore;
import app.util.CommonUtils;

public final class BackupUploadSuccess implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final File $backup;
    public final Continuation $continuation;
    public final CloudSyncManager this$0;

    /** The manager this listener reports to. */
    public CloudSyncManager getWorker() {
        return this$0;
    }

    public BackupUploadSuccess(File file, Continuation continuation, CloudSyncManager cloudSyncManager) {
        this.$backup = file;
        this.$continuation = continuation;
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final void onSuccess(UploadTask.TaskSnapshot bVar) {
        CoroutineContext scopeContext = null;
        UploadSuccessTask task = new UploadSuccessTask(this, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // As in the progress listeners, 3 & 1 and 3 & 2 fix an empty scope context and startMode
        // 1, so the task always starts with CoroutineStart.DEFAULT.
        if ((3 & 1) != 0) {
            scopeContext = emptyContext;
        }
        int startMode;
        if ((3 & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        // Launch the task in the global scope on the default dispatcher
        CoroutineContext coroutineContext = CoroutineContextKt.newCoroutineContext(emptyContext, scopeContext);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        if (coroutineContext != dispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(dispatcher);
        }
        Job coroutine;
        if ((startMode == 2 ? 1 : 0) != 0) {
            coroutine = BuildersKt.launch(GlobalScope.INSTANCE, coroutineContext, CoroutineStart.LAZY, task);
        } else {
            coroutine = BuildersKt.launch(GlobalScope.INSTANCE, coroutineContext, CoroutineStart.DEFAULT, task);
        }
        try {
            Context context = this.this$0.context;
            Intrinsics.checkNotNullParameter(context, "context");
            File remoteBackup = CommonUtils.getUserFile(context, "remote_backup.json");
            // Copies $backup over any existing remote_backup.json (overwrite is true), using an
            // 8192-byte buffer.
            FilesKt.copyTo(this.$backup, remoteBackup, true, 8192);
            StorageMetadata iVar = bVar.getMetadata();
            String str;
            // Missing metadata or a missing generation falls back to an empty string, which is
            // still stored as the last remote version.
            if (iVar == null || (str = iVar.getGeneration()) == null) {
                str = "";
            }
            SyncStatusStore syncStatusStore = SyncStatusStore.INSTANCE;
            syncStatusStore.setLastRemoteVersion(str);
            Intrinsics.checkNotNullParameter("pushBackupToFirebase success: newGeneration is ".concat(str), "msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The status and the last-sync time come from the same SyncStatus object, so the stored
        // time matches the stored status.
        SyncStatus syncStatus = new SyncStatus(2);
        SyncStatusStore.INSTANCE.update(syncStatus);
        SyncStatusStore.INSTANCE.setLastSync(syncStatus.getTime());
        SyncResult syncResult = new SyncResult(1, "");
        this.$continuation.resumeWith(syncResult);
    }
}
