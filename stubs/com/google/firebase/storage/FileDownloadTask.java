// Stand-in for Firebase Cloud Storage's download task (not served here).
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask {
    FileDownloadTask(StorageReference reference) {
        super(reference);
    }
}
