package app.sync;

/** The cloud sync found no network. */
public final class NoNetworkException extends SyncException {
    public NoNetworkException() {
        super("network is not available");
    }
}
