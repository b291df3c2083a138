// Stand-in for Firebase Auth's sign-in request (not served here): it holds what a credential hands over;
// no sign-in service is reached.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaic {
    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String authCode;
    public final String secret;
    public final String serverAuthCode;
    public final String tenantId;
    public final String pendingToken;
    public final String rawNonce;

    public zzaic(String idToken, String accessToken, String providerId, String authCode, String secret,
            String serverAuthCode, String tenantId, String pendingToken, String rawNonce) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.authCode = authCode;
        this.secret = secret;
        this.serverAuthCode = serverAuthCode;
        this.tenantId = tenantId;
        this.pendingToken = pendingToken;
        this.rawNonce = rawNonce;
    }
}
