// Stand-in for Firebase Cloud Storage's reference (not served here): a path under the local bucket folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    /** Transfers that run now. */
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

    File storedFile() {
        return new File(root, path);
    }

    /** The stored object's metadata; fails with ERROR_OBJECT_NOT_FOUND when nothing is stored here. */
    public Task<StorageMetadata> getMetadata() {
        File stored = storedFile();
        return stored.isFile() ? Tasks.forResult(metadataOf(stored)) : Tasks.forException(notFound());
    }

    /** The generation is the time the object was last written. */
    StorageMetadata metadataOf(File stored) {
        return new StorageMetadata(String.valueOf(stored.lastModified()));
    }

    static StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
    }

    /** Downloads the stored object into destination. */
    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask(this, destination);
        task.start(DOWNLOADS);
        return task;
    }

    /** Uploads the local file at uri to this path. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(this, new File(uri.getPath()));
        task.start(UPLOADS);
        return task;
    }
}
