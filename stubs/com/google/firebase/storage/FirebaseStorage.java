// Stand-in for Firebase Cloud Storage (not served here): the bucket is a folder on this machine
// (system property firebase.storage.dir, by default <java.io.tmpdir>/firebase-storage).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
            instance = new FirebaseStorage(new File(dir));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
