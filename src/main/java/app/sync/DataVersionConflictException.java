/*
 * A checked exception whose message is always "data version conflict"; it carries no cause.
 */
package app.sync;

public final class DataVersionConflictException extends Exception {
    public DataVersionConflictException() {
        super("data version conflict");
    }
}
