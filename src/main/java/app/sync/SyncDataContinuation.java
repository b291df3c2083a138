/*
 * Holds the state of the suspending syncUserData on CloudSyncManager between suspensions. label
 * tracks the resume point, L$0 to L$3 and Z$0 keep locals alive across suspensions, and result
 * holds the latest resume value.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.core.lg.sync.FileSyncUserDataWorker", f = "FileSyncUserDataWorker.kt", l = {28, 29, 34, 39, 52, 54, 66, 77, 84}, m = "syncData$suspendImpl")
public final class SyncDataContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int label;

    // The value is written before syncUserData is re-entered, so the resumed state can read the
    // outcome of the operation it was waiting on.
    public Object result;

    public CloudSyncManager L$0;
    public String L$1;
    public String L$2;
    public String L$3;

    public final CloudSyncManager this$0;

    public SyncDataContinuation(CloudSyncManager cloudSyncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = cloudSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. This same object goes back to syncUserData,
        // always with force false.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUserData(false, this);
    }
}
