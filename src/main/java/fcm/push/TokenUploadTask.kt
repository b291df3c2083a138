package fcm.push

import android.content.Context
import android.util.Log

/** Sends the device token and the reminders waiting to be pushed to the push server at FcmTokenSender.host. */
class TokenUploadTask(private val context: Context, private val token: String) : () -> Unit {
    override fun invoke() {
        val result = FcmTokenSender.postRequest(
            context, token, AppPrefs.currentNotificationData, "http://${FcmTokenSender.host}", false
        )
        Log.d("fcm", "token upload: $result")
    }
}
