// Stand-in for Firebase Cloud Storage's reference (not served here): a path under the local bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    /** Transfers that run now; nothing here transfers in the background, so they stay empty. */
    static final List<FileDownloadTask> DOWNLOADS = new ArrayList<>();
    static final List<UploadTask> UPLOADS = new ArrayList<>();

    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    /** The last part of the path. */
    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public StorageReference child(String childPath) {
        return new StorageReference(root, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public List<FileDownloadTask> getActiveDownloadTasks() {
        synchronized (DOWNLOADS) {
            return new ArrayList<>(DOWNLOADS);
        }
    }

    public List<UploadTask> getActiveUploadTasks() {
        synchronized (UPLOADS) {
            return new ArrayList<>(UPLOADS);
        }
    }
}
