// Stand-in for Firebase Cloud Storage's upload task (not served here).
package com.google.firebase.storage;

public class UploadTask extends StorageTask {
    UploadTask(StorageReference reference) {
        super(reference);
    }
}
