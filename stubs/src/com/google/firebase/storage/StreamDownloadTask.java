// Stand-in for Cloud Storage for Firebase's stream download (see FirebaseStorage).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {
    StreamDownloadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    /**
     * The snapshot holds only the stream here, unlike Firebase's byte counts.
     */
    public static class TaskSnapshot {
        private final InputStream stream;

        TaskSnapshot(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }
}
