// Stand-in for com.google.firebase.storage.FileDownloadTask (Firebase Storage): copies an object
// of the stand-in store into a local file; a missing object fails with ERROR_OBJECT_NOT_FOUND.
package com.google.firebase.storage;

import java.io.File;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final File destination;

    FileDownloadTask(StorageReference reference, File destination) {
        super(reference);
        this.destination = destination;
    }

    @Override
    void transfer() throws StorageException {
        bytesTransferred = reference.read(destination);
        totalByteCount = bytesTransferred;
    }

    @Override
    TaskSnapshot snapshot() {
        return new TaskSnapshot();
    }

    public class TaskSnapshot extends StorageTask<TaskSnapshot>.SnapshotBase {
    }
}
