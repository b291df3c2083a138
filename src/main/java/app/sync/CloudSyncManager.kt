/*
 * Syncs user data with one backup file in Firebase Storage through a suspending syncUserData call
 * that returns a SyncResult, with code 1 for success and 2 for failure. It reads the remote file's
 * version and gets the remote text either from the last local download or from a fresh download.
 * It then merges that text with mergeData on the IO dispatcher and uploads the result when it
 * differs. Firebase task listeners pass each result back by resuming the suspended continuation,
 * and outcomes are recorded in SyncStatusStore.
 */
package app.sync

import android.content.Context
import android.net.Uri
import androidx.core.lg.sync.SyncStatus
import app.store.SyncStatusStore as SyncStateStore
import app.util.CommonUtils.Companion.getUserFile as getBackupFile
import app.util.CommonUtils.Companion.getRemoteBackupPath as getBackupStoragePath
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class CloudSyncManager(context: Context) : DataSyncStub(context) {
    open fun mergeData(data: String): String? {
        throw NullPointerException()
    }

    override suspend fun syncUserData(forceSync: Boolean): SyncResult {
        // Suspends until the metadata listener resumes with the remote version string; an empty
        // string skips both the cache match and the conflict check below.
        val remoteVersion = suspendCoroutine<String> { cont ->
            FirebaseStorage.getInstance().reference.child(getBackupStoragePath()).metadata
                .addOnCompleteListener(GenerationFetchListener(cont))
        }
        val remoteData: String
        try {
            // An unchanged remote backup is read from the local copy of the last download.
            remoteData = if (remoteVersion.isNotEmpty() && SyncStateStore.lastRemoteVersion == remoteVersion) {
                getRemoteDataFromLocalCache()
            } else {
                // A changed remote backup is only pulled when the sync is forced.
                if (remoteVersion.isNotEmpty() && !forceSync) {
                    throw DataVersionConflictException()
                }
                getFirebaseBackup(remoteVersion)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A version conflict still returns failure but leaves the stored status unchanged; any
            // other error, including a SyncException from the two helpers below, stores status 3.
            if (e !is DataVersionConflictException) {
                SyncStateStore.update(SyncStatus(3))
            }
            return SyncResult(2, e.message)
        }

        // MergedDataCoroutine prints an exception from mergeData and gives null.
        @Suppress("CAST_NEVER_SUCCEEDS")
        val mergedData = withContext(Dispatchers.IO, MergedDataCoroutine(this, remoteData, null) as suspend CoroutineScope.() -> String?)
        if (mergedData == null) {
            SyncStateStore.update(SyncStatus(3))
            return SyncResult(2, "merge data error")
        }
        // An empty merge result counts as success, and nothing is uploaded.
        if (mergedData.isEmpty()) {
            val status = SyncStatus(2)
            SyncStateStore.update(status)
            SyncStateStore.setLastSync(status.time)
            return SyncResult(1, "")
        }
        if (mergedData != remoteData) {
            // Upload the merged data when it differs from the remote backup.
            return suspendCoroutine { cont ->
                try {
                    // The merged text goes to a local file first because putFile uploads from a
                    // Uri, and each write replaces the previous merged_backup.json.
                    val file = getBackupFile(context, "merged_backup.json")
                    file.writeText(mergedData)
                    val uploadTask = FirebaseStorage.getInstance().reference.child(getBackupStoragePath())
                        .putFile(Uri.fromFile(file))
                    uploadTask.addOnProgressListener(BackupUploadProgress(cont, this))
                    uploadTask.addOnSuccessListener(BackupUploadSuccess(file, cont, this))
                    uploadTask.addOnFailureListener(BackupUploadFailure(cont))
                } catch (e: Exception) {
                    e.printStackTrace()
                    SyncStateStore.update(SyncStatus(3))
                    // A setup error ends the sync as a failure right away instead of waiting for a
                    // task listener.
                    cont.resume(SyncResult(2, e.message))
                }
            }
        }
        // Merged text equal to the remote text means the remote copy is already current, so only
        // the status and last-sync time are stored.
        val status = SyncStatus(2)
        SyncStateStore.update(status)
        SyncStateStore.setLastSync(status.time)
        return SyncResult(1, "")
    }

    suspend fun getFirebaseBackup(remoteVersion: String): String = suspendCoroutine { cont ->
        try {
            val reference = FirebaseStorage.getInstance().reference.child(getBackupStoragePath())
            // Downloads into the same remote_backup.json that getRemoteDataFromLocalCache reads,
            // which is why a matching version can use the local copy later; remoteVersion goes to
            // the success listener along with the file.
            val file = getBackupFile(context, "remote_backup.json")
            val downloadTask = reference.getFile(file)
            downloadTask.addOnProgressListener(BackupDownloadProgress(cont, this))
            downloadTask.addOnSuccessListener(BackupDownloadSuccess(file, cont, remoteVersion))
            downloadTask.addOnFailureListener(BackupDownloadFailure(cont))
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resumeWithException(SyncException("getFirebaseBackup error"))
        }
    }

    suspend fun getRemoteDataFromLocalCache(): String = suspendCoroutine { cont ->
        try {
            cont.resume(getBackupFile(context, "remote_backup.json").readText())
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resumeWithException(SyncException("getRemoteDataFromLocalCache error"))
        }
    }
}
