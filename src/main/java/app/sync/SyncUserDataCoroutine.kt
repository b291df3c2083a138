package app.sync

import android.content.Context
import app.account.SyncException
import app.account.SyncStateStore
import app.analytics.PickerValues
import app.helper.AppHelper
import tts.AppLinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.syncUserData(
    manager: DataSyncStub,
    forceSync: Boolean,
    context: Context,
    callback: SyncManager.SyncCallback?
) {
    val sync = withContext(Dispatchers.IO) {
        manager.syncUserData(forceSync)
    }
    // A scope cancelled during the sync gets no event and no callback.
    if (isActive) {
        // Codes other than 1 and 2 are ignored.
        when (sync.code) {
            1 -> {
                // Stays 1 if reading the account type throws.
                var accountType = 1
                try {
                    accountType = androidx.activity.b_2.o(SyncStateStore.accountType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                PickerValues.logEvent(
                    AppHelper.getAppContext(),
                    "account_sync_success",
                    androidx.activity.b_2.l(accountType) + "->" + (AppLinks.getPackageInfo(context, context.packageName)?.versionCode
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
