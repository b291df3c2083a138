// Stand-in for Firebase Authentication's signed-in user (not served here).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
