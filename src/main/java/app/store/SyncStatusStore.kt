package app.store

import androidx.core.lg.sync.SyncStatus
import app.kotpref.GsonHolder
import app.util.CommonUtils
import com.chibatching.kotpref.KotprefModel

/**
 * The account's preferences (the "LoginSp" file): each signed-in user's cloud sync status, as JSON,
 * where CommonUtils.loadSyncStatus reads it, and the state of the cloud sync of the backup.
 */
object SyncStatusStore : KotprefModel() {
    override val kotprefName: String = "LoginSp"

    /** The uid of the account last signed in on this device; empty while none has. */
    var loginAccount by stringPref("")

    /** The sign-in provider of the account; the sign-in is not in the build, so nothing sets it. */
    var accountType by stringPref("")

    /** The generation of the remote backup last downloaded or uploaded. */
    var lastRemoteVersion by stringPref("")

    private var lastSyncTime by longPref(0L)

    fun update(status: SyncStatus) {
        preferences.edit().putString("sync_status_" + CommonUtils.getUid(), GsonHolder.GSON.toJson(status)).apply()
    }

    fun setLastSync(time: Long) {
        lastSyncTime = time
    }
}
