package app.sync;

import com.google.firebase.storage.t_2;

import uj.m1_2;
import uj.n0_2;
import uj.u1_2;
import uj.v_2;

public final class BackupUploadProgress<ProgressT> implements com.google.firebase.storage.g_2<t_2.b_2> {
    public final dj.d_2 $continuation;
    public final CloudSyncManager this$0;

    public BackupUploadProgress(dj.h_2 continuation, CloudSyncManager cloudSyncManager) {
        this.$continuation = continuation;
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final void a(com.google.firebase.storage.q.a_2 state) {
        t_2.b_2 bVar = (t_2.b_2) state;
        mj.i_2.g(bVar, "it");
        // This is the float ratio of bVar.c to n, so 256 of 1024 gives 0.25. A zero n gives NaN or
        // Infinity.
        float f = bVar.c / (bVar.this$0$.n * 1.0F);
        dj.g_2 scopeContext = null;
        UploadProgressTask task = new UploadProgressTask(this, f, null);
        dj.g_2 emptyContext = dj.g_2.a;
        // 3 & 1 and 3 & 2 are both nonzero, so the scope context is emptyContext and startMode is
        // 1.
        if ((3 & 1) != 0) {
            scopeContext = emptyContext;
        }
        int i = 0;
        int startMode;
        if ((3 & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        // Launch the progress task in the global scope on the default dispatcher
        dj.f coroutineContext = v_2.a(emptyContext, scopeContext, true);
        ak.c_2 dispatcher = n0_2.a;
        // The dispatcher is added only to a context that has no element for key dj.e_2.a_2.a.
        if (coroutineContext != dispatcher && coroutineContext.c(dj.e_2.a_2.a) == null) {
            coroutineContext = coroutineContext.L(dispatcher);
        }
        uj.a_2<aj.k_2> coroutine;
        if ((startMode == 2 ? 1 : i) != 0) {
            coroutine = new m1_2(coroutineContext, task);
        } else {
            coroutine = new u1_2(coroutineContext, true);
        }
        coroutine.k0(startMode, coroutine, task);
        mj.i_2.g("pushBackupToFirebase progress: " + f, "msg");
    }
}
