package app.repository;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestoreException;

import firestoreapi.DocumentSnapshotValue;
import firestoreapi.SnapshotListener;

public final class DocumentListener implements SnapshotListener {


    public DocumentListener(AppVersionListener owner){
        this.owner = owner;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        final DocumentSnapshotValue snapshot = (DocumentSnapshotValue)value;

        androidx.lifecycle.f0_2 data = owner.versionLiveData;

        if (error != null) {
            Log.w("DOCLISTEN", "Listen failed.", error);
        } else if (snapshot != null && snapshot.document != null) {
            try {
                data.k(snapshot.getData());
            } catch (Exception ignored) {
                // Data that cannot be read is ignored
            }
        } else {
            data.k(null);
        }
    }


    public final AppVersionListener owner;
}
