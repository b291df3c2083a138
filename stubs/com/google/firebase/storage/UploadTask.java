// Stand-in for Firebase Cloud Storage's upload task (not served here): copies a local file into the
// bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final File source;

    UploadTask(StorageReference reference, File source) {
        super(reference);
        this.source = source;
    }

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageReference storage, long bytes, StorageMetadata metadata) {
            super(storage, bytes);
            this.metadata = metadata;
        }

        /** The stored object's metadata after the upload. */
        public StorageMetadata getMetadata() {
            return metadata;
        }
    }

    @Override
    TaskSnapshot transfer() throws Exception {
        File stored = getReference().storedFile();
        stored.getParentFile().mkdirs();
        Files.copy(source.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new TaskSnapshot(getReference(), stored.length(), getReference().metadataOf(stored));
    }
}
