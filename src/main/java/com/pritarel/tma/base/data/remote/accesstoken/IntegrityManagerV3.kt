/*
 * Obtains an attestation result for the backend by fetching a challenge from the middleware,
 * asking Google Play Integrity for a token bound to that challenge, and posting the token back for
 * verification. If the caller forces it, or Google's error maps to the captcha fallback, a captcha
 * result is verified instead. generateToken runs these steps in order on the calling thread,
 * blocking on synchronous OkHttp calls and CountDownLatch waits, so callers need a background
 * thread. Failures are reported through ReportingHelper and mostly come back as responses with an
 * empty token. Some failures are also stored on remoteConfig (tokenException) and shared
 * preferences (the integrity token).
 */
package com.pritarel.tma.base.data.remote.accesstoken

import android.content.Context
import android.util.Log


import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.GsonBuilder
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.ReportingHelper
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.Companion.CAPTCHA_FALLBACK
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.Companion.encodeValue
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.Companion.parseResponseV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.IntegrityChallengeResponseV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.IntegrityTokenResponseV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.VerifyTokenErrorResponseV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.VerifyTokenRequestV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3.VerifyTokenResponseV3
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaCompletionListener
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaResponse
import com.pritarel.tma.base.models.BaseError

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody


class IntegrityManagerV3 @Inject constructor(
    val context: Context,
    val extraHeaders: Map<String, String>?,
    val remoteConfig: RemoteConfig,
    val okHttpClient: OkHttpClient,
    val captchaAssistant: CaptchaAssistant
) {

    /**
     * Created on first use by reportHelper() and reused after that. Some methods below build a
     * fresh ReportingHelper for each report instead of using this one.
     */
    private var reportingHelper: ReportingHelper? = null

    /**
     * Writes at error level, and only when remoteConfig.debug is set.
     */
    private fun debugLog(message: String) {
        if (remoteConfig.debug) {
            Log.e("IntegrityManager", message)
        }
    }
    private fun reportHelper(): ReportingHelper {
        if(reportingHelper == null) reportingHelper = ReportingHelper(remoteConfig)
        return reportingHelper!!
    }
    /**
     * Posts the device id and parses the challenge. A successful call with no body gives null. A
     * 403 is reported and turned into a response built from "CHALLENGE_BLOCKED", not null. Any
     * other failure is retried once, and only the second failure is reported, ending in null. For
     * example, 500 then 500 gives one report and null; 500 then 200 gives the parsed challenge and
     * no report.
     */
    private fun retrieveChallengeFromMiddleware(isRetry: Boolean = false): IntegrityChallengeResponseV3? {
        // A missing device id is sent as an empty string, both here and in the device-id header.
        val requestObj = IntegrityHelpersV3.IntegrityChallengeRequestV3(remoteConfig.sharedPreference.getDeviceId() ?: "")

        val requestBuilder = Request.Builder()
        requestBuilder.url("${remoteConfig.apiUrl}api/v2/mobilevalidation/android/challenge")
        requestBuilder.addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
        requestBuilder.addHeader("user-agent", remoteConfig.userAgent)
        requestBuilder.addHeader("platform", "Android")
        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.addHeader("app-version", remoteConfig.appVersion)

        val gson = GsonBuilder().create()
        val json = gson.toJson(requestObj)
        requestBuilder.post(json.toRequestBody())

        val request = requestBuilder.build()
        val call = okHttpClient.newCall(request)
        // Synchronous execute wrapped for performance tracing; a transport failure is thrown to
        // the caller rather than turned into a null result.
        val result = FirebasePerfOkHttpClient.execute(call)

        return if (result.isSuccessful) {
            result.body?.let {
                parseResponseV3(it, IntegrityChallengeResponseV3::class.java)
            }
        } else {
            val code = result.code
            // A 403 is treated as final and is not retried.
            if (code == 403) {
                ReportingHelper(remoteConfig).reportIntegrityChallengeFailedV3(remoteConfig, true)
                result.close()
                return IntegrityChallengeResponseV3("CHALLENGE_BLOCKED")
            }
            // The error body is parsed before the retry check, so its content is read even when
            // the retry is about to happen.
            val responseError = result.body?.let { parseResponseV3(it, BaseError::class.java) }
            if (!isRetry) {
                return retrieveChallengeFromMiddleware(true)
            }
            if (responseError != null) {
                ReportingHelper(remoteConfig).reportMiddlewareError(remoteConfig, code, responseError, "api/v2/mobilevalidation/android/challenge" )

                return null
            } else {
                ReportingHelper(remoteConfig).reportGenericError(remoteConfig, result.code, -1, result.message, "", null, "api/v2/mobilevalidation/android/challenge" )
                return null
            }
        }
    }

    /**
     * Requests a Play Integrity token whose nonce is the encoded challenge, or the encoded empty
     * string when no challenge came back. The listeners set the local flags, and the latch makes
     * this method wait for them before the flags are read. It makes at most two Google requests: a
     * retryable error code on the first attempt triggers one recursive call with isRetry = true.
     */
    private fun retrieveTokenFromGoogle(
        challenge: String?,
        isRetry: Boolean = false
    ): IntegrityTokenResponseV3 {

        // These three are written inside the task listeners and read only after latch.await()
        // returns.
        var errorCode = 0
        var retry = false
        var reportCaptchaFallback = false

        val integrityNonce = encodeValue(challenge ?: "")
        val manager: IntegrityManager = IntegrityManagerFactory.create(context)
        var integrityTokenResponse = ""
        // Count of one, released only by the completion listener, which runs whether the task
        // succeeded or failed.
        val latch = CountDownLatch(1)
        val integrityTokenResponseTask = manager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(integrityNonce)
                .setCloudProjectNumber(remoteConfig.cloudProjectNumber)
                .build()
        )

        integrityTokenResponseTask.addOnCompleteListener {
            if(it.isSuccessful){
                debugLog("Google Token Retrieved Success")
                // The token is also saved in shared preferences, so the last successful token
                // outlives this call.
                integrityTokenResponse = (it.result as IntegrityTokenResponse).token()
                remoteConfig.sharedPreference.setIntegrityToken(integrityTokenResponse)
            }
            else if(it.exception != null && it.exception is IntegrityServiceException){
                debugLog("Google Token Retrieved SuccessWException")
                val apiException = it.exception as IntegrityServiceException
                errorCode = apiException.errorCode
                // Retry wins over captcha fallback on the first attempt. On the retry the same
                // code skips this branch and reaches the fallback check. For example, a retryable
                // code that is also in captchaFallbackErrors first causes a retry, then sets
                // reportCaptchaFallback.
                if(!isRetry&&IntegrityHelpersV3.retryableErrorCodes.contains(errorCode)) {
                    retry = true
                } else {
                    if(remoteConfig.allowCaptchaFallback && IntegrityHelpersV3.captchaFallbackErrors.contains(errorCode)){
                        reportCaptchaFallback = true
                    }
                }
            }
            latch.countDown()
        }

        // Handles reporting for failures, while the completion listener sets the flags and
        // releases the latch. When the retry branch matches, nothing is reported, so only the
        // final attempt's error reaches ReportingHelper.
        integrityTokenResponseTask.addOnFailureListener {
            if (it is IntegrityServiceException) {
                errorCode = it.errorCode
                when {
                    !isRetry && IntegrityHelpersV3.retryableErrorCodes.contains(errorCode) -> {
                        retry = true
                    }

                    remoteConfig.allowCaptchaFallback &&
                            IntegrityHelpersV3.captchaFallbackErrors.contains(errorCode) -> {
                        ReportingHelper(
                            remoteConfig
                        ).reportIntegrityTokenNotRetrievedV3(
                            it,
                            errorCode,
                            true
                        )
                        reportCaptchaFallback = true
                    }

                    else -> {
                        ReportingHelper(
                            remoteConfig
                        ).reportIntegrityTokenNotRetrievedV3(
                            it,
                            errorCode
                        )
                        // Failures that are neither retried nor sent to captcha are kept on
                        // remoteConfig for other code to inspect.
                        remoteConfig.tokenException = it
                    }
                }
            } else {
                ReportingHelper(remoteConfig).reportIntegrityTokenNotRetrievedV3(it)
                remoteConfig.tokenException = it
            }
        }

        // Block until the completion listener has run
        latch.await()
        // Passes the same challenge again; the nonce is recomputed from it in the recursive call.
        if (retry) {
            return retrieveTokenFromGoogle(challenge,true)
        } else {
            // On failure the token is the empty string. When fallback was flagged, the Google
            // error code is replaced by CAPTCHA_FALLBACK, which is the value generateToken checks.
            return IntegrityTokenResponseV3(token = integrityTokenResponse, errorCode = if(reportCaptchaFallback) CAPTCHA_FALLBACK else errorCode)
        }
    }

    /**
     * Posts the captcha randStr and ticket together with a local IP address. A null
     * captchaResponse sends empty strings. On success it returns the parsed body, or
     * VerifyTokenResponseV3("") when the body is missing or unparsable. On failure it returns an
     * empty token carrying the parsed error body, and makes no retry.
     */
    private fun verifyCaptchaInMiddleware(captchaResponse: CaptchaResponse?) : VerifyTokenResponseV3 {
        val requestObj = IntegrityHelpersV3.VerifyCaptchaRequestV3(captchaResponse?.randStr ?: "", captchaResponse?.ticket ?: "", getMobileIPAddress())

        val requestBuilder = Request.Builder()
        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.url("${remoteConfig.apiUrl}api/v1/captcha/verification")
        requestBuilder.addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
        requestBuilder.addHeader("platform", "android")
        requestBuilder.addHeader("user-agent", remoteConfig.userAgent)
        requestBuilder.addHeader("app-version", remoteConfig.appVersion)

        val gson = GsonBuilder().create()
        val json = gson.toJson(requestObj)
        requestBuilder.post(json.toRequestBody())

        val request = requestBuilder.build()
        val call = okHttpClient.newCall(request)
        val result = FirebasePerfOkHttpClient.execute(call)
        var responseError: BaseError? = null
        // The error body is parsed only for failed calls that have a body, so on success the body
        // is read just once, below.
        var captchaResponseError = if(!result.isSuccessful && result.body!= null) result.body?.let {
            parseResponseV3(
                it,
                VerifyTokenErrorResponseV3::class.java
            )
        } else {
            null
        }

        return if (result.isSuccessful) {
            result.body?.let {
                parseResponseV3(it, VerifyTokenResponseV3::class.java) ?: VerifyTokenResponseV3("")
            }?: VerifyTokenResponseV3("")
        } else {
            val code = result.code

            // A 403 is reported as a captcha block. A parsable error is reported as a middleware
            // error. Anything else is reported as a generic HTTP error. All three branches return
            // the same shape.
            if (code == 403) {
                reportHelper().reportCaptchaBlockEventV3(captchaResponseError)
                return VerifyTokenResponseV3("", captchaResponseError)
            } else if (captchaResponseError?.toBaseError() != null){
                responseError = captchaResponseError?.toBaseError()
                reportHelper().reportMiddlewareError(remoteConfig, code, responseError!!, "api/v1/captcha/verification")

                return VerifyTokenResponseV3("", captchaResponseError)
            } else {
                reportHelper().reportGenericError(remoteConfig, result.code, -1, result.message, "", null, "api/v1/captcha/verification")
            }
            return VerifyTokenResponseV3("", captchaResponseError)
        }
    }


    /**
     * Same request and response handling as verifyCaptchaInMiddleware, but it sends the device id
     * with the Play Integrity token and reports a 403 as an integrity block. The token may be
     * empty when Google failed, and it is still sent.
     */
    private fun verifyTokenInMiddleware(
        token: IntegrityTokenResponseV3
    ): VerifyTokenResponseV3 {
        val requestobj = VerifyTokenRequestV3(
            remoteConfig.sharedPreference.getDeviceId() ?: "",
            token.token
        )
        val requestBuilder = Request.Builder()
        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.url("${remoteConfig.apiUrl}api/v2/mobilevalidation/android/challenge/verification")
        requestBuilder.addHeader("device-id", remoteConfig.sharedPreference.getDeviceId() ?: "")
        requestBuilder.addHeader("platform", "android")
        requestBuilder.addHeader("user-agent", remoteConfig.userAgent)
        requestBuilder.addHeader("app-version", remoteConfig.appVersion)
        val gson = GsonBuilder().create()
        val json = gson.toJson(requestobj)
        requestBuilder.post(json.toRequestBody())
        val request = requestBuilder.build()
        val call = okHttpClient.newCall(request)
        val result = FirebasePerfOkHttpClient.execute(call)
        var responseError: BaseError? = null

        val verifyTokenResponse = if(!result.isSuccessful && result.body!= null) result.body?.let {
            parseResponseV3(
                it,
                VerifyTokenErrorResponseV3::class.java
            )
        } else {
            null
        }
        val verifyResponse =  if (result.isSuccessful) {
            result.body?.let {
                parseResponseV3(it, VerifyTokenResponseV3::class.java) ?: VerifyTokenResponseV3("")
            }?: VerifyTokenResponseV3("")
        } else {
            val code = result.code

            if (code == 403) {
                reportHelper().reportIntegrityBlockEventV3(verifyTokenResponse)
                return VerifyTokenResponseV3("", verifyTokenResponse)
            } else if (verifyTokenResponse?.toBaseError() != null){
                responseError = verifyTokenResponse?.toBaseError()
                reportHelper().reportMiddlewareError(remoteConfig, code, responseError!!, "api/v2/mobilevalidation/android/challenge/verification" )

                return VerifyTokenResponseV3("", verifyTokenResponse)
            } else {
                reportHelper().reportGenericError(remoteConfig, result.code, -1, result.message, "", null, "api/v2/mobilevalidation/android/challenge/verification" )
            }
            return VerifyTokenResponseV3("", verifyTokenResponse)
        }
        return verifyResponse
    }

    /**
     * Entry point. When Play Integrity is disabled it returns a default response without any
     * network call. Otherwise the challenge and Google token are always fetched first, even when
     * shouldFallback is true. Exactly one of the captcha or token verifications follows.
     */
    fun generateToken(shouldFallback: Boolean = false): VerifyTokenResponseV3 {
        if (!remoteConfig.usePlayIntegrity) { return VerifyTokenResponseV3() }

        debugLog("Attempting challenge")
        // A null challenge response is not treated as an error here. The Google request then uses
        // a nonce encoded from the empty string.
        val challengeResponse = retrieveChallengeFromMiddleware()
        debugLog("Challenge complete: $challengeResponse")

        debugLog("Attempting retrieval from Google")
        val integrityTokenResponse = retrieveTokenFromGoogle(challengeResponse?.challenge, false)
        debugLog("Retrieval complete: $integrityTokenResponse")

        var verifyTokenResponse: VerifyTokenResponseV3

        // Fall back to a captcha when forced or when Google asked for it
        if(shouldFallback || (remoteConfig.allowCaptchaFallback && integrityTokenResponse.errorCode == CAPTCHA_FALLBACK)) {
            var captchaResponse: CaptchaResponse? = null
            // await has no timeout, so the thread stays blocked until the captcha UI calls
            // onComplete.
            val latch = CountDownLatch(1)

            captchaAssistant.presentCaptcha(object : CaptchaCompletionListener {
                override fun onComplete(cResponse: CaptchaResponse) {
                    // Written on the listener's thread and read after await, which orders the
                    // write before the read.
                    captchaResponse = cResponse
                    latch.countDown()
                }
            }
            )
            latch.await()
            // On this path the Play Integrity token is not sent for verification.
            return verifyCaptchaInMiddleware(captchaResponse)
        }

        verifyTokenResponse = verifyTokenInMiddleware(integrityTokenResponse)
        return verifyTokenResponse
    }
    fun getMobileIPAddress(): String {
            try{
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())

            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        return addr.hostAddress
                    }
                }
            }
            } catch(e: Exception) { }
        return "0.0.0.0"
    }

    /**
     * Shows the captcha, logs the returned ticket, and blocks the calling thread until onComplete
     * fires. It performs no middleware verification.
     */
    fun testCaptcha() {
        val TAG = "CaptchaTest"

        Log.e(TAG, "triggering captcha")
        val latch = CountDownLatch(1)

        captchaAssistant.presentCaptcha(object : CaptchaCompletionListener {
            override fun onComplete(captchaResponse: CaptchaResponse) {
                Log.e(TAG, "OnComplete, Ticket = ${captchaResponse.ticket}")
                latch.countDown()
            }
        }
        )

        latch.await()
        Log.e(TAG, "Donesignal triggered")
    }

}
