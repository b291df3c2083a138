package app.sync;

import app.util.CommonUtils;

@fj.e_2(c = "androidx.core.lg.sync.FileSyncUserDataWorker$syncData$mergedData$1", f = "FileSyncUserDataWorker.kt", l = {}, m = "invokeSuspend")
public final class MergedDataCoroutine extends fj.i_2 implements lj.o_2 {
    public uj.a0_2 p$;

    public final CloudSyncManager this$0;
    public final String $localData;

    public MergedDataCoroutine(CloudSyncManager cloudSyncManager, String str, dj.d_2 continuation) {
        super(2, continuation);
        this.this$0 = cloudSyncManager;
        this.$localData = str;
    }

    @Override
    public final dj.d_2<aj.k_2> create(Object obj, dj.d_2<?> continuation) {
        mj.i_2.g(continuation, "completion");
        MergedDataCoroutine mergeDataContinuation = new MergedDataCoroutine(this.this$0, this.$localData, continuation);
        mergeDataContinuation.p$ = (uj.a0_2) obj;
        return (dj.d_2<aj.k_2>) (dj.d_2) mergeDataContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MergedDataCoroutine) (Object) create(obj, (dj.d_2) obj2)).invokeSuspend(aj.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        // A failed resume result is rethrown before any merging starts.
        CommonUtils.throwIfFailed(obj);
        // Any exception from mergeData is printed and yields null, so callers must handle a null
        // merge result.
        try {
            obj2 = this.this$0.mergeData(this.$localData);
        } catch (Exception e) {
            e.printStackTrace();
            obj2 = null;
        }
        return obj2;
    }
}
