/*
 * A suspend lambda that calls mergeData on a CloudSyncManager with the local data captured at
 * construction and returns its result, or null if mergeData throws. create builds a fresh copy
 * that carries the same manager and data and stores the scope in p$. invoke chains create and
 * invokeSuspend.
 */
package app.sync;

import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "androidx.core.lg.sync.FileSyncUserDataWorker$syncData$mergedData$1", f = "FileSyncUserDataWorker.kt", l = {}, m = "invokeSuspend")
public final class MergedDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope p$;

    public final CloudSyncManager this$0;
    public final String $localData;

    public MergedDataCoroutine(CloudSyncManager cloudSyncManager, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cloudSyncManager;
        this.$localData = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        MergedDataCoroutine mergeDataContinuation = new MergedDataCoroutine(this.this$0, this.$localData, continuation);
        mergeDataContinuation.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) mergeDataContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores this instance's own state and runs a new copy, so the same lambda can be
        // started more than once.
        return ((MergedDataCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CommonUtils.throwIfFailed(obj);
        try {
            obj2 = this.this$0.mergeData(this.$localData);
        } catch (Exception e) {
            e.printStackTrace();
            obj2 = null;
        }
        return obj2;
    }
}
