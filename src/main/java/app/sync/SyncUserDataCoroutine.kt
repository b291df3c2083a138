/*
 * Runs a DataSyncStub sync on the IO dispatcher, then reports the result as an analytics event and
 * through the optional callback. Code 1 calls onComplete, code 2 calls onError with a
 * SyncException, and any other code does nothing.
 */
package app.sync

import android.content.Context
import app.store.SyncStatusStore as SyncStateStore
import app.analytics.AnalyticsLogger as PickerValues
import app.helper.AppHelper
import ui.PackageUtils as AppLinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.syncUserData(
    manager: DataSyncStub,
    forceSync: Boolean,
    context: Context,
    callback: SyncRegistry.SyncCallback?
) {
    val sync = withContext(Dispatchers.IO) {
        manager.syncUserData(forceSync)
    }
    // If the scope was cancelled while the sync ran, no event is logged and the callback is not
    // called.
    if (isActive) {
        when (sync.code) {
            1 -> {
                // Stays 1 when the stored account type cannot be converted; if package info is
                // also missing, the event value reads 1->-1.
                var accountType = 1
                try {
                    accountType = SyncStateStore.accountType.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                PickerValues.logEvent(
                    AppHelper.getAppContext(),
                    "account_sync_success",
                    accountType.toString() + "->" + (AppLinks.getPackageInfo(context, context.packageName)?.versionCode
                        ?: -1)
                )
                callback?.onComplete()
            }
            2 -> {
                PickerValues.logEvent(
                    AppHelper.getAppContext(),
                    "account_sync_fail",
                    sync.message.toString()
                )
                callback?.onError(SyncException(sync.message))
            }
        }
    }
}
