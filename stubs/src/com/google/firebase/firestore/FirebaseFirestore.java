// Stand-in for Cloud Firestore (not served here): a small in-memory document store, seeded from
// the data file firebase/firestore.json on the class path (stubs/firebase/firestore.json), which
// maps each document path ("collection/document") to its fields. A listener hears the document's
// state on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    FirebaseFirestore() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("/firebase/firestore.json")) {
            if (in != null) {
                Map<String, Map<String, Object>> seed = new Gson().fromJson(
                        new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
                if (seed != null) documents.putAll(seed);
            }
        } catch (java.io.IOException ignored) {
            // no seed: the store starts empty
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** The FirebaseApp of this store: the in-memory stand-in belongs to none, so null. */
    public com.google.firebase.FirebaseApp getApp() {
        return null;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(path, data == null ? null : new HashMap<>(data));
    }

    ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        Runnable event = () -> listener.onEvent(snapshot(path), null);
        main.post(event);
        return () -> main.removeCallbacks(event);
    }
}
