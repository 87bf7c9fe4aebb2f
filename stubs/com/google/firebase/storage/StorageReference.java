// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage): a path in the
// stand-in bucket folder. An object is the file <root>/<path>; its metadata is kept in
// <root>/.metadata/<path>.properties.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StorageReference {
    final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /**
     * Completes before returning, from local files, whereas Firebase's call is asynchronous.
     */
    public Task<StorageMetadata> getMetadata() {
        TaskCompletionSource<StorageMetadata> source = new TaskCompletionSource<>();
        try {
            source.setResult(readMetadata());
        } catch (StorageException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(this, uri);
        task.start();
        return task;
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask(this, destinationFile);
        task.start();
        return task;
    }

    public List<UploadTask> getActiveUploadTasks() {
        List<UploadTask> tasks = new ArrayList<>();
        for (StorageTask<?> task : storage.active) {
            if (task instanceof UploadTask && isUnder(task.reference)) {
                tasks.add((UploadTask) task);
            }
        }
        return tasks;
    }

    public List<FileDownloadTask> getActiveDownloadTasks() {
        List<FileDownloadTask> tasks = new ArrayList<>();
        for (StorageTask<?> task : storage.active) {
            if (task instanceof FileDownloadTask && isUnder(task.reference)) {
                tasks.add((FileDownloadTask) task);
            }
        }
        return tasks;
    }

    private boolean isUnder(StorageReference other) {
        return path.isEmpty() || other.path.equals(path) || other.path.startsWith(path + "/");
    }

    private File objectFile() {
        return new File(storage.root(), path);
    }

    private File metadataFile() {
        return new File(storage.root(), ".metadata/" + path + ".properties");
    }

    private StorageMetadata readMetadata() throws StorageException {
        File object = objectFile();
        if (path.isEmpty() || !object.isFile()) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.");
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(metadataFile())) {
            properties.load(in);
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage());
        }
        return new StorageMetadata(properties.getProperty("generation"), object.length(),
                Long.parseLong(properties.getProperty("updated", "0")));
    }

    /** Stores the bytes as this object with a new generation. */
    synchronized StorageMetadata write(InputStream in) throws IOException {
        File object = objectFile();
        File metadata = metadataFile();
        object.getParentFile().mkdirs();
        metadata.getParentFile().mkdirs();
        // The generation is made locally from the clock in microseconds, whereas Cloud Storage
        // assigns it on the server.
        long generation = System.currentTimeMillis() * 1000;
        if (metadata.isFile()) {
            Properties old = new Properties();
            try (InputStream oldIn = new FileInputStream(metadata)) {
                old.load(oldIn);
            }
            // The generation always rises, even within one millisecond: if the clock gives 5000000
            // and the stored value is 5000000, the new one is 5000001.
            generation = Math.max(generation, Long.parseLong(old.getProperty("generation", "0")) + 1);
        }
        long size = copy(in, object);
        long updated = System.currentTimeMillis();
        Properties properties = new Properties();
        properties.setProperty("generation", String.valueOf(generation));
        properties.setProperty("updated", String.valueOf(updated));
        try (OutputStream out = new FileOutputStream(metadata)) {
            properties.store(out, null);
        }
        return new StorageMetadata(String.valueOf(generation), size, updated);
    }

    /** Copies this object into the file; returns the byte count. */
    long read(File destination) throws StorageException {
        readMetadata();
        try (InputStream in = new FileInputStream(objectFile())) {
            return copy(in, destination);
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage());
        }
    }

    private static long copy(InputStream in, File destination) throws IOException {
        long count = 0;
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(destination)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
        }
        return count;
    }
}
