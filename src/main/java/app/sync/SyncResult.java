package app.sync;

/**
 * Result of a sync run: a status code (1 on success, 2 on failure) and a message.
 */
public final class SyncResult {
    public final int code;
    public final String message;

    /**
     * message may be null, because BackupUploadFailure passes getMessage().
     */
    public SyncResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
