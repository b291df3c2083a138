package fcm.push

import com.chibatching.kotpref.KotprefModel

/** Push state: the device token, a token the server refused, the reminders waiting to be pushed. */
object AppPrefs : KotprefModel() {
    var token by stringPref("")
    var badToken by stringPref("")
    var currentNotificationData by stringPref("")
    var useFcm by booleanPref(false)

    fun saveToken(newToken: String) {
        token = newToken
    }
}
