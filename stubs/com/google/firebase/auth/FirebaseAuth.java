// Stand-in for Firebase Authentication (not served here): no sign-in service is reached, so no user is
// ever signed in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null: nobody signs in through this stand-in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
