// Stand-in for the sign-in credentials of Firebase Auth (not served here): the tokens each provider hands over.
package auth

abstract class Credential(val providerId: String)

class GoogleCredential(val idToken: String?, val accessToken: String?) : Credential("google.com")

class FacebookCredential(val accessToken: String) : Credential("facebook.com")

class TwitterCredential(val token: String, val secret: String) : Credential("twitter.com")

class GithubCredential(val accessToken: String) : Credential("github.com")

class PlayGamesCredential(val serverAuthCode: String) : Credential("playgames.google.com")

class OAuthCredential(
    providerId: String,
    val idToken: String?,
    val accessToken: String?,
    val secret: String?,
    val pendingToken: String?,
    val rawNonce: String?,
    val pendingRequest: com.google.android.gms.internal.firebase_auth_api.zzaic?
) : Credential(providerId)
