// Stand-in for com.google.firebase.storage.StorageMetadata (Firebase Storage): a stored object's
// generation, size and update time.
package com.google.firebase.storage;

/**
 * Holds no content type, name or custom metadata, unlike Firebase's class.
 */
public class StorageMetadata {
    private final String generation;
    private final long sizeBytes;
    private final long updatedTimeMillis;

    StorageMetadata(String generation, long sizeBytes, long updatedTimeMillis) {
        this.generation = generation;
        this.sizeBytes = sizeBytes;
        this.updatedTimeMillis = updatedTimeMillis;
    }

    public String getGeneration() {
        return generation;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public long getUpdatedTimeMillis() {
        return updatedTimeMillis;
    }
}
