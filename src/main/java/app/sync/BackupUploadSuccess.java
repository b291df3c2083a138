package app.sync;

import android.content.Context;

import androidx.core.lg.sync.SyncStatus;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.t_2;

import java.io.File;

import uj.m1_2;
import uj.n0_2;
import uj.u1_2;
import uj.v_2;

import app.store.SyncStatusStore;
import app.util.CommonUtils;

public final class BackupUploadSuccess<TResult> implements OnSuccessListener<t_2.b_2> {
    public final File $backup;
    public final dj.d_2 $continuation;
    public final CloudSyncManager this$0;

    public BackupUploadSuccess(File file, dj.h_2 continuation, CloudSyncManager cloudSyncManager) {
        this.$backup = file;
        this.$continuation = continuation;
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final void onSuccess(t_2.b_2 bVar) {
        dj.g_2 scopeContext = null;
        // UploadSuccessTask is launched before the bookkeeping below and is not awaited.
        UploadSuccessTask task = new UploadSuccessTask(this, null);
        dj.g_2 emptyContext = dj.g_2.a;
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
        dj.f coroutineContext = v_2.a(emptyContext, scopeContext, true);
        ak.c_2 dispatcher = n0_2.a;
        if (coroutineContext != dispatcher && coroutineContext.c(dj.e_2.a_2.a) == null) {
            coroutineContext = coroutineContext.L(dispatcher);
        }
        uj.a_2<aj.k_2> coroutine;
        if ((startMode == 2 ? 1 : 0) != 0) {
            coroutine = new m1_2(coroutineContext, task);
        } else {
            coroutine = new u1_2(coroutineContext, true);
        }
        coroutine.k0(startMode, coroutine, task);
        // Any exception in this block is printed and swallowed, so status 2 and result 1 are still
        // reported.
        try {
            Context context = this.this$0.context;
            mj.i_2.g(context, "context");
            File remoteBackup = CommonUtils.getUserFile(context, "remote_backup.json");
            jj.d_2.O0(this.$backup, remoteBackup);
            com.google.firebase.storage.i_2 iVar = bVar.d;
            String str;
            // If the metadata or its generation is missing, "" is stored as the generation.
            if (iVar == null || (str = iVar.a) == null) {
                str = "";
            }
            SyncStatusStore syncStatusStore = SyncStatusStore.INSTANCE;
            qj.g_2 property = SyncStatusStore.delegatedProperties[0];
            SyncStatusStore.generationDelegate.f(syncStatusStore, property, str);
            mj.i_2.g("pushBackupToFirebase success: newGeneration is ".concat(str), "msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last sync time is taken from this same status object, so both stored values agree.
        SyncStatus syncStatus = new SyncStatus(2, 0L, 2, null);
        SyncStatusStore.INSTANCE.setStatus(syncStatus);
        SyncStatusStore.INSTANCE.setLastSyncTime(syncStatus.getTime());
        // Success carries code 1 and an empty message.
        SyncResult syncResult = new SyncResult(1, "");
        this.$continuation.resumeWith(syncResult);
    }
}
