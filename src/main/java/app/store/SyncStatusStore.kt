package app.store

import com.chibatching.kotpref.KotprefModel

/** The account's preferences (the "LoginSp" file): each signed-in user's cloud sync status, as JSON. */
object SyncStatusStore : KotprefModel() {
    override val kotprefName: String = "LoginSp"
}
