package app.context;

import timber.log.Timber;

public final class ThreadLocalHolder {
    /**
     * Timber's logger with the tag set for the calling thread's next line only; null leaves the tag
     * as it is.
     */
    public static Timber.Tree withValue(String v) {
        return v != null ? Timber.tag(v) : Timber.asTree();
    }
}
