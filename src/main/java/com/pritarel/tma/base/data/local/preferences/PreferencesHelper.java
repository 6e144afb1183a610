package com.pritarel.tma.base.data.local.preferences;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritarel.tma.base.models.authentification.AccessToken;

import java.util.UUID;

/**
 * Session values of the app: the access token as the server sent it, the device id, the push
 * token and the country found from the location.
 */
public class PreferencesHelper extends TMAPreferences {

    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String FCM_TOKEN = "FCM_TOKEN";
    private static final String LOCATION_COUNTRY = "LOCATION_COUNTRY";
    private static final String INTEGRITY_TOKEN = "INTEGRITY_TOKEN";
    // Written by FlyonePreferences.setLastUserName at login, in the same file.
    private static final String USER_NAME = "PREVIOUSUSERNAME";

    private final Gson gson = new Gson();

    public PreferencesHelper(Application application, String name) {
        super(application, name);
    }

    /**
     * The stored token text, or null when none is stored.
     */
    public String getStringAccessToken() {
        return getMSharedPreferences().getString(ACCESS_TOKEN, null);
    }

    /**
     * The stored token; an empty token (no sub, so anonymous) when none or no valid one is stored.
     */
    public AccessToken getAccessToken() {
        String json = getStringAccessToken();
        if (TextUtils.isEmpty(json)) {
            return new AccessToken();
        }
        try {
            AccessToken token = gson.fromJson(json, AccessToken.class);
            return token != null ? token : new AccessToken();
        } catch (RuntimeException e) {
            return new AccessToken();
        }
    }

    public void setAccessToken(AccessToken accessToken) {
        setAccessToken(gson.toJson(accessToken));
    }

    public void setAccessToken(String accessToken) {
        getMSharedPreferences().edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public void removeCredentials() {
        getMSharedPreferences().edit().remove(ACCESS_TOKEN).apply();
    }

    /**
     * A random id made on first use and kept from then on.
     */
    public String getDeviceId() {
        String id = getMSharedPreferences().getString(DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            getMSharedPreferences().edit().putString(DEVICE_ID, id).apply();
        }
        return id;
    }

    public String getUserName() {
        return getMSharedPreferences().getString(USER_NAME, "");
    }

    public String getFcmToken() {
        return getMSharedPreferences().getString(FCM_TOKEN, "");
    }

    public void setFcmToken(String token) {
        getMSharedPreferences().edit().putString(FCM_TOKEN, token).apply();
    }

    public String getLocationCountry() {
        return getMSharedPreferences().getString(LOCATION_COUNTRY, "");
    }

    public void setLocationCountry(String country) {
        getMSharedPreferences().edit().putString(LOCATION_COUNTRY, country).apply();
    }

    /**
     * The last Play Integrity token, reused while the server says it is still valid.
     */
    public String getIntegrityToken() {
        return getMSharedPreferences().getString(INTEGRITY_TOKEN, "");
    }

    public void setIntegrityToken(String token) {
        getMSharedPreferences().edit().putString(INTEGRITY_TOKEN, token).apply();
    }
}
