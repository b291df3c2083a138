// Stand-in for Firebase Cloud Storage's error (not served here).
package com.google.firebase.storage;

/**
 * Unlike Firebase's, holds no HTTP result code.
 */
public class StorageException extends Exception {
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_CANCELED = -13040;

    private final int errorCode;

    StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
