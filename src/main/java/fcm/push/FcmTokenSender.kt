/*
 * Gets a Firebase messaging token and uploads it, with the app version and extra data, as a
 * form-encoded POST. fetchAndSendToken checks a switch (on in debug mode, otherwise a cached
 * "fcm_on" value), then reuses the token saved in AppPrefs or requests one from Firebase, saves it
 * and starts a TokenUploadTask on a BackgroundThread. postRequest sends the body made by
 * buildPostBody and reports the outcome as a string.
 */
package fcm.push

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import app.analytics.AnalyticsLogger
import app.analytics.StringUtils
import app.background.BackgroundThread
import app.helper.AppHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

object FcmTokenSender {


    @JvmField
    var host = "push-api.example"
    @JvmField
    var fcmOnCache = -1

    @JvmStatic
    fun postToken(context: Context, token: String) {
        BackgroundThread(TokenUploadTask(context, token)).start()
    }

    @JvmStatic
    fun buildPostBody(context: Context, token: String, data: String): String {
        // For example, token abc, version code 12, version name 1.2 and data x give
        // token=abc&v=12&version=1.2&data=x.
        val sb = StringBuilder("token=$token&v=")

        // If the package can't be found, -1 is sent here and an empty version name below.
        val version = try {
            (context.applicationContext ?: context).packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }

        sb.append(version).append("&version=")

        var versionName = try {
            (context.applicationContext ?: context).packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        sb.append(versionName).append("&data=")
        sb.append(data)
        val badToken = AppPrefs.badToken
        // A stored bad token is reported only when it is set and differs from the token being
        // sent.
        if (badToken.isNotEmpty() && badToken != token) {
            sb.append("&badtoken=")
            sb.append(badToken)
        }
        Log.e("fcm post data", sb.toString())

        return sb.toString()
    }

    @JvmStatic
    fun fetchAndSendToken(context: Context?) {
        if (context == null) {
            return
        }

        // Debug mode forces uploads on; otherwise only a stored "fcm_on" of 1 enables them.
        var fcmOn = AppHelper.debugMode
        if (!fcmOn) {
            if (fcmOnCache == -1) {
                fcmOnCache =
                    StringUtils.getInt(0, context, null, "fcm_on")
            }
            fcmOn = fcmOnCache == 1
        }

        if (!fcmOn) {
            return
        }

        val existingToken = AppPrefs.token
        // Without a saved token, Firebase is asked asynchronously and the listener does the upload
        // after this method has returned.
        if (existingToken.isEmpty()) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w("fcm", "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result?.token
                    if (token.isNullOrEmpty()) {
                        return@OnCompleteListener
                    }
                    Log.d("fcm", "FCM token is: $token")
                    // Saving the token first lets later calls reuse it instead of asking Firebase
                    // again.
                    AppPrefs.token = token
                    postToken(context, token)
                })
        } else {
            BackgroundThread(TokenUploadTask(context, existingToken)).start()
        }
    }

    @JvmStatic
    fun postRequest(
        context: Context, token: String, data: String, url: String, excludeParamCheck: Boolean,
    ): String {
        // Unless excludeParamCheck is set, an empty token or empty data fails before any network
        // call.
        if (!excludeParamCheck && (TextUtils.isEmpty(token) || TextUtils.isEmpty(data))) {
            return "Params is not right!"
        }
        var hc: HttpURLConnection? = null
        var os: OutputStream? = null
        var isr: InputStreamReader? = null
        var sb: String // Response
        try {
            hc = URL(url).openConnection() as HttpURLConnection
            hc.doOutput = true
            hc.doInput = true
            // Connect and read each give up after 10 seconds, which ends in the catch block.
            hc.connectTimeout = 10000
            hc.readTimeout = 10000

            hc.requestMethod = "POST"
            hc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")

            hc.setRequestProperty("Charset", "utf-8")
            // os init
            val body = buildPostBody(context, token, data)
            os = hc.outputStream
            os.write(body.toByteArray())

            // http response
            if (HttpURLConnection.HTTP_OK == hc.responseCode) {
                // The body is read only on HTTP 200, in 8 KB chunks until read returns -1; any
                // other status code returns an empty string.
                isr = InputStreamReader(hc.inputStream)
                val cache = CharArray(1024 * 8)
                var len: Int
                val sbf = StringBuilder()
                while (-1 != (isr.read(cache).also { len = it })) {
                    sbf.append(cache, 0, len)
                }
                sb = sbf.toString()
                Log.e("fcm", sb)

                // A body containing "success" falls through to the literal "success"; any other
                // body is returned as is.
                if (!sb.contains("success")) {
                    return sb
                }
            } else {
                return ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Failures are logged to analytics and returned as "ClassName:message".
            sb = "${e.javaClass.name}:${e.message}"
            AnalyticsLogger.logEvent(context, "FCM reqest send error", "${e.javaClass} ${e.message}")
            return sb
        } finally {
            // Runs on every return path; IOExceptions while closing are only printed and don't
            // change the result.
            try {
                os?.apply {
                    flush()
                    close()
                }
                isr?.apply {
                    close()
                }
                hc?.apply {
                    disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Reached only when a 200 response contains "success".
        return "success"
    }
}
