/*
 * Adds identity headers and an OAuth bearer token to outgoing OkHttp requests and recovers from
 * rejected tokens. Login calls to /oauth/token pass through with only a grant_type header; other
 * calls need a stored token, and generateAnonymousToken is called when none exists. On a 401 or
 * 403, intercept renews the token inside a lock and retries once, or returns a synthetic 600
 * response if renewal fails. Both token calls use their own OkHttpClient and store a 200 body
 * through PreferencesHelper, and each response is passed to reportForEvtetra.
 */
package com.pritarel.tma.base.data.remote

import android.util.Log

import app.agent.EvtetraReporterFactory

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper

import java.net.HttpURLConnection

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * apiUrl is joined to "oauth/token" with no separator, so it has to end in "/"; appVersionName
 * fills both the app-version and version headers.
 */
open class AccessTokenInterceptor(
        private val sharedPreference: PreferencesHelper,
        private val extraHeaders: Map<String, String>?,
        private val apiUrl: String,
        private val debug: Boolean,
        private val clientId: String,
        private val anonymousClientId: String,
        private val anonymousSecret: String,
        private val anonymousGrantType: String,
        private val appVersionName: String = "",
        private val userAgent: String = ""
): Interceptor {

    /**
     * Reports one request/response pair using the redacted URL and captured headers. The factory
     * result may be null, and then nothing is reported; if report throws, the exception goes to
     * reportError instead of escaping intercept.
     */
    private fun reportForEvtetra(request: Request, response: Response) {
        val capturedHeaders = EvtetraConstantsAndUtil.getCapturedRequestHeaders(request.headers.toMap())

        val evtetraReporter = EvtetraReporterFactory.create(
            path = EvtetraConstantsAndUtil.redactQueryParams(request.url.toString()),
            capturedHeaders = capturedHeaders,
            timeoutInSeconds = 2
        )

        try {
            evtetraReporter?.report(response = response)
        } catch (exception: Exception) {
            evtetraReporter?.reportError(request = request, error = exception)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Snapshot taken before the call; the 401/403 branch compares against it to tell whether
        // another thread already replaced the token.
        val accessToken = sharedPreference.stringAccessToken
        var isUserLoggedIn = sharedPreference.accessToken.sub!!.isNotEmpty()
        val requestBuilder = request.newBuilder()
        // header() replaces any same-named header the caller set. This builder is reused for the
        // login, authorized, retry and fallback requests.
        requestBuilder.header("user-agent", userAgent)
        requestBuilder.header("device-id", sharedPreference.deviceId?: "")
        requestBuilder.header("platform", "android")
        requestBuilder.header("app-version", appVersionName)
        requestBuilder.header("login-type", if(isUserLoggedIn) {"member"} else {"anonymous"})
        requestBuilder.header("version", appVersionName)
        requestBuilder.header("username-hash", sharedPreference.getUserName().hashUsername())

        // If we're passing the message to log in then we need to amend the request
        if (request.url.encodedPath.equals("/oauth/token")) {
            // Login calls skip the token logic: there is no Authorization header, no extra headers
            // and no 401 handling, and the response is returned untouched.
            requestBuilder.header("grant_type", "password")
            requestBuilder.method(request.method, request.body)
            val oauthRequest = requestBuilder.build()
            val oauthResponse = chain.proceed(oauthRequest)
            reportForEvtetra(request = oauthRequest, response = oauthResponse)
            return oauthResponse
        }

        // If we're passing a message that's not the login request then we need to have the access_token
        // or generate one before making the request
        if (!accessToken.isNullOrEmpty() || generateAnonymousToken()) {
            // Reads the token again rather than using the snapshot, so a token that
            // generateAnonymousToken has just stored is used.
            requestBuilder.header("Authorization", String.format("Bearer %s", sharedPreference.getAccessToken().access_token))
            if (extraHeaders != null) {
                for ((k, v) in extraHeaders) {
                    // addHeader appends, so a name already set above is sent twice.
                    requestBuilder.addHeader(k, v)
                }
            }

            val request = requestBuilder.build()
            val response = chain.proceed(request)
            reportForEvtetra(request = request, response = response)

            // Only the first response on this path reaches reportResponse.
            reportResponse(response.headers, response.code)

            // If we are getting a 401 or 403 response we need to check if we should logout or refresh the token
            if (response.code == 401 || response.code == 403) {
                // string() reads and closes the body, so errorBody is the only copy left and is
                // what the 600 response carries.
                val errorBody = response.body?.string()
                errorBody?.let { it ->
                    Log.d("Interceptor", it)
                }

                // The lock lets one request at a time check and renew the token; other requests
                // rejected with the same token wait here, then retry with whatever token was
                // stored.
                synchronized(this) {
                    val newAccessToken = sharedPreference.stringAccessToken
                    Log.e("COMPARING TOKENS", "COMPARE")
                    // Equal means nobody has renewed the token since this request began, so this
                    // thread must do it. A different value means another thread already renewed
                    // it, and the request just retries below.
                    if (newAccessToken == accessToken) {
                        Log.e("COMPARING TOKENS", "THEY WERE THE SAME")
                        val refreshToken = sharedPreference.accessToken.refresh_token
                        // With a refresh_token this calls refreshToken(), otherwise
                        // generateAnonymousToken(); the block runs only when the chosen call
                        // returns false.
                        if (if(!refreshToken.isNullOrEmpty()) { !refreshToken() } else { !generateAnonymousToken() }) {
                            sharedPreference.setAccessToken("")

                            // Failure is signalled by code 600 with the original protocol, message
                            // and error text, tied to the original request without the added
                            // headers.
                            return Response.Builder()
                                    .code(600)
                                    .protocol(response.protocol)
                                    .message(response.message)
                                    .body(errorBody?.toResponseBody(response.body?.contentType())) // Set the actual body
                                    .request(chain.request())
                                    .build()
                        }
                    }

                    // The retry keeps every header on the builder and swaps only Authorization.
                    // Its response is returned as is, with no second retry and no redirect
                    // rewriting.
                    requestBuilder.header("Authorization", String.format("Bearer %s", sharedPreference.getAccessToken().access_token))
                    requestBuilder.build()
                    val retryRequest = requestBuilder.build()
                    val retryResponse = chain.proceed(retryRequest)
                    reportForEvtetra(request = retryRequest, response = retryResponse)

                    return retryResponse
                }
            }

            // 307 and 308 here, and 300 to 303 below, become 200 with the original body; every
            // other code is returned unchanged.
            if (response.code == 307 || response.code == 308) {
                return Response.Builder().code(HttpURLConnection.HTTP_OK).protocol(response.protocol).message(response.message).body(response.body).request(chain.request()).build()
            }

            // If we haven't returned a response either as it's not an error or if it was pass the response back
            return when (response.code) {
                HttpURLConnection.HTTP_MULT_CHOICE, HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP, HttpURLConnection.HTTP_SEE_OTHER -> {
                    Response.Builder()
                            .code(HttpURLConnection.HTTP_OK)
                            .protocol(response.protocol)
                            .message(response.message)
                            .body(response.body)
                            .request(chain.request())
                            .build()
                }
                else -> response
            }

        } else {
            // Reached only when no token is stored and generateAnonymousToken returned false; the
            // call carries only the identity headers, and its response is not checked.
            val request = requestBuilder.build()
            val response = chain.proceed(request)
            reportForEvtetra(request = request, response = response)
            return response
        }
    }

    /**
     * Synchronously posts the anonymous credentials to oauth/token and, on a 200, stores the raw
     * response text as the token. It returns true for any 2xx, so a 201, for example, yields true
     * while nothing is stored.
     */
    open fun generateAnonymousToken(): Boolean {

        val bodyPairs = FormBody.Builder()
                .add("client_id", anonymousClientId)
                .add("client_secret", anonymousSecret)
                .add("grant_type", anonymousGrantType)
                .add("device_id", sharedPreference.getDeviceId()?: "")
                .add("platform", "android")
                .add("login-type", "anonymous")
                .add("version", appVersionName)
                .add("username-hash", sharedPreference.getUserName().hashUsername())
                .build()
        Log.e("NEW TOKEN", sharedPreference.getDeviceId() ?: "NO ID")
        // Body logging is enabled only when debug is set.
        val interceptor = HttpLoggingInterceptor()
        if (debug) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        // A fresh client per call, holding only the logging interceptor, so this request does not
        // pass back through AccessTokenInterceptor.
        val client = OkHttpClient.Builder().apply {
            addInterceptor(interceptor)
        }.build()

        // Call the /oauth/token endpoint
        val refreshRequest = Request.Builder()
                .header("Content_Type", "application/x-www-form-urlencoded")
                .url(apiUrl + "oauth/token")
                .header("device-id", sharedPreference.getDeviceId()?: "")
                .header("login-type", if (sharedPreference.getAccessToken().sub.isNotEmpty()) {"member"} else {"anonymous"})
                .header("grant-type", anonymousGrantType)
                .header("version", appVersionName)
                .header("platform", "android")
                .header("user-agent", userAgent)
                .header("username-hash", sharedPreference.getUserName().hashUsername())
                .post(bodyPairs)
                .build()

        // Any IOException from the call propagates out of intercept.
        val response = FirebasePerfOkHttpClient.execute(client.newCall(refreshRequest))

        reportForEvtetra(request = refreshRequest, response = response)

        if (response.code == 200) {
            // If the response comes back successful, update the access token
            sharedPreference.setAccessToken(response.body?.string()?: "")
        }

        // close() runs after isSuccessful is read; on a 200 the body was already consumed by
        // string().
        return response.isSuccessful.also { response.close() }
    }

    /**
     * Same exchange as generateAnonymousToken, but it sends clientId and the stored refresh_token
     * with grant type refresh_token and no client secret. A 200 body replaces the stored token,
     * and any 2xx counts as success.
     */
    open fun refreshToken(): Boolean {

        val bodyPairs = FormBody.Builder()
                .add("client_id", clientId)
                .add("refresh_token", sharedPreference.getAccessToken().refresh_token)
                .add("grant_type", "refresh_token")
                .add("device_id", sharedPreference.getDeviceId()?: "")
                .add("platform", "android")
                .add("login-type", if (!sharedPreference.getAccessToken().sub.isNullOrEmpty()) {"member"} else {"anonymous"})
                .add("username-hash", sharedPreference.getUserName().hashUsername())
                .build()
        Log.e("REFRESH TOKEN", sharedPreference.getDeviceId() ?: "NO ID")
        val interceptor = HttpLoggingInterceptor()
        if (debug) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        val client = OkHttpClient.Builder().apply {
            addInterceptor(interceptor)
        }.build()

        // Call the /oauth/token endpoint
        val refreshRequest = Request.Builder()
                .header("Content_Type", "application/x-www-form-urlencoded")
                .url(apiUrl + "oauth/token")
                .header("device-id", sharedPreference.getDeviceId()?: "")
                .header("login-type", if (sharedPreference.getAccessToken().sub.isNotEmpty()) {"member"} else {"anonymous"})
                .header("version", appVersionName)
                .header("grant-type", "refresh_token")
                .header("platform", "android")
                .header("user-agent", userAgent)
                .header("username-hash", sharedPreference.getUserName().hashUsername())
                .post(bodyPairs)
                .build()

        val response = FirebasePerfOkHttpClient.execute(client.newCall(refreshRequest))

        reportForEvtetra(request = refreshRequest, response = response)

        if (response.code == 200) {
            // If the response comes back successful, update the access token
            sharedPreference.setAccessToken(response.body?.string()?: "")
        }
        return response.isSuccessful.also { response.close() }
    }


    /**
     * Empty open hook called with the headers and code of the first authorized response;
     * subclasses decide what it does.
     */
    open fun reportResponse(headers: Headers, code: Int) {
    }

    open fun responseForEvtetra(request: Request, response: Response) {
    }
}
