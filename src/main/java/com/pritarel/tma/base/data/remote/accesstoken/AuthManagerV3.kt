/*
 * Runs the app's three OAuth token calls: anonymous login, member or social login, and token
 * refresh. Each call builds a LoginRequestV3 that carries a one-time integrity token, posts it as
 * JSON with device and app headers, and sends it synchronously through the injected OkHttpClient
 * under Firebase Performance tracing. On HTTP 200, a body that is non-empty and does not start
 * with "<" is stored as the access token in shared preferences. A 403 posts true to the block
 * observable, and other failures are parsed as BaseError and reported through a ReportingHelper
 * created on first use.
 */
package com.pritarel.tma.base.data.remote.accesstoken

import android.content.Context
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.GsonBuilder
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.ReportingHelper
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.authentification.AccessToken
import java.io.EOFException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class AuthManagerV3 @Inject constructor(
    val context: Context,
    val extraHeaders: @JvmSuppressWildcards Map<String, String>?,
    val remoteConfig: RemoteConfig,
    val okHttpClient: OkHttpClient,
    val integrityManager: IntegrityManagerV3
) {
    /**
     * Cached reporter that reportHelper creates on first use. It is public and mutable, so a
     * helper assigned from outside is reused instead.
     */
    var reportingHelper: ReportingHelper? = null

    /**
     * The !! cannot fail within this method, because the line above has just assigned either the
     * existing helper or a new one.
     */
    fun reportHelper(): ReportingHelper {
        reportingHelper = if (reportingHelper == null) {
            ReportingHelper(remoteConfig)
        } else {
            reportingHelper
        }
        return reportingHelper!!
    }

    /**
     * Output is logged at error level, and only while the remote debug flag is on.
     */
    fun debugLog(output: String) {
        if (remoteConfig.debug) {
            Log.e("AuthManager", output)
        }
    }

    /**
     * Gets an anonymous token using an integrity result supplied by the caller. It returns SUCCESS
     * for any 2xx status, BLOCKED for 403 and FAIL otherwise, and reports only FAIL cases.
     */
    fun generateAnonymousToken(tokenResponseV3: IntegrityHelpersV3.VerifyTokenResponseV3): AuthHelperV3.OauthResponseV3 {
        debugLog("Creating anonymous token")

        remoteConfig.debug
        var responseCode: Int
        // A missing one-time token becomes "", so the request is still sent with an empty value.
        var loginRequest = AuthHelperV3.LoginRequestV3(
            one_time_token = tokenResponseV3.oneTimeTokenResponse ?: "",
            client_id = remoteConfig.anonymousClientId,
            device_id = remoteConfig.sharedPreference.deviceId ?: "",
            grant_type = "anonymous",
            anonymous_secret = remoteConfig.anonymousSecret
        )

        val request = Request.Builder().apply {
            addHeader("Content-Type", "application/json")
            // The URL is built by plain concatenation, so apiUrl must end with "/" for the path to
            // join correctly.
            url(remoteConfig.apiUrl + "android/anonymous/oauth/token")
            addHeader("device-id", remoteConfig.sharedPreference.deviceId ?: "")
            addHeader("grant-type", "anonymous")
            addHeader("platform", "android")
            addHeader("user-agent", remoteConfig.userAgent)
            addHeader("login-type", "anonymous")
            addHeader("app-version", remoteConfig.appVersion)

            // toRequestBody is called without a media type, so only the Content-Type header added
            // above marks the body as JSON.
            val json = GsonBuilder().create().toJson(loginRequest)
            post(json.toRequestBody())
        }.build()

        // execute blocks the calling thread until the response arrives.
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        var error: BaseError? = null
        responseCode = response.code
        if (responseCode == 200) {
            // Reading the body consumes it. That is harmless here because a 200 never reaches the
            // error parsing below.
            val token = response.body?.string() ?: ""
            // A body starting with "<" is treated as a markup page rather than a token and is not
            // saved. The returned result still depends only on the status, so such a 200 yields
            // SUCCESS.
            if (token.isNotEmpty() && token.startsWith("<").not()) {
                debugLog("Got token, saving")
                remoteConfig.sharedPreference.setAccessToken(token)
            } else {
                debugLog("Faulty token, probably blocked by client bot protection: $token")
            }
        }

        // The error body is parsed only for statuses outside 200..299. A missing body leaves error
        // null, which sends reporting down the generic path.
        if (!response.isSuccessful) {
            response.body?.let {
                error =
                    IntegrityHelpersV3.parseResponseV3(it, BaseError::class.java)
            }
        }

        // isSuccessful covers 200..299. A 201 therefore returns SUCCESS without storing any token,
        // because only 200 is saved above.
        return if (response.isSuccessful) {
            AuthHelperV3.OauthResponseV3(AuthHelperV3.OAUTH_RESPONSE.SUCCESS)
        } else {
            when (responseCode) {
                // A 403 returns BLOCKED before the reporting below, so blocked calls are never
                // reported.
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    remoteConfig.blockObservable.postValue(
                        true
                    )
                    return AuthHelperV3.OauthResponseV3(AuthHelperV3.OAUTH_RESPONSE.BLOCKED)
                }
            }
            // With a parsed error the middleware report is sent. Otherwise a generic report is
            // sent with -1 and the HTTP status message.
            error?.let {
                reportHelper().reportMiddlewareError(
                    remoteConfig, responseCode,
                    it, "android/anonymous/oauth/token"
                )
            } ?: run {
                reportHelper().reportGenericError(
                    remoteConfig, response.code,
                    -1, response.message, "", path = "android/anonymous/oauth/token"
                )
            }
            AuthHelperV3.OauthResponseV3(AuthHelperV3.OAUTH_RESPONSE.FAIL)
        }
    }

    /**
     * Logs in a member, or a social user when isSocial is true, and fetches its own integrity
     * token instead of taking one from the caller. The Retrofit Response is built here locally and
     * not produced by a Retrofit call.
     */
    @Throws(EOFException::class)
    fun loginUser(
        userName: String, password: String,
        isSocial: Boolean = false, socialType: String = ""
    ): Response<AccessToken> {
        debugLog("Logging in")
        // For example, isSocial = true gives "android/social/oauth/token" and sends "social" as
        // the grant and login type.
        var apiEndpoint = "android/${if (isSocial) "social" else "member"}/oauth/token"
        var loginType = if (isSocial) {
            "social"
        } else {
            "member"
        }
        remoteConfig.debug
        // This call to the integrity manager runs before the login request and blocks the thread
        // along with it.
        val oneTimeToken = integrityManager.generateToken().oneTimeTokenResponse
        var loginRequest = AuthHelperV3.LoginRequestV3(
            one_time_token = oneTimeToken ?: "",
            client_id = remoteConfig.clientId,
            device_id = remoteConfig.sharedPreference.deviceId ?: "",
            grant_type = loginType,
            user_name = userName,
            password = password,
            social_provider = if (isSocial) socialType else ""
        )

        var responseCode: Int
        val builder = Request.Builder().apply {
            addHeader("Content-Type", "application/json")
            url(remoteConfig.apiUrl + apiEndpoint)
            addHeader("device-id", remoteConfig.sharedPreference.deviceId ?: "")
            addHeader("grant-type", loginType)
            addHeader("platform", "android")
            addHeader("user-agent", remoteConfig.userAgent)
            addHeader("login-type", loginType)
            addHeader("app-version", remoteConfig.appVersion)

            val json = GsonBuilder().create().toJson(loginRequest)
            post(json.toRequestBody())
        }

        val request = builder.build()
        var error: BaseError? = null

        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        responseCode = response.code
        if (responseCode == 200) {
            val token = response.body?.string() ?: ""
            if (token.isNotEmpty() && token.startsWith("<").not()) {
                remoteConfig.sharedPreference.setAccessToken(token)
            } else {
                debugLog("Faulty token, probably blocked by client bot protection: $token")
                // A rejected 200 body is returned as a 500 error carrying the raw text, so callers
                // see a failure rather than the previously stored token.
                return Response.error(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    token.toResponseBody()
                )
            }
        }

        if (!response.isSuccessful) {
            // On a non-success status the body is assumed to be present. The error is parsed from
            // a peeked copy, so response.body can still be handed unread to Response.error
            // below.
            val body = response.body!!
            error =
                IntegrityHelpersV3.parseResponseV3(
                    response.peekBody(Long.MAX_VALUE),
                    BaseError::class.java
                )
        }

        return if (response.isSuccessful) {
            // Success returns whatever token is stored at this point. After a non-200 2xx, that
            // is the token saved before this call.
            return Response.success(
                remoteConfig.sharedPreference.getAccessToken()
            )
        } else {
            // Response.error requires a code of 400 or more. A parsed errorCode below that makes
            // these returns throw.
            when (responseCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // A 401 without a parsed error falls through to the generic path below.
                    error?.let {
                        reportHelper().reportMiddlewareError(
                            remoteConfig, responseCode,
                            it, apiEndpoint
                        )
                        return Response.error(
                            it.errorCode,
                            response.body!!
                        )
                    }
                }
                // A 403 is returned with the BLOCKED_BY_INTEGRITY code as its status and is not
                // reported.
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    remoteConfig.blockObservable.postValue(
                        true
                    )
                    return Response.error(
                        IntegrityHelpersV3.BLOCKED_BY_INTEGRITY,
                        response.body!!
                    )
                }
            }
            // Any other failure returns the server's errorCode with the untouched original body.
            error?.let {
                reportHelper().reportMiddlewareError(
                    remoteConfig, responseCode,
                    it, apiEndpoint
                )
                return Response.error(
                    it.errorCode,
                    response.body!!
                )
            } ?: run {
                reportHelper().reportGenericError(
                    remoteConfig, response.code,
                    -1, response.message, "", path = apiEndpoint
                )
                // When no error could be parsed, the status is normalised to 500 while the
                // original body is kept.
                return Response.error(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    response.body!!
                )
            }
        }
    }

    /**
     * Exchanges the stored refresh token for a new access token. It returns SUCCESS, BLOCKED or
     * FAIL under the same status rules as generateAnonymousToken.
     */
    fun refreshToken(tokenResponseV3: IntegrityHelpersV3.VerifyTokenResponseV3): AuthHelperV3.OauthResponseV3 {
        var apiEndpoint = "android/refresh/oauth/token"
        var loginType = "member"
        remoteConfig.debug
        var responseCode: Int
        // refresh_token is taken from the access token stored at call time, so this depends on an
        // earlier login having saved one.
        var loginRequest = AuthHelperV3.LoginRequestV3(
            one_time_token = tokenResponseV3.oneTimeTokenResponse ?: "",
            client_id = remoteConfig.clientId,
            device_id = remoteConfig.sharedPreference.deviceId ?: "",
            grant_type = "refresh",
            refresh_token = remoteConfig.sharedPreference.getAccessToken().refresh_token
        )

        val builder = Request.Builder().apply {
            addHeader("Content-Type", "application/json")
            url(remoteConfig.apiUrl + apiEndpoint)
            addHeader("device-id", remoteConfig.sharedPreference.deviceId ?: "")
            addHeader("user-agent", remoteConfig.userAgent)
            addHeader("platform", "android")
            addHeader("grant-type", "refresh")
            addHeader("app-version", remoteConfig.appVersion)
            addHeader("login-type", loginType)

            val json = GsonBuilder().create().toJson(loginRequest)
            post(json.toRequestBody())
        }
        var error: BaseError? = null
        val request = builder.build()
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        responseCode = response.code
        // A valid 200 body replaces the stored token, including its refresh_token, for the next
        // refresh.
        if (responseCode == 200) {
            val token = response.body?.string() ?: ""
            if (token.isNotEmpty() && token.startsWith("<").not()) {
                remoteConfig.sharedPreference.setAccessToken(token)
            } else {
                debugLog("Faulty token, probably blocked by client bot protection: $token")
            }
        }

        if (!response.isSuccessful) {
            response.body?.let {
                error =
                    IntegrityHelpersV3.parseResponseV3(it, BaseError::class.java)
            }
        }

        return if (response.isSuccessful) {
            AuthHelperV3.OauthResponseV3(AuthHelperV3.OAUTH_RESPONSE.SUCCESS)
        } else {
            // Every status except 403 is reported, through the middleware path when an error was
            // parsed and the generic path otherwise.
            when (responseCode) {
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    remoteConfig.blockObservable.postValue(
                        true
                    )
                    return AuthHelperV3.OauthResponseV3(AuthHelperV3.OAUTH_RESPONSE.BLOCKED)
                }
                else -> {
                    error?.let {
                        reportHelper().reportMiddlewareError(
                            remoteConfig, responseCode,
                            it, apiEndpoint
                        )
                    } ?: run {
                        reportHelper().reportGenericError(
                            remoteConfig, response.code,
                            -1, response.message, "", path = apiEndpoint
                        )
                    }
                }
            }
            // Reached after reporting for every failed status other than 403.
            AuthHelperV3.OauthResponseV3(AuthHelperV3.OAUTH_RESPONSE.FAIL)
        }
    }
}
