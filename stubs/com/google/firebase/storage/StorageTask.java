// Stand-in for Firebase Cloud Storage's transfer task (not served here).
package com.google.firebase.storage;

public abstract class StorageTask {
    private final StorageReference reference;
    private boolean canceled;

    StorageTask(StorageReference reference) {
        this.reference = reference;
    }

    /** What the transfer is about: its storage reference. */
    public static class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        public StorageReference getStorage() {
            return storage;
        }
    }

    public TaskSnapshot getSnapshot() {
        return new TaskSnapshot(reference);
    }

    /** Stops the transfer; false when it was already stopped. */
    public boolean cancel() {
        synchronized (StorageReference.DOWNLOADS) {
            StorageReference.DOWNLOADS.remove(this);
        }
        synchronized (StorageReference.UPLOADS) {
            StorageReference.UPLOADS.remove(this);
        }
        boolean wasRunning = !canceled;
        canceled = true;
        return wasRunning;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
