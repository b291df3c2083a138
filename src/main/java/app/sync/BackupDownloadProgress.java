package app.sync;

import uj.m1_2;
import uj.n0_2;
import uj.u1_2;
import uj.v_2;

public final class BackupDownloadProgress<ProgressT> implements com.google.firebase.storage.g_2<com.google.firebase.storage.b_2.a_2> {
    public final dj.d_2 $continuation;
    public final CloudSyncManager this$0;

    public BackupDownloadProgress(dj.h_2 continuation, CloudSyncManager cloudSyncManager) {
        this.$continuation = continuation;
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final void a(com.google.firebase.storage.q.a_2 state) {
        com.google.firebase.storage.b_2.a_2 it = (com.google.firebase.storage.b_2.a_2) state;
        mj.i_2.g(it, "it");
        // Multiplying by 1.0F forces float division, so 512 over 2048 gives 0.25, not integer 0. A
        // zero divisor gives NaN or Infinity.
        float f = it.c / (it.this$0$.p * 1.0F);
        dj.g_2 scopeContext = null;
        DownloadProgressTask task = new DownloadProgressTask(this, f, null);
        dj.g_2 emptyContext = dj.g_2.a;
        // 3 & 1 is 1, so scopeContext is always emptyContext.
        if ((3 & 1) != 0) {
            scopeContext = emptyContext;
        }
        int i = 0;
        int startMode;
        // 3 & 2 is 2, so startMode is always 1.
        if ((3 & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        // Launch the progress task in the global scope on the default dispatcher
        dj.f coroutineContext = v_2.a(emptyContext, scopeContext, true);
        ak.c_2 dispatcher = n0_2.a;
        // The dispatcher is added only if the context lacks an element for key dj.e_2.a_2.a.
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
        mj.i_2.g("getFirebaseBackup progress: " + f, "msg");
    }
}
