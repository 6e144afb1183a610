/*
 * Holds the shared pieces of a device integrity check: numeric codes for local failures, lists
 * that sort Play Integrity error codes, lookups that turn Play and backend codes into readable
 * text, and the JSON shapes of the challenge, token, captcha and verify calls. A challenge is
 * requested with IntegrityChallengeRequestV3 and comes back in the "data" key of
 * IntegrityChallengeResponseV3. The token then goes out in VerifyTokenRequestV3, and its reply is
 * parsed into VerifyTokenResponseV3 by parseResponseV3. shouldBlock reads that reply, and a nested
 * error can be turned into a BaseError.
 */
package com.pritarel.tma.base.data.remote.accesstoken

import android.util.Base64

import com.google.gson.Gson
import com.pritarel.tma.base.models.BaseError

import com.google.gson.annotations.SerializedName
import okhttp3.ResponseBody

class IntegrityHelpersV3 {
    companion object {
        // custom error codes
        val NO_NETWORK: Int = 1501
        val INSTALL_PLAY_SERVICES: Int = 1502
        val INSTALL_PLAY_STORE: Int = 1503
        val INSTALL_OR_UPDATE_PLAY_SERVICES: Int = 1504
        val INSTALL_OR_UPDATE_PLAY_STORE: Int = 1505
        val UPDATE_PLAY_SERVICES: Int = 1506
        val UPDATE_PLAY_STORE: Int = 1507
        val LOG_IN_TO_PLAY_STORE: Int = 1508
        val CAPTCHA_FALLBACK: Int = 1234
        val BLOCKED_BY_INTEGRITY: Int = 999

        /**
         * Codes -12 and -100 are also in captchaFallbackErrors, so for those two codes the order
         * in which a caller checks the lists decides the path.
         */
        val retryableErrorCodes = arrayListOf(
            -3,     // NETWORK_ERROR
            -12,    // GOOGLE_SERVER_UNAVAILABLE
            -17,
            -18,
            -100,   // INTERNAL_ERROR
            -102
        )

        /**
         * Membership is tested by value, so only these exact negative codes count as captcha
         * fallback cases.
         */
        val captchaFallbackErrors = arrayListOf(
            -1,     // API_NOT_AVAILABLE
            -2,     // PLAY_STORE_NOT_FOUND
            -4,     // PLAY_STORE_ACCOUNT_NOT_FOUND
            -6,     // PLAY_SERVICES_NOT_FOUND
            -9,     // CANNOT_BIND_TO_SERVICE
            -12,    // GOOGLE_SERVER_UNAVAILABLE
            -14,    // PLAY_STORE_VERSION_OUTDATED
            -15,    // PLAY_SERVICES_VERSION_OUTDATED
            -100    // INTERNAL_ERROR
        )

        /**
         * Base64 encode a String (URL-safe, no padding, no line breaks)
         */
        fun encodeValue(str: String): String {
            // The flags are OR-ed into one mask: URL_SAFE swaps '+' and '/' for '-' and '_', and
            // NO_PADDING drops trailing '='. For example, "ab" encodes to "YWI" rather than
            // "YWI=".
            val encodedBytes = Base64.encode(str.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
            // Base64 output is pure ASCII, so decoding its bytes as UTF-8 gives back the exact
            // characters.
            return String(encodedBytes, charset("UTF-8"))
        }

        /**
         * Every code not listed, including -17, -18 and -102 from retryableErrorCodes, falls
         * through to "UNKNOWN_ERROR".
         */
        fun nameForPlayErrorCodeV3(code: Int): String {
            return when (code) {
                0 -> "NO_ERROR"
                -1 -> "API_NOT_AVAILABLE"
                -2 -> "PLAY_STORE_NOT_FOUND"
                -3 -> "NETWORK_ERROR"
                -4 -> "PLAY_STORE_ACCOUNT_NOT_FOUND"
                -5 -> "APP_NOT_INSTALLED"
                -6 -> "PLAY_SERVICES_NOT_FOUND"
                -7 -> "APP_UID_MISMATCH"
                -8 -> "TOO_MANY_REQUESTS"
                -9 -> "CANNOT_BIND_TO_SERVICE"
                -10 -> "NONCE_TOO_SHORT"
                -11 -> "NONCE_TOO_LONG"
                -12 -> "GOOGLE_SERVER_UNAVAILABLE"
                -13 -> "NONCE_IS_NOT_BASE64"
                -14 -> "PLAY_STORE_VERSION_OUTDATED"
                -15 -> "PLAY_SERVICES_VERSION_OUTDATED"
                -16 -> "CLOUD_PROJECT_NUMBER_IS_INVALID"
                -100 -> "INTERNAL_ERROR"
                else -> {
                    "UNKNOWN_ERROR"
                }
            }
        }

        /**
         * Only 10100 to 10106 and 10199 have messages, and any other backend code returns
         * "UNKNOWN_ERROR". That is the same text the Play lookup uses, so the string alone does
         * not show which lookup missed.
         */
        fun nameForIntegrityErrorCodeV3(code: Int): String {
            return when (code) {
                10100 -> {
                    "The device is throttled"
                }
                10101 -> {
                    "The device has not requested a challenge on Redis."
                }
                10102 -> {
                    "The challenge created by Android mismatch with the backend"
                }
                10103 -> {
                    "Challenge has been corrupted or built wrong by Android"
                }
                10104 -> {
                    "The token has expired and needs to be redone by Android."
                }
                10105 -> {
                    "The device is mismatching from the header to the request body"
                }
                10106 -> {
                    "Something has gone wrong, contact Developer."
                }
                10199 -> {
                    "Play Integrity indicated faulty device"
                }
                else -> {
                    "UNKNOWN_ERROR"
                }
            }
        }

        /**
         * body.string() reads and consumes the OkHttp body, so the same body cannot be parsed a
         * second time. Any read or JSON failure is caught and yields null, and Gson also returns
         * null for an empty body.
         */
        fun <T> parseResponseV3(body: ResponseBody, clazz: Class<T>): T? {
            return try {
                Gson().fromJson(body.string(), clazz)
            } catch (e: kotlin.Exception) {
                null
            }
        }

        /**
         * Returns true for a null or empty "data" value and for the literal "CHALLENGE_FAILED".
         * Any other text, for example "abc", returns false.
         */
        fun shouldBlock(integrityToken: VerifyTokenResponseV3): Boolean {
            return integrityToken.oneTimeTokenResponse.isNullOrEmpty() ||
                    integrityToken.oneTimeTokenResponse == "CHALLENGE_FAILED"
        }

        enum class CHALLENGE_OUTCOMES {
            CHALLENGE_BLOCKED,
            CHALLENGE_FAILED,
        }

        enum class TOKEN_OUTCOMES {
            CHALLENGE_BLOCKED,
            CHALLENGE_FAILED,
            BLOCKED,
            CAPTCHA,
            FAILED,
            SUCCESS,
        }


    }

    /**
     * The JSON key "data" fills oneTimeTokenResponse, which shouldBlock inspects. error and
     * useCaptcha have no annotation, so Gson matches them by their field names.
     */
    data class VerifyTokenResponseV3(
        @SerializedName("data") var oneTimeTokenResponse: String? = "",

        var error: VerifyTokenErrorResponseV3? = null,
        var useCaptcha: Boolean = false
    )

    data class VerifyTokenErrorResponseV3(
        var errorOutCome: TOKEN_OUTCOMES? = null,

        @SerializedName("errorCode")
        val errorCode: Int = -1,

        @SerializedName("message")
        val message: String = "",

        @SerializedName("detailedMessage")
        val detailedMessage: String = "",

        @SerializedName("traceId")
        val traceId: String? = "",

        @SerializedName("externalTraceId")
        val externalTraceId: String? = "",

        @SerializedName("errors")
        val errors: List<Any> = emptyList(),

        @SerializedName("errorExtensionFields")
        val errorExtensionFields: Map<String, String> = mutableMapOf(),

        var exception: Exception? = null,
    ) {
        /**
         * Every field is copied across except errorOutCome, which BaseError does not receive.
         */
        fun toBaseError(): BaseError {
            // Gson may leave the non-null fields null, so fall back to empty strings
            return BaseError(
                code = errorCode,
                message = message ?: "",
                detailedMessage = detailedMessage ?: "",
                traceId = traceId,
                externalTraceId = externalTraceId,
                errors = errors,
                errorExtensionFields = errorExtensionFields,
                exception = exception,
            )
        }
    }

    data class VerifyTokenRequestV3(
        @SerializedName("deviceId") var deviceId: String,
        @SerializedName("token") var token: String,
    )

    data class VerifyCaptchaRequestV3(
        @SerializedName("randStr") var randStr: String,
        @SerializedName("ticket") var ticket: String,
        @SerializedName("userIp") var userIp: String
    )

    data class IntegrityChallengeRequestV3(
        @SerializedName("deviceId") val deviceId: String
    )

    /**
     * The challenge string arrives under the JSON key "data", just as the verify reply's token
     * does.
     */
    data class IntegrityChallengeResponseV3(
        @SerializedName("data") var challenge: String? = ""
    )

    /**
     * Here errorCode defaults to 0, which nameForPlayErrorCodeV3 names "NO_ERROR", while
     * VerifyTokenErrorResponseV3 defaults its errorCode to -1.
     */
    data class IntegrityTokenResponseV3(
        var token: String = "",
        var errorCode: Int = 0
    )

    /**
     * Works the same as the companion version, but it can only be called from inside an instance.
     */
    private fun <T> parseResponseV3(body: ResponseBody, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(body.string(), clazz)
        } catch (e: kotlin.Exception) {
            null
        }
    }

}
