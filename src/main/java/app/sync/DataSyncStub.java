package app.sync;

import android.content.Context;

import app.helper.AppHelper;

/**
 * Base sync implementation that performs no synchronization and reports a failure result.
 */
public class DataSyncStub {

    /**
     * Ignores force and cont and returns at once with code 2 and a fixed message.
     */
    public Object syncUserData(boolean force, dj.d_2<? super SyncResult> cont) {
        return new SyncResult(2, "请实现自己的同步逻辑");
    }

    public final Context context = AppHelper.getAppContext();
}
