package app.sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Returns at once without suspending or launching anything in the scope.
 */
internal suspend fun CoroutineScope.syncRetry(
    holder: BackupDownloadProgress,
    threshold: Float
) {
    // Only the manager is read here; nothing else is done with it.
    holder.worker
}

/**
 * The coroutine BackupDownloadProgress launches for each progress report. The completion its
 * caller passes is null: the launch gives the coroutine its own.
 */
class DownloadProgressTask(
    private val holder: BackupDownloadProgress,
    private val progress: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.syncRetry(holder, progress)
}
