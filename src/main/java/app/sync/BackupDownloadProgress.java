/*
 * Reports backup download progress by starting one coroutine per progress event. Each onProgress
 * call computes the fraction of bytes transferred and launches a DownloadProgressTask in
 * GlobalScope on the default dispatcher. The task is given this listener and the fraction, so it
 * can reach the CloudSyncManager through getWorker. Because the launch is fire-and-forget, several
 * progress tasks can run at once, and their order is not guaranteed.
 */
package app.sync;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class BackupDownloadProgress implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    public final Continuation $continuation;
    public final CloudSyncManager this$0;

    /** The manager this listener reports to. */
    public CloudSyncManager getWorker() {
        return this$0;
    }

    public BackupDownloadProgress(Continuation continuation, CloudSyncManager cloudSyncManager) {
        this.$continuation = continuation;
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final void onProgress(FileDownloadTask.TaskSnapshot state) {
        FileDownloadTask.TaskSnapshot it = state;
        Intrinsics.checkNotNullParameter(it, "it");
        // The result is a fraction from 0 to 1; for example, 512 of 2048 bytes gives 0.25.
        // Multiplying the long total by 1.0F makes the division floating-point, so a total of 0
        // yields NaN or infinity instead of throwing.
        float f = it.getBytesTransferred() / (it.getTotalByteCount() * 1.0F);
        CoroutineContext scopeContext = null;
        DownloadProgressTask task = new DownloadProgressTask(this, f, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // 3 & 1 is 1, so scopeContext is always the empty context.
        if ((3 & 1) != 0) {
            scopeContext = emptyContext;
        }
        int i = 0;
        int startMode;
        // 3 & 2 is 2, so startMode is always 1. The LAZY branch below needs 2, so every coroutine
        // starts with CoroutineStart.DEFAULT and is scheduled at once.
        if ((3 & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        // Launch the progress task in the global scope on the default dispatcher
        CoroutineContext coroutineContext = CoroutineContextKt.newCoroutineContext(emptyContext, scopeContext);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The dispatcher is added only if the context lacks an element for key ContinuationInterceptor.Key.
        if (coroutineContext != dispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(dispatcher);
        }
        Job coroutine;
        if ((startMode == 2 ? 1 : i) != 0) {
            coroutine = BuildersKt.launch(GlobalScope.INSTANCE, coroutineContext, CoroutineStart.LAZY, task);
        } else {
            coroutine = BuildersKt.launch(GlobalScope.INSTANCE, coroutineContext, CoroutineStart.DEFAULT, task);
        }
        Intrinsics.checkNotNullParameter("getFirebaseBackup progress: " + f, "msg");
    }
}
