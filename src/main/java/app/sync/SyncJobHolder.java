package app.sync;

import kotlinx.coroutines.Job;

/** The cloud sync that runs now, so that a new one cancels it first. */
public final class SyncJobHolder {
    public static Job job;

    private SyncJobHolder() {
    }
}
