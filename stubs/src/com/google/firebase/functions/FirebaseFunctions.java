// Stand-in for Firebase Cloud Functions (not served here, and its server can't be had): a callable
// writes its name and data to logcat and completes at once with no result data.
package com.google.firebase.functions;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseFunctions {
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    public static final class HttpsCallableReference {
        private final String name;

        HttpsCallableReference(String name) {
            this.name = name;
        }

        public Task<HttpsCallableResult> call(Object data) {
            Log.d("FirebaseFunctions", "call " + name + " " + data);
            return Tasks.forResult(new HttpsCallableResult(null));
        }
    }

    public static final class HttpsCallableResult {
        private final Object data;

        HttpsCallableResult(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
