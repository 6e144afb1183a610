// Stand-in for Cloud Storage for Firebase's reference (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public String getPath() {
        return "/" + path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, normalize(path + "/" + pathString));
    }

    /** Streams the object's bytes; fails when there is no object. */
    public StreamDownloadTask getStream() {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            // Firebase fails with a StorageException for a missing object; this stub uses
            // IOException, and the task completes at once.
            return new StreamDownloadTask(Tasks.forException(new IOException("Object does not exist at location " + getPath())));
        }
        return new StreamDownloadTask(Tasks.forResult(new StreamDownloadTask.TaskSnapshot(new ByteArrayInputStream(bytes))));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /** Writes the object's bytes to the file that the Uri names; fails when there is no object. */
    public Task<Long> getFile(Uri destination) {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            return Tasks.forException(new IOException("Object does not exist at location " + getPath()));
        }
        try (FileOutputStream out = new FileOutputStream(new File(destination.getPath()))) {
            out.write(bytes);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        // Returns a plain Task of the byte count, not Firebase's FileDownloadTask.
        return Tasks.forResult((long) bytes.length);
    }
}
