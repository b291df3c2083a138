package app.sync;

@fj.e_2(c = "androidx.core.lg.sync.FileSyncUserDataWorker", f = "FileSyncUserDataWorker.kt", l = {28, 29, 34, 39, 52, 54, 66, 77, 84}, m = "syncData$suspendImpl")
public final class SyncDataContinuation extends fj.c_2 {
    public boolean Z$0;
    public int label;

    public Object result;

    public CloudSyncManager L$0;
    public String L$1;
    public String L$2;
    public String L$3;

    public final CloudSyncManager this$0;

    public SyncDataContinuation(CloudSyncManager cloudSyncManager, dj.d_2 continuation) {
        super(continuation);
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. This same object goes back to syncData$suspendImpl,
        // always with force false.
        this.label |= Integer.MIN_VALUE;
        return CloudSyncManager.syncData$suspendImpl(this.this$0, false, this);
    }
}
