/*
 * Obtains a Play Integrity token for the device in two steps: it asks the backend for a challenge
 * over OkHttp, then builds a nonce from the device id and that challenge and passes it to the Play
 * Integrity API. getIntegrityTokenFromGoogle drives the flow by calling getIntegrityChallenge
 * synchronously. It returns early when a token is already available, the device is blocked or
 * fallback is requested, and otherwise waits on a CountDownLatch for the Play task listeners.
 * Outcomes are carried as TOKEN_OUTCOMES names inside TokenResponse.token, which shouldBlock
 * reads. Side effects go to remoteConfig: the token cached in sharedPreference, observables posted
 * on block or error, and reports through ReportingHelper.
 */
package com.pritarel.tma.base.data.remote

import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.pritarel.tma.base.models.BaseError
import java.sql.Timestamp
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class IntegrityHelpers {

    /**
     * Everything lives in the companion, so callers use these helpers and constants without an
     * instance of IntegrityHelpers.
     */
    companion object {
        /**
         * These names are placed in TokenResponse.token instead of a real token, so a caller must
         * compare the token against them before sending it anywhere as a token.
         */
        enum class TOKEN_OUTCOMES {
            FALLBACK,
            CHALLENGE_BLOCKED,
            CHALLENGE_FAILED,
        }

        /**
         * Carried by OauthResponse.responseCode.
         */
        enum class OAUTH_RESPONSE_CODE {
            SUCCESS,
            BLOCKED,
            FAIL,
            FALLBACK,
            RADWARE
        }

        val NO_NETWORK = 1501
        val INSTALL_PLAY_SERVICES = 1502
        val INSTALL_PLAY_STORE = 1503
        val INSTALL_OR_UPDATE_PLAY_SERVICES = 1504
        val INSTALL_OR_UPDATE_PLAY_STORE = 1505
        val UPDATE_PLAY_SERVICES = 1506
        val UPDATE_PLAY_STORE = 1507
        val LOG_IN_TO_PLAY_STORE = 1508

        /**
         * Produces URL-safe Base64 with no line breaks and no trailing '=' characters. For example
         * "ab" encodes to "YWI" rather than "YWI=".
         */
        private fun encodeValue(value: String): String {
            return String(
                Base64.encode(
                    value.toByteArray(),
                    Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                )
            )
        }

        /**
         * Blocks the calling thread on execute(), and an IOException from the network is not
         * caught here, so it reaches the caller. Returns the parsed challenge on 2xx, a made-up
         * blocked result on 429 or 403, and null on other codes. A 2xx body that fails to parse
         * also yields null, which the caller turns into CHALLENGE_FAILED.
         */
        fun getIntegrityChallenge(
            okHttpClient: OkHttpClient,
            remoteConfig: RemoteConfig
        ): IntegrityChallengeResult? {
            // A missing device id is sent as an empty string, both in the body and in the header,
            // rather than aborting the request.
            val postBody = IntegrityTokenRequestPost(remoteConfig.sharedPreference.deviceId ?: "", "Android")
            Log.e("Post Body", postBody.toString())
            val requestBuilder: Request.Builder = Request.Builder()
            // The path has no leading slash, so apiUrl must end with '/' for the two to join into
            // a valid URL.
            requestBuilder.url(remoteConfig.apiUrl + "api/v1/mobilevalidation/android/challenge")
            requestBuilder.header("device-id", remoteConfig.sharedPreference.deviceId ?: "")
            requestBuilder.header("user-agent", remoteConfig.userAgent)
            requestBuilder.header("platform", "Android")
            requestBuilder.header("Content-Type", "application/json")
            requestBuilder.header("app-version", remoteConfig.appVersion)
            val gson = GsonBuilder().create()
            val bodyJsonObject: String = gson.toJson(postBody)
            // The body is built without a media type, so the Content-Type header set above is what
            // marks it as JSON.
            val body = bodyJsonObject
                .toRequestBody()
            requestBuilder.post(body)
            val request = requestBuilder.build()
            val call: Call = okHttpClient.newCall(request)
            val response = call.execute()
            if(response.isSuccessful) {
                // parseResponse reads the whole body with string(), which also closes the response
                // body.
                val challenge = response.body?.parseResponse(IntegrityChallengeResult::class.java)
                // A throttle flag inside a 200 still returns the challenge. The caller sees
                // isDeviceThrottle and answers CHALLENGE_BLOCKED.
                if (challenge?.isDeviceThrottle == true) {
                    Log.e("Error", "Challenge failed, throttled 200")
                    remoteConfig.blockObservable.postValue(true)
                    ReportingHelper(remoteConfig).reportIntegrityChallengeFailed(remoteConfig, true)
                }
                return challenge
            } else {
                when(response.code) {
                    429, 403 -> {
                        response.close()
                        Log.e("Error", "Challenge failed, throttled code")
                        ReportingHelper(remoteConfig).reportIntegrityChallengeFailed(remoteConfig, true)
                        // Builds a result with isDeviceThrottle = true so that the caller's block
                        // branch fires, as it does for a throttled 200, except that
                        // blockObservable is not posted on this path.
                        return IntegrityChallengeResult(
                            integrityChallenge = TOKEN_OUTCOMES.CHALLENGE_BLOCKED.name,
                            isTokenAvailable = false,
                            throttleExpiration = null,
                            isDeviceThrottle = true,
                            useFallback = null,
                        )
                    }
                    else -> {
                        Log.e("Error", "Challenge failed, generic")
                        // Tries to read a structured BaseError from the error body. If the body is
                        // missing or not that JSON, the generic report with the HTTP status line
                        // is sent instead.
                        val error = response.body?.parseResponse(BaseError::class.java)
                        if (error != null) {
                            ReportingHelper(remoteConfig).reportMiddlewareError(
                                remoteConfig,
                                response.code,
                                error,
                                "api/v1/mobilevalidation/android/challenge"
                            )
                        } else {
                            ReportingHelper(remoteConfig).reportGenericError(remoteConfig, response.code, -1, response.message, "")
                        }
                        return null
                    }
                }
            }
        }

        /**
         * alreadyRetried is passed as true by the recursive call, which caps the flow at one
         * retry. errorCode is non-zero only when the Play request itself failed. Every other
         * outcome returns errorCode 0 with either a real token or an outcome name.
         */
        fun getIntegrityTokenFromGoogle(
            context: Context,
            okHttpClient: OkHttpClient,
            remoteConfig: RemoteConfig,
            alreadyRetried: Boolean = false
        ): TokenResponse {
            val challengeResponse = getIntegrityChallenge(okHttpClient, remoteConfig)
            if(challengeResponse != null) {
                // When the backend reports a token as available, whatever token is cached in
                // sharedPreference is returned without calling Play Integrity. That is the value
                // stored by an earlier success.
                if (challengeResponse.isTokenAvailable) {
                    return TokenResponse(
                        token = remoteConfig.sharedPreference.integrityToken,
                        errorCode = 0
                    )
                } else {
                    // The block check comes before the fallback check, so a result flagged both
                    // throttled and useFallback yields CHALLENGE_BLOCKED.
                    if (challengeResponse.isDeviceThrottle == true || challengeResponse.integrityChallenge == TOKEN_OUTCOMES.CHALLENGE_BLOCKED.name) {
                        return TokenResponse(
                            token = TOKEN_OUTCOMES.CHALLENGE_BLOCKED.name,
                            errorCode = 0
                        )
                    } else if (challengeResponse.useFallback == true) {
                        return TokenResponse(
                            token = TOKEN_OUTCOMES.FALLBACK.name,
                            errorCode = 0
                        )
                    }
                    // Example: device id "d1" and challenge "c9" give "d1/c9", which encodes to
                    // "ZDEvYzk". A null device id is rendered by the string template as the text
                    // "null".
                    val value = "${remoteConfig.sharedPreference.deviceId}/${challengeResponse.integrityChallenge}"
                    val nonce = encodeValue(value)
                    // token, errorCode and shouldRetry are written by the listeners and read only
                    // after latch.await(). The countDown/await pair makes those writes visible to
                    // this thread.
                    var errorCode: Int = 0
                    val integrityManager =
                        IntegrityManagerFactory.create(context)
                    // Count is 1. A successful or cancelled task is released by the complete
                    // listener, and a failed one by the failure listener. A Task only calls
                    // failure listeners on failure, so each outcome counts down once.
                    val latch = CountDownLatch(1)
                    var token = ""
                    var shouldRetry: Boolean = false
                    val integrityTokenResponse: Task<IntegrityTokenResponse> =
                        integrityManager.requestIntegrityToken(
                            IntegrityTokenRequest.builder()
                                .setNonce(nonce)
                                .setCloudProjectNumber(remoteConfig.cloudProjectNumber)
                                .build()
                        )
                    // On failure this listener only records the code and retry flag. Releasing the
                    // latch is left to the failure listener.
                    integrityTokenResponse.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            token = task.result.token()
                            remoteConfig.sharedPreference.integrityToken = token
                        } else {
                            val exception = task.exception
                            if (exception is IntegrityServiceException) {
                                val googleError = exception.errorCode
                                errorCode = googleError
                                // Retry once on network, internal or Google server errors
                                if(!alreadyRetried && (googleError == -3 || googleError == -100 || googleError == -12)) {
                                    shouldRetry = true
                                }
                            }
                        }
                        // A failed task is not released here, so that the failure listener's
                        // reporting and errorCode changes happen before await() returns.
                        if (task.isSuccessful || task.isCanceled) {
                            latch.countDown()
                        }
                    }
                    integrityTokenResponse.addOnFailureListener { exception ->
                        if (exception is IntegrityServiceException) {
                            val googleError = exception.errorCode
                            errorCode = googleError
                            // Same retry rule as in the complete listener: only -3, -100 and -12
                            // on the first attempt.
                            if(!alreadyRetried && (googleError == -3 || googleError == -100 || googleError == -12)) {
                                shouldRetry = true
                            } else {
                                // Non-retryable failures hand -100 to the caller, while the report
                                // keeps the original googleError.
                                errorCode = -100
                                ReportingHelper(remoteConfig).reportIntegrityTokenNotRetrieved(challengeResponse, exception, googleError)
                                remoteConfig.integrityErrorObservable.postValue(true)
                                remoteConfig.tokenException = exception
                                Log.e("Error", "onfailurehappened, error = $googleError, ${exception.message}")
                            }
                        } else {
                            // For an exception that is not an IntegrityServiceException, errorCode
                            // stays 0 and token stays "". The resulting empty token makes
                            // shouldBlock return true.
                            ReportingHelper(remoteConfig).reportIntegrityTokenNotRetrieved(challengeResponse, exception)
                            remoteConfig.integrityErrorObservable.postValue(true)
                            remoteConfig.tokenException = exception
                            Log.e("Error", "onfailurehappened other")
                        }
                        latch.countDown()
                    }
                    // Blocks until a listener counts the latch down. Task listeners
                    // added without an executor run on the main thread, so calling this on the
                    // main thread would never return.
                    latch.await()
                    // The retry starts again from a fresh backend challenge, so it also gets a new
                    // nonce, rather than resending the old one.
                    if (shouldRetry) {
                        return getIntegrityTokenFromGoogle(context, okHttpClient, remoteConfig, true)
                    } else if(challengeResponse.useFallback == true) {
                        return TokenResponse(
                            token = TOKEN_OUTCOMES.FALLBACK.name,
                            errorCode = 0
                        )
                    } else {
                        // On success this carries the Play token with errorCode 0. On a
                        // non-retryable failure it carries an empty token with the recorded
                        // errorCode.
                        return TokenResponse(
                            token = token,
                            errorCode = errorCode
                        )
                    }
                }
            } else {
                // A null challenge, whether from a non-throttle HTTP error or an unparseable 2xx
                // body, becomes CHALLENGE_FAILED, which shouldBlock treats as a block.
                return TokenResponse(
                    token = TOKEN_OUTCOMES.CHALLENGE_FAILED.name,
                    errorCode = 0
                )
            }
        }

        /**
         * Codes in the 10051 to 10099 range. Those listed in nameForIntegrityErrorCode get names
         * there, and the others fall to UNKNOWN_ERROR.
         */
        val playErrorCodes = listOf(
            10051,
            10052,
            10053,
            10054,
            10055,
            10070,
            10071,
            10072,
            10073,
            10074,
            10075,
            10099,
            10051,
            10052,
            10053,
            10054,
            10055,
            10056,
            10057,
            10058,
            10059,
            10060,
            10061,
            10062,
            10090,
        )

        // Maps Play Integrity API error codes to their names
        fun nameForPlayErrorCode(code: Int) : String {
            // Any code not listed, including any positive value, gives UNKNOWN_ERROR. Example: -12
            // gives GOOGLE_SERVER_UNAVAILABLE, one of the three codes that trigger a retry.
            return when(code) {
                -1 -> "PLAY_SERVICES_VERSION_OUTDATED"
                -5 -> "APP_NOT_INSTALLED"
                -7 -> "APP_UID_MISMATCH"
                -9 -> "CANNOT_BIND_TO_SERVICE"
                -16 -> "CLOUD_PROJECT_NUMBER_IS_INVALID"
                -12 -> "GOOGLE_SERVER_UNAVAILABLE"
                -100 -> "INTERNAL_ERROR"
                -3 -> "NETWORK_ERROR"
                -13 -> "NONCE_IS_NOT_BASE64"
                -11 -> "NONCE_TOO_LONG"
                -10 -> "NONCE_TOO_SHORT"
                // 0 is also the errorCode on every TokenResponse that is not a Play failure, so
                // outcomes such as FALLBACK read as NO_ERROR.
                0 -> "NO_ERROR"
                -6 -> "PLAY_SERVICES_NOT_FOUND"
                -15 -> "PLAY_SERVICES_VERSION_OUTDATED"
                -4 -> "PLAY_STORE_ACCOUNT_NOT_FOUND"
                -2 -> "PLAY_STORE_NOT_FOUND"
                -14 -> "PLAY_STORE_VERSION_OUTDATED"
                -8 -> "TOO_MANY_REQUESTS"
                else -> "UNKNOWN_ERROR"

            }
        }

        /**
         * Example: 10071 gives BACKEND_INTEGRITY_DEVICE_IS_THROTTLED, while 10056 from
         * playErrorCodes gives UNKNOWN_ERROR.
         */
        fun nameForIntegrityErrorCode(code: Int) : String {
            return when(code) {
                10073 -> "BACKEND_INTEGRITY_DEVICE_CHALLENGE_MISMATCH"
                10071 -> "BACKEND_INTEGRITY_DEVICE_IS_THROTTLED"
                10072 -> "BACKEND_INTEGRITY_DEVICE_NOT_REGISTERED"
                10070 -> "BACKEND_INTEGRITY_INVALID_NONCE"
                10074 -> "BACKEND_INTEGRITY_INVALID_NONCE_DATA"
                10075 -> "BACKEND_INTEGRITY_TOKEN_IS_VALIDATED"
                10051 -> "INTEGRITY_APP_INVALID"
                10052 -> "INTEGRITY_DEVICE_INVALID"
                10099 -> "INTEGRITY_GENERAL_ERROR"
                10055 -> "INTEGRITY_INVALID_PLAY_INTEGRITY_RESPONSE"
                10053 -> "INTEGRITY_LICENSE_INVALID"
                10054 -> "INTEGRITY_PACKAGE_NAME_INVALID"
                else -> "UNKNOWN_ERROR"
            }
        }

        inline fun <reified T> ResponseBody.parseResponse(clazz: Class<T>): T? {
            return try {
                // Any parse or read exception becomes null, and Gson also returns null for an
                // empty body. Because string() consumes the body, a second call on the same
                // response cannot parse it again.
                Gson().fromJson(string(), clazz)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * True only when okta is false and the token is either empty or CHALLENGE_FAILED. For
         * example CHALLENGE_BLOCKED and FALLBACK return false here, and okta = true never blocks.
         */
        fun shouldBlock(integrityToken: TokenResponse, okta: Boolean = false): Boolean {
            return !okta &&
                    (
                        integrityToken.token.isEmpty() ||
                        integrityToken.token == TOKEN_OUTCOMES.CHALLENGE_FAILED.name
                     )
        }
    }

    /**
     * Pairs the outcome code with an optional error body.
     */
    data class OauthResponse(
        var responseCode: OAUTH_RESPONSE_CODE,
        var error: OauthErrorResponse?=null
    )

    data class OauthErrorResponse(
        var errorCode: Int = 0,
        var errorMessage: String = "",
        val traceId: String? ="",
        var message: String? = "",
        var detailedMessage: String? = "",
    ) {
        /**
         * Null message and detailedMessage become empty strings. traceId is passed through, even
         * when it is null.
         */
        fun toBaseError(): BaseError {
            return BaseError(
                errorCode = errorCode,
                message = message ?: "",
                detailedMessage = detailedMessage ?: "",
                traceId = traceId
            )
        }
    }

    data class LoginRequest(
        @SerializedName("client_id")
        val clientId: String?,
        @SerializedName("client_secret")
        val clientSecret: String? = null,
        @SerializedName("device_id")
        val deviceId: String?,
        @SerializedName("grant_type")
        val grantType: String?,
        @SerializedName("platform")
        val platform: String?,
        @SerializedName("user_agent")
        val userAgent: String?,
        @SerializedName("app_version")
        val appVersion: String?,
        @SerializedName("refresh_token")
        val refreshToken: String? = null,
        @SerializedName("username") val userName: String? = null,
        @SerializedName("password") val password: String? = null,
        @SerializedName("login_type")
        val loginType: String?,
        @SerializedName("type")
        val type: String? = "",
    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use.
     * Keys missing from the JSON then keep these defaults, for example isTokenAvailable stays
     * false.
     */
    data class IntegrityChallengeResult(
        @SerializedName("integrityChallenge") var integrityChallenge: String? = "",
        @SerializedName("isTokenAvailable") var isTokenAvailable: Boolean = false,
        @SerializedName("throttleExpiration") var throttleExpiration: Timestamp? = null,
        @SerializedName("isDeviceThrottle") var isDeviceThrottle: Boolean? = null,
        @SerializedName("useFallback") var useFallback: Boolean? = null,
    )

    /**
     * JSON body of the challenge POST, serialized as deviceUuid and platform.
     */
    data class IntegrityTokenRequestPost(
        @SerializedName("deviceUuid")
        val deviceUUID: String,
        @SerializedName("platform")
        val platform: String = "Android",
    )

    /**
     * token holds either a real integrity token, an empty string, or a TOKEN_OUTCOMES name, and
     * callers tell them apart by comparing against those names.
     */
    data class TokenResponse(
        var token: String = "",
        var errorCode: Int = 0
    )

    /**
     * Sends the integrity token together with the login request in a single JSON object under
     * integrityToken and loginRequest.
     */
    data class IntegrityRequest(
        @SerializedName("integrityToken")
        val integrityToken: String,
        @SerializedName("loginRequest")
        val loginRequest: LoginRequest,
    )

}
