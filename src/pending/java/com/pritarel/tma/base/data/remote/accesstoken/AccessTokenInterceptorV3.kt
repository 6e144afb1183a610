/*
 * An OkHttp interceptor that adds a bearer access token and client headers to outgoing calls, and
 * gets an anonymous token first when none is stored. On a 401 or 403 it refreshes or regenerates
 * the token and retries the call once. The token and the user identity come from
 * remoteConfig.sharedPreference, while new tokens come from integrityManagerV3.generateToken
 * passed to authManager. Both managers are lateinit, so provideAuthManager and
 * provideIntegrityManager must run before the first call that needs a token. Each response
 * received from the chain goes through checkResponse, and responses with codes 300–303 and
 * 307/308, plus 401/403 bodies containing px_error, are rebuilt as 200 responses.
 */
package com.pritarel.tma.base.data.remote.accesstoken

import agent.AgentLogger
import android.util.Log
import com.pritarel.tma.base.data.remote.hashUsername
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.ReportingHelper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

class AccessTokenInterceptorV3(
    private val extraHeaders: Map<String, String>?,
    val remoteConfig: RemoteConfig,
    val captchaDebugMode: Boolean = false
) : Interceptor {

    /**
     * Accessing either manager before its provide method has run throws
     * UninitializedPropertyAccessException, but only on the paths that fetch a token.
     */
    private lateinit var integrityManagerV3: IntegrityManagerV3
    private lateinit var authManager: AuthManagerV3
    /**
     * Created lazily by reportHelper; stays null until the first Kerberos header is seen.
     */
    private var reportingHelper: ReportingHelper? = null

    // Reports every Kerberos assessment id header, as a block event for 4xx responses
    private fun checkResponse(response: Response) {
        if (response.headers.size > 0) {
            for ((name, value) in response.headers) {
                // This is an exact, case-sensitive string match on the header name.
                if (name == "kerberos-assessment-id") {
                    try {
                        // For example, 403 or 429 gives a block event, while 400 or 200 gives a
                        // report event.
                        if (response.code in 401..499) {
                            AgentLogger.submit(reportHelper().getKerberosBlockEvent(value))
                        } else {
                            AgentLogger.submit(reportHelper().getKerberosReportEvent(value))
                        }
                    } catch (e: Exception) {
                        Log.e("Kerberos", "Could not log issue")
                    }
                }
            }
        }
    }

    private fun debugLog(msg: String) {
        // Logs at error level, but only when remote debug is on.
        if (remoteConfig.debug) {
            Log.e("AccessTokenInterceptor", msg)
        }
    }

    /**
     * Builds the helper on first use and reuses it afterwards.
     */
    private fun reportHelper(): ReportingHelper {
        if (reportingHelper == null) {
            reportingHelper = ReportingHelper(remoteConfig)
        }
        return reportingHelper!!
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        debugLog("Intercepted Request")
        // The chain must be a RealInterceptorChain, otherwise this cast throws.
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        // A missing token becomes "", so the empty check below covers both null and empty.
        var accessToken  = remoteConfig.sharedPreference.getStringAccessToken() ?: ""
        // A stored token that starts with "<" is cleared in preferences and locally, which sends
        // this call down the anonymous-token path below.
        if (accessToken.isNotEmpty() && accessToken.startsWith("<")) {
            debugLog("Broken token, resetting")
            remoteConfig.sharedPreference.setAccessToken("")
            accessToken = ""
        }
        // This one builder is reused for the retries, so the headers added below carry over, and
        // only Authorization is swapped on a retry.
        val requestBuilder = request.newBuilder()
        debugLog("Encoded path is: ${request.url.encodedPath}")

        // This request does not need a token since it is where we get the token
        if (request.url.encodedPath == "/android/social/oauth/token" ||
            request.url.encodedPath == "/android/member/oauth/token" ||
            request.url.encodedPath == "/android/refresh/oauth/token" ||
            request.url.encodedPath == "/android/anonymous/oauth/token" ||
            request.url.encodedPath == "/api/v2/mobilevalidation/android/challenge" ||
            request.url.encodedPath == "/api/v2/mobilevalidation/android/challenge/verification" ||
            request.url.encodedPath == "/api/v1/captcha/verification" ||
            (request.url.encodedPath.contains("/content/") && !request.url.encodedPath.contains("/content/configuration") && !request.url.encodedPath.contains("/content/localizations"))
        ) {
            // For example, "/api/v1/content/home" takes this path, while
            // "/api/v1/content/configuration" does not; these calls get only an Authorization
            // header, possibly with an empty token, and no retry or status rewriting.
            debugLog("Url to fetch token, do not fetch, just keep going")
            requestBuilder.addHeader("Authorization","Bearer ${remoteConfig.sharedPreference.getAccessToken().access_token}")
            val response = chain.proceed(requestBuilder.build())

            //Checking Kerberos
            checkResponse(response)

            return response
        }

        debugLog("Normal call, check token")
        // Check if we have a token, and then inject it
        if (accessToken.isEmpty()) {
            debugLog("No token exist fetch new")
            // With no stored token, an integrity token is fetched first and then exchanged for an
            // anonymous token.
            val tokenResponse = integrityManagerV3.generateToken(captchaDebugMode)
            debugLog("Token fetched")
            if (authManager.generateAnonymousToken(tokenResponse).responseCode != AuthHelperV3.OAUTH_RESPONSE.SUCCESS) {
                debugLog("Failed token, proceed to block")
                // On failure the untouched original request is sent, with no Authorization or
                // client headers.
                val responseToSend = chain.proceed(request)

                //Checking Kerberos
                checkResponse(responseToSend)

                return responseToSend
            }
            // The token is read again so that the 401/403 comparison below uses the newly stored
            // value.
            accessToken = remoteConfig.sharedPreference.getStringAccessToken() ?: ""
        }


        // Add the required headers before sending request
        debugLog("Token fetched, do call with token")
        val deviceId = remoteConfig.sharedPreference.getDeviceId()
        // header() replaces any same-named header from the original request, and a missing device
        // id is sent as "".
        requestBuilder.header("device-id", deviceId ?: "")
        requestBuilder.header("platform", "android")
        requestBuilder.header("user-agent", remoteConfig.userAgent)
        requestBuilder.header("app-version", remoteConfig.appVersion)
        // The user counts as a member when the stored token has a non-empty personId.
        val isMember = remoteConfig.sharedPreference.getAccessToken().personId.isNotEmpty()

        // Add login-type informating, so backend knows if this call is made by authenticated user
        // or anonymous user
        requestBuilder.header("login-type", if (isMember) { "member" } else { "anonymous" })

        // If this is a logged in user, add the username hash information
        if (isMember) {
            requestBuilder.header("username-hash", remoteConfig.sharedPreference.getUserName().hashUsername())
        }

        // Add authorisation
        requestBuilder.addHeader(
            "Authorization",
            "Bearer ${remoteConfig.sharedPreference.getAccessToken().access_token}"
        )

        // Add any extra headers
        extraHeaders?.let {
            // Extra headers are added after the standard ones with addHeader, so a key that is
            // already present ends up sent with both values.
            for ((key, value) in it) {
                requestBuilder.addHeader(key, value)
            }
        }

        val newRequest = requestBuilder.build()
        val response = chain.proceed(newRequest)

        //Checking Kerberos
        checkResponse(response)

        debugLog("Request done, check for errors and retry if necessary")
        return when (response.code) {
            // Invalid or blocked token, a new token may be needed
            403, 401 -> {
                debugLog("Blocked request, handle accordingly")
                // string() consumes the body, so every rebuilt response below reuses responseData
                // instead of the original body.
                val responseData = response.body?.string()
                if (responseData != null) {
                    Log.d("Interceptor", responseData)
                    // A body containing px_error is returned as a 200 JSON response without any
                    // token refresh, and the original headers are not copied.
                    if(responseData.contains("px_error")){
                        val responseToSend = Response.Builder()
                        responseToSend.code(200)
                        responseToSend.protocol(response.protocol)
                        responseToSend.message(response.message)
                        responseToSend.body(responseData.toResponseBody("application/json".toMediaTypeOrNull()))
                        responseToSend.request((chain as RealInterceptorChain).request())
                        return responseToSend.build()
                    }
                }
                // Check if we have a new token on the shared prefences that is not the same as the request
                // meaning there has been a token refresh during the request
                synchronized(this) {
                    // The lock is on this interceptor instance, so concurrent 401/403s refresh one
                    // at a time, and a thread that waited finds a changed token and only retries.
                    val newAccessToken  = remoteConfig.sharedPreference.getStringAccessToken()

                    debugLog("Encountered 401/403, comparing tokens")
                    // A null stored token never equals the local string, so that case also takes
                    // the retry-only branch below.
                    if (newAccessToken == accessToken) {
                        debugLog("Comparing tokens, they were the same")
                        // If a refresh token exists, the refresh grant is used; otherwise a new
                        // anonymous token is requested.
                        val oauthResponse = if (remoteConfig.sharedPreference.getAccessToken().refresh_token.isNotEmpty()) {
                            val tokenRefreshIntegrity = integrityManagerV3.generateToken(captchaDebugMode)
                            authManager.refreshToken(tokenRefreshIntegrity)
                        } else {
                            val tokenResponse =
                                integrityManagerV3.generateToken(
                                    captchaDebugMode
                                )
                            authManager.generateAnonymousToken(tokenResponse)
                        }
                        if (oauthResponse.responseCode != AuthHelperV3.OAUTH_RESPONSE.SUCCESS) {
                            // Then store the access token so that it is blank, and try again next page load
                            remoteConfig.sharedPreference.setAccessToken("")

                            // Send the response with the blocked status code, or 600 for other failures
                            val responseToSend = Response.Builder()
                            // For example, BLOCKED gives IntegrityHelpersV3.BLOCKED_BY_INTEGRITY,
                            // while FAIL or WRONG_PASSWORD gives 600; the cleared token makes the
                            // next call fetch a fresh anonymous token.
                            responseToSend.code(if (oauthResponse.responseCode == AuthHelperV3.OAUTH_RESPONSE.BLOCKED) IntegrityHelpersV3.BLOCKED_BY_INTEGRITY else 600)
                            responseToSend.protocol(response.protocol)
                            responseToSend.message(response.message)
                            // The body is rebuilt from the string read earlier, with the original
                            // content type, and is null when the original response had none.
                            responseToSend.body(responseData?.toResponseBody(response.body?.contentType()))
                            // The rebuilt response points at the original request from the chain,
                            // not at the request that was sent with headers.
                            responseToSend.request((chain as RealInterceptorChain).request())

                            responseToSend.build()
                        } else {
                            // header() replaces the Authorization value added with addHeader
                            // earlier, so the retry carries only the refreshed token.
                            requestBuilder.header(
                                "Authorization",
                                "Bearer ${remoteConfig.sharedPreference.getAccessToken().access_token}"
                            )
                            val retryResponse = chain.proceed(requestBuilder.build())
                            checkResponse(retryResponse)
                            // The retry's status is not examined again, so a second 401 is
                            // returned as it is.
                            retryResponse
                        }
                    }
                    // Tokens have changed since request was started, so just send the new token in the response
                    else {
                        // Build the request to inject new token and try again
                        requestBuilder.header(
                            "Authorization",
                            "Bearer ${remoteConfig.sharedPreference.getAccessToken().access_token}"
                        )
                        val retryResponse = chain.proceed(requestBuilder.build())
                        checkResponse(retryResponse)
                        retryResponse
                    }
                }
            }
            // The Location header is not followed here: the body and message are returned as a
            // 200, and the original headers are not copied.
            307, 308 -> {
                val responseToSend = Response.Builder()
                responseToSend.code(200)
                responseToSend.protocol(response.protocol)
                responseToSend.message(response.message)
                responseToSend.body(response.body)
                responseToSend.request((chain as RealInterceptorChain).request())
                responseToSend.build()
            }
            // Handled the same way as 307/308.
            300, 301, 302, 303 -> {
                val responseToSend = Response.Builder()
                responseToSend.code(200)
                responseToSend.protocol(response.protocol)
                responseToSend.message(response.message)
                responseToSend.body(response.body)
                responseToSend.request((chain as RealInterceptorChain).request())
                responseToSend.build()
            }
            // Cleanly return the original response
            else -> response
        }
    }

    /**
     * Must run before the first intercept that needs a token, since authManager is lateinit.
     */
    fun provideAuthManager(authManager: AuthManagerV3) {
        this.authManager = authManager
    }

    /**
     * Must run before the first intercept that needs a token, since integrityManagerV3 is
     * lateinit.
     */
    fun provideIntegrityManager(integrityManagerV3: IntegrityManagerV3) {
        this.integrityManagerV3 = integrityManagerV3
    }
}
