// Stand-in for com.google.firebase.storage.StorageTask (Firebase Storage): a transfer between a
// local file and the stand-in store; it runs when started, listed as active while it runs.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public abstract class StorageTask<ResultT extends StorageTask.SnapshotBase> extends Task<ResultT> {
    final StorageReference reference;
    long bytesTransferred;
    long totalByteCount = -1;

    StorageTask(StorageReference reference) {
        this.reference = reference;
    }

    /** Runs the transfer; a StorageException fails the task. */
    abstract void transfer() throws StorageException;

    abstract ResultT snapshot();

    final void start() {
        reference.storage.active.add(this);
        try {
            transfer();
            complete(snapshot(), null);
        } catch (StorageException e) {
            complete(null, e);
        } finally {
            reference.storage.active.remove(this);
        }
    }

    public ResultT getSnapshot() {
        return snapshot();
    }

    /**
     * Tasks complete before they are returned, so this nearly always gives false.
     */
    public boolean cancel() {
        if (isComplete()) {
            return false;
        }
        complete(null, new StorageException(StorageException.ERROR_CANCELED, "The operation was cancelled."));
        return true;
    }

    public class SnapshotBase {
        public StorageReference getStorage() {
            return reference;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
