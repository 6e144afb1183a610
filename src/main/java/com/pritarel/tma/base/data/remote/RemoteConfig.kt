/*
 * Holds the backend and client settings, the preferences store and the feature flags read by the
 * interceptors and auth code, plus LiveData used to signal integrity blocks and errors.
 * defaultHeaderMap builds a map from the same device, version and login values that
 * AccessTokenInterceptorV2 sets, and adds a language header.
 */
package com.pritarel.tma.base.data.remote

import androidx.lifecycle.MutableLiveData
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import java.util.Locale

class RemoteConfig (
        val sharedPreference: PreferencesHelper,
        val apiUrl: String,
        val debug: Boolean,
        val clientId: String,
        val anonymousClientId: String,
        val anonymousSecret: String,
        val anonymousGrantType: String,
        val grantType: String,
        val userAgent: String,
        val appVersion: String,
        val cloudProjectNumber: Long,
        val usePlayIntegrity: Boolean = false,
        val allowFallback: Boolean = false,
        val sitecoreClientKey: String = "",
        val sitecoreUrl: String = "",
        val allowCaptchaFallback: Boolean = false
) {
    var tokenException: Exception? = null
    /**
     * AccessTokenInterceptorV2 posts true here when an integrity check returns BLOCKED and no
     * fallback is allowed; postValue lets it be set from OkHttp worker threads.
     */
    var blockObservable: MutableLiveData<Boolean> = MutableLiveData()
    var integrityErrorObservable: MutableLiveData<Boolean> = MutableLiveData()

    fun defaultHeaderMap(extraHeaders: Map<String,String> = mutableMapOf()): Map<String, String> {
        val headers:MutableMap<String,String> = mutableMapOf()

        headers["device-id"] = sharedPreference.deviceId.let {
            it ?: ""
        }

        headers["platform"] = "android"
        headers["user-agent"] = userAgent
        headers["app-version"] = appVersion

        // swedish(sv-SE) if current display language is swedish
        // english default
        headers["Accept-Language"] = if(Locale.getDefault().language == Locale("sv").language) {
            "sv-SE"
        } else {
            "en-GB"
        }

        // Member versus anonymous is decided by a non-empty personId, the same test the
        // interceptor uses.
        val memberLogin = sharedPreference.accessToken.personId.isNotEmpty()
        headers["login-type"] = if(memberLogin) "member" else "anonymous"
        if(memberLogin) {
            headers["username-hash"] = sharedPreference.userName.hashUsername()
        }

        // Extra headers are applied last, so they override defaults with the same key, including
        // Accept-Language.
        extraHeaders.keys.forEach {
            headers[it] = extraHeaders[it] ?: ""
        }

        return headers

    }
}
