/*
 * Forwards Firestore snapshot events for the app version document into the owning
 * AppVersionListener's versionLiveData.
 */
package app.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

public final class DocumentListener implements EventListener<DocumentSnapshot> {


    public DocumentListener(AppVersionListener owner){
        this.owner = owner;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        MutableLiveData<Map<String, Object>> data = owner.versionLiveData;

        // A listen error is only logged, so observers keep the last posted value. postValue can be
        // called from any thread and hands the value to observers on the main thread.
        if (error != null) {
            Log.w("DOCLISTEN", "Listen failed.", error);
        } else if (snapshot != null && snapshot.exists()) {
            try {
                data.postValue(snapshot.getData());
            } catch (Exception ignored) {
                // Data that cannot be read is ignored
            }
        } else {
            // A null or missing document posts null, which observers must handle.
            data.postValue(null);
        }
    }


    public final AppVersionListener owner;
}
