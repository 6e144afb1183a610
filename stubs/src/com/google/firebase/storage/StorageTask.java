// Stand-in for Cloud Storage for Firebase's task (see FirebaseStorage): the outcome of a download
// from the in-memory store, told to listeners on the main thread.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public abstract class StorageTask<R> {
    private final Task<R> task;

    StorageTask(Task<R> task) {
        this.task = task;
    }

    public StorageTask<R> addOnSuccessListener(OnSuccessListener<? super R> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<R> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    public boolean isInProgress() {
        return !task.isComplete();
    }

    /** A download from the in-memory store is over at once, so there is nothing to cancel. */
    public boolean cancel() {
        return false;
    }
}
