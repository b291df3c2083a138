package app.sync;

/** A cloud sync of the backup that could not run or failed. */
public class SyncException extends Exception {
    public SyncException(String message) {
        super(message);
    }
}
