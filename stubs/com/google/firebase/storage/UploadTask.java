// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage): copies a local file into
// the stand-in store and gives the object a new generation.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final Uri source;
    private StorageMetadata metadata;

    UploadTask(StorageReference reference, Uri source) {
        super(reference);
        this.source = source;
    }

    @Override
    void transfer() throws StorageException {
        try (InputStream in = reference.storage.app.getApplicationContext().getContentResolver().openInputStream(source)) {
            if (in == null) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, "Cannot read " + source);
            }
            metadata = reference.write(in);
            // Both byte counts are set only once the whole file is written, so unlike Firebase no
            // partial upload progress is ever seen.
            bytesTransferred = metadata.getSizeBytes();
            totalByteCount = metadata.getSizeBytes();
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage());
        }
    }

    @Override
    TaskSnapshot snapshot() {
        return new TaskSnapshot();
    }

    public class TaskSnapshot extends StorageTask<TaskSnapshot>.SnapshotBase {
        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
