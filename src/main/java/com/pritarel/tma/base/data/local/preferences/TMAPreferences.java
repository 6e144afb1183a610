package com.pritarel.tma.base.data.local.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: one SharedPreferences file, named by the app module, shared by every
 * preferences class built on it.
 */
public class TMAPreferences {

    private static final String ETAG_PREFIX = "ETAG_";

    private final SharedPreferences mSharedPreferences;

    public TMAPreferences(Application application, String name) {
        mSharedPreferences = application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getMSharedPreferences() {
        return mSharedPreferences;
    }

    /**
     * The ETag of the last download of a collection, or "" before the first one (the calls send it
     * as a non-null If-None-Match).
     */
    public String getETagForCollection(String collection) {
        return mSharedPreferences.getString(ETAG_PREFIX + collection, "");
    }

    public void setETagForCollection(String collection, String eTag) {
        mSharedPreferences.edit().putString(ETAG_PREFIX + collection, eTag).apply();
    }
}
