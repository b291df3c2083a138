// Stand-in for Firebase Cloud Storage's transfer task (not served here): the transfer runs on a
// background thread, and the listeners hear of its progress and its end on the main thread.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class StorageTask<ResultT extends StorageTask.SnapshotBase> {
    /**
     * One daemon thread runs every transfer in turn, so a second transfer waits for the first; the
     * real SDK runs several at once.
     */
    private static final ExecutorService TRANSFERS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage-transfer");
        thread.setDaemon(true);
        return thread;
    });

    private final StorageReference reference;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();
    private final List<OnSuccessListener<? super ResultT>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private ResultT result;
    private Exception error;
    private boolean complete;
    private boolean canceled;

    StorageTask(StorageReference reference) {
        this.reference = reference;
    }

    /** What the transfer is about: its storage reference, and the bytes it moved (all of them: it moves at once). */
    public static class SnapshotBase {
        private final StorageReference storage;
        private final long bytes;

        SnapshotBase(StorageReference storage, long bytes) {
            this.storage = storage;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return storage;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }

    StorageReference getReference() {
        return reference;
    }

    /** The transfer itself, on the transfer thread. */
    abstract ResultT transfer() throws Exception;

    /** Runs the transfer, listed in running while it runs. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    void start(List running) {
        synchronized (running) {
            running.add(this);
        }
        TRANSFERS.execute(() -> {
            ResultT done = null;
            Exception failure = null;
            try {
                // Cancellation is checked only here, before the copy starts; a transfer already
                // under way runs to its end, unlike the real task, which stops it.
                if (isCanceled()) {
                    throw new StorageException(StorageException.ERROR_CANCELED, "The operation was cancelled.", null);
                }
                done = transfer();
            } catch (Exception e) {
                failure = e instanceof StorageException ? e : new StorageException(-13000, e.getMessage(), e);
            }
            synchronized (running) {
                running.remove(this);
            }
            ResultT finalResult = done;
            Exception finalFailure = failure;
            main.post(() -> finish(finalResult, finalFailure));
        });
    }

    private void finish(ResultT done, Exception failure) {
        List<OnProgressListener<? super ResultT>> progress;
        List<OnSuccessListener<? super ResultT>> success;
        List<OnFailureListener> failed;
        synchronized (this) {
            result = done;
            error = failure;
            complete = true;
            progress = new ArrayList<>(progressListeners);
            success = new ArrayList<>(successListeners);
            failed = new ArrayList<>(failureListeners);
        }
        if (failure != null) {
            for (OnFailureListener listener : failed) {
                listener.onFailure(failure);
            }
            return;
        }
        // Progress is reported once, with the final snapshot, and only on success; the real task
        // reports while bytes move.
        for (OnProgressListener<? super ResultT> listener : progress) {
            listener.onProgress(done);
        }
        for (OnSuccessListener<? super ResultT> listener : success) {
            listener.onSuccess(done);
        }
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        synchronized (this) {
            if (!complete) {
                progressListeners.add(listener);
                return this;
            }
        }
        if (error == null) {
            main.post(() -> listener.onProgress(result));
        }
        return this;
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (error == null) {
            main.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (error != null) {
            main.post(() -> listener.onFailure(error));
        }
        return this;
    }

    public SnapshotBase getSnapshot() {
        // Always reports zero bytes, even after the transfer ends; the real one gives the task's
        // current progress.
        return new SnapshotBase(reference, 0);
    }

    /** Stops the transfer; false when it was already stopped. */
    public synchronized boolean cancel() {
        synchronized (StorageReference.DOWNLOADS) {
            StorageReference.DOWNLOADS.remove(this);
        }
        synchronized (StorageReference.UPLOADS) {
            StorageReference.UPLOADS.remove(this);
        }
        boolean wasRunning = !canceled && !complete;
        canceled = true;
        return wasRunning;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }
}
