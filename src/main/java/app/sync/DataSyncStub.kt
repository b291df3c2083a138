package app.sync

import android.content.Context

/**
 * Base sync implementation that performs no synchronization and reports a failure result.
 */
open class DataSyncStub(context: Context) {

    /**
     * Ignores force and returns at once with code 2 and a fixed message.
     */
    open suspend fun syncUserData(force: Boolean): SyncResult {
        return SyncResult(2, "请实现自己的同步逻辑")
    }

    @JvmField
    val context: Context = context.applicationContext
}
