// Stand-in for Firebase Cloud Storage's download task (not served here): copies the stored object
// into a local file.
package com.google.firebase.storage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final File destination;

    FileDownloadTask(StorageReference reference, File destination) {
        super(reference);
        this.destination = destination;
    }

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(StorageReference storage, long bytes) {
            super(storage, bytes);
        }
    }

    @Override
    TaskSnapshot transfer() throws Exception {
        File stored = getReference().storedFile();
        if (!stored.isFile()) {
            throw StorageReference.notFound();
        }
        // Copied in one step, so progress comes once at the end, unlike the real streaming
        // download.
        Files.copy(stored.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new TaskSnapshot(getReference(), destination.length());
    }
}
