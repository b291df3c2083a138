// Stand-in for Firebase Authentication's signed-in user (not served here).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    /** Asks the service for the user's current data; with no service here the data stays as it is. */
    public void reload() {
    }
}
