/*
 * Reports backup upload progress by launching a coroutine for every progress event. Each
 * onProgress call computes the fraction uploaded and starts an UploadProgressTask in GlobalScope
 * on the default dispatcher, passing this listener so the task can reach the CloudSyncManager via
 * getWorker. Nothing waits on the launched jobs, so tasks from consecutive events may overlap or
 * finish out of order.
 */
package app.sync;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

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

public final class BackupUploadProgress implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final Continuation $continuation;
    public final CloudSyncManager this$0;

    /** The manager this listener reports to. */
    public CloudSyncManager getWorker() {
        return this$0;
    }

    public BackupUploadProgress(Continuation continuation, CloudSyncManager cloudSyncManager) {
        this.$continuation = continuation;
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final void onProgress(UploadTask.TaskSnapshot state) {
        UploadTask.TaskSnapshot bVar = state;
        Intrinsics.checkNotNullParameter(bVar, "it");
        // The fraction is the share of bytes sent; for example, 300 of 1200 gives 0.25. The 1.0F
        // factor forces float division, so a zero total produces NaN or infinity, not an
        // exception.
        float f = bVar.getBytesTransferred() / (bVar.getTotalByteCount() * 1.0F);
        CoroutineContext scopeContext = null;
        UploadProgressTask task = new UploadProgressTask(this, f, null);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // 3 & 1 is nonzero, so scopeContext is always set to the empty context.
        if ((3 & 1) != 0) {
            scopeContext = emptyContext;
        }
        int i = 0;
        int startMode;
        // 3 & 2 equals 2, so startMode is fixed at 1. The LAZY branch requires 2, so the task
        // always launches with CoroutineStart.DEFAULT.
        if ((3 & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        // Launch the progress task in the global scope on the default dispatcher
        CoroutineContext coroutineContext = CoroutineContextKt.newCoroutineContext(emptyContext, scopeContext);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The dispatcher is added only to a context that has no element for key ContinuationInterceptor.Key.
        if (coroutineContext != dispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(dispatcher);
        }
        Job coroutine;
        if ((startMode == 2 ? 1 : i) != 0) {
            coroutine = BuildersKt.launch(GlobalScope.INSTANCE, coroutineContext, CoroutineStart.LAZY, task);
        } else {
            coroutine = BuildersKt.launch(GlobalScope.INSTANCE, coroutineContext, CoroutineStart.DEFAULT, task);
        }
        Intrinsics.checkNotNullParameter("pushBackupToFirebase progress: " + f, "msg");
    }
}
