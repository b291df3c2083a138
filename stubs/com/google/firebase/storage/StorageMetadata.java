// Stand-in for Firebase Cloud Storage's object metadata (not served here): the stored object's generation.
package com.google.firebase.storage;

public class StorageMetadata {
    private final String generation;

    StorageMetadata(String generation) {
        this.generation = generation;
    }

    /** Changes each time the object is written. */
    public String getGeneration() {
        return generation;
    }
}
