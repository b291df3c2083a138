package app.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Returns at once without suspending or launching anything in the scope.
 */
internal suspend fun CoroutineScope.syncDelay(threshold: SyncWaitCoroutine) {
    // Only the manager is read here; nothing else is done with it.
    threshold.worker
}
