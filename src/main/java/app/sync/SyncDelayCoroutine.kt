package app.sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Returns at once without suspending or launching anything in the scope.
 */
internal suspend fun CoroutineScope.syncDelay(threshold: BackupUploadSuccess) {
    // Only the manager is read here; nothing else is done with it.
    threshold.worker
}

/**
 * The coroutine BackupUploadSuccess launches when an upload succeeded. The completion its caller
 * passes is null: the launch gives the coroutine its own.
 */
class UploadSuccessTask(
    private val holder: BackupUploadSuccess,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.syncDelay(holder)
}
