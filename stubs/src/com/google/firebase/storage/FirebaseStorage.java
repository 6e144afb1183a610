// Stand-in for Cloud Storage for Firebase (not served here): a small in-memory object store,
// seeded from the data file firebase/storage.json on the class path (stubs/firebase/storage.json),
// which maps each object path to its bytes in base64.
package com.google.firebase.storage;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> objects = new HashMap<>();

    FirebaseStorage() {
        try (InputStream in = FirebaseStorage.class.getResourceAsStream("/firebase/storage.json")) {
            if (in != null) {
                Map<String, String> seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() {}.getType());
                if (seed != null) {
                    for (Map.Entry<String, String> e : seed.entrySet()) {
                        objects.put(StorageReference.normalize(e.getKey()), Base64.decode(e.getValue(), Base64.DEFAULT));
                    }
                }
            }
        } catch (java.io.IOException ignored) {
            // no seed: the store starts empty
        }
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, StorageReference.normalize(location));
    }
}
