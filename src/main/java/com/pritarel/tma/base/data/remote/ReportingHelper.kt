/*
 * Builds analytics events for API failures, internal errors, integrity and captcha validation
 * failures, and block screens, then either sends them through EvtetraAgent or returns them for the
 * caller to send. Most methods start from getMetaData, which fills shared app, device, timestamp
 * and id attributes, then overwrite or add keys for the specific failure and copy the map into a
 * LinkedHashMap on the payload. reportMiddlewareError and reportGenericError build their own
 * ordered map instead and return the generated event id, so the caller can tie its error to the
 * sent event. Most report methods catch and log send failures, but the block-event methods let
 * exceptions from send reach the caller. The get...Event methods only build payloads and never
 * send them.
 */
package com.pritarel.tma.base.data.remote

import android.util.Log
import app.agent.EventPayload
import com.evtetra.android.agent.EvtetraAgent
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityHelpersV3
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.utils.TMADateUtils
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Date
import java.util.HashMap
import java.util.Random

/**
 * The remoteConfig property is what getMetaData reads; reportMiddlewareError and
 * reportGenericError take their own remoteConfig parameter, which shadows this property inside
 * those two methods.
 */
class ReportingHelper(val remoteConfig: RemoteConfig) {

    companion object {
        /**
         * The alphabet has 62 characters (10 digits, 26 upper-case, 26 lower-case), so an
         * 8-character id has 62^8 possible values; nothing checks ids for duplicates.
         */
        private val AB: String = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        /**
         * A single generator in the companion is shared by every ReportingHelper instance and
         * every caller of generateEventId.
         */
        private val rnd: Random = Random()

        // Random 8-character alphanumeric id
        fun generateEventId(): String {
            val sb = StringBuilder(8)
            // nextInt(AB.length) returns 0 to 61, so each index is valid; for example 10 selects
            // 'A' and 61 selects 'z'.
            for (i in 0 until 8) {
                sb.append(AB[rnd.nextInt(AB.length)])
            }
            return sb.toString()
        }
    }

    /**
     * Reports a backend error carried in a BaseError together with the HTTP status code, and
     * returns the 8-character id written into both the error and the event attributes.
     */
    fun reportMiddlewareError(
        remoteConfig: RemoteConfig,
        code: Int,
        error: BaseError,
        path: String = ""
    ): String {
        val eventId = generateEventId()
        // The id is stored on error before sending, so the caller holds the same id as the
        // reported event even if sending fails.
        error.eventId = eventId
        val payload = EventPayload("app_error")
        // The trace id goes into the payload message as is; it can be null here, while the
        // attribute below falls back to an empty string.
        payload.message = error.traceId
        payload.throwable = error.exception
        // linkedMapOf keeps insertion order, and the LinkedHashMap copy below keeps it too, so
        // attributes reach the payload in the order written here.
        val metaData = linkedMapOf<String, String>()
        metaData["backend_error_code"] = error.errorCode.toString()
        metaData["api_http_response_code"] = code.toString()
        metaData["api_origin"] = remoteConfig.apiUrl
        metaData["api_path"] = path
        // The attribute map holds only non-null strings, so a missing trace id or device id is
        // written as an empty string.
        metaData["api_trace_id_backend"] = error.traceId ?: ""
        metaData["app_version"] = remoteConfig.appVersion
        metaData["device_brand"] = android.os.Build.MANUFACTURER
        metaData["device_id"] = remoteConfig.sharedPreference.deviceId ?: ""
        metaData["device_model"] = android.os.Build.MODEL
        metaData["error_description"] = error.message
        metaData["error_description_detailed"] = error.detailedMessage
        metaData["error_source_type"] = "api"
        // The timestamp is taken when the report is built, not when the error happened.
        metaData["error_timestamp"] =
            TMADateUtils.formatTime(Date().time, TMADateUtils.SERVER_DATE_FORMAT)
        metaData["event_id"] = eventId
        metaData["platform"] = "android"
        metaData["platform_os_version"] = android.os.Build.VERSION.SDK_INT.toString()
        // "error_middleware" sets these events apart from the "error_mobile" category used by
        // reportGenericError and the getMetaData default.
        metaData["error_category"] = "error_middleware"
        payload.attributes = LinkedHashMap(metaData)
        // A send failure is only logged; the id is still returned, and the verbose log after the
        // catch runs whether or not send threw.
        try {
            EvtetraAgent.send(payload)
        } catch (exception: Exception) {
            Log.e("INSTANALOG, FAIL", "Could not send error")
        }
        Log.v("INSTANALOG", "Reported middleware error $eventId")
        return eventId
    }

    /**
     * Reports an error event with full error details
     */
    fun reportGenericError(
        remoteConfig: RemoteConfig,
        code: Int,
        middlewareCode: Int,
        message: String,
        detailedMessage: String,
        error: Throwable? = null,
        path: String = ""
    ): String {
        // Without a BaseError there is no backend data, so the backend error code and trace id are
        // written as empty strings, which keeps the same key set as reportMiddlewareError.
        val eventId = generateEventId()
        val payload = EventPayload("app_error")
        payload.throwable = error
        val metaData = linkedMapOf<String, String>()
        metaData["backend_error_code"] = ""
        metaData["api_http_response_code"] = code.toString()
        metaData["api_origin"] = remoteConfig.apiUrl
        metaData["api_path"] = path
        metaData["api_trace_id_backend"] = ""
        metaData["app_version"] = remoteConfig.appVersion
        metaData["device_brand"] = android.os.Build.MANUFACTURER
        metaData["device_id"] = remoteConfig.sharedPreference.deviceId ?: ""
        metaData["device_model"] = android.os.Build.MODEL
        metaData["error_description"] = message
        metaData["error_description_detailed"] = detailedMessage
        // "internal" marks the error as raised in the app, in contrast to "api" in
        // reportMiddlewareError.
        metaData["error_source_type"] = "internal"
        metaData["error_timestamp"] =
            TMADateUtils.formatTime(Date().time, TMADateUtils.SERVER_DATE_FORMAT)
        metaData["event_id"] = eventId
        metaData["platform"] = "android"
        metaData["platform_os_version"] = android.os.Build.VERSION.SDK_INT.toString()
        metaData["error_category"] = "error_mobile"
        payload.attributes = LinkedHashMap(metaData)
        try {
            EvtetraAgent.send(payload)
        } catch (exception: Exception) {
            Log.e("INSTANALOG, FAIL", "Could not send error")
        }
        Log.v("INSTANALOG", "Reported generic error $eventId")
        return eventId
    }

    /**
     * Reports a failed request for an integrity token from Google Play services, attaching the
     * exception as the payload throwable.
     */
    fun reportIntegrityTokenNotRetrieved(
        res: IntegrityHelpers.IntegrityChallengeResult,
        it: Exception,
        errorCode: Int = 0,
        isCaptcha: Boolean = false
    ) {
        Log.e("INSTANALOG, INT", "logging tokennotretrieved")

        val evtName = "app_error"

        val payload = EventPayload(evtName)
        payload.throwable = it


        // getMetaData returns a new map on each call, so keys added here never leak into another
        // event, and each event gets its own event_id and timestamp.
        val metaData = getMetaData()
        metaData["mobile_validation_failure"] = "vf_integrity_internal_token_generation_failed"
        // With errorCode -2 this reads "Error code: -2 Error description: " followed by whatever
        // IntegrityHelpers.nameForPlayErrorCode returns for -2; the default 0 is used when the
        // caller passes no code.
        metaData["mobile_validation_failure_details"] =
            "Error code: $errorCode Error description: ${IntegrityHelpers.nameForPlayErrorCode(errorCode)}"
        metaData["error_description"] =
            "Could not retrieve token from google play services"
        metaData["error_source_type"] = "internal"
        metaData["mobile_error_code"] = errorCode.toString()
        // This overwrites the "error_mobile" category that getMetaData set.
        metaData["error_category"] = "mobile_validation"
        payload.attributes = LinkedHashMap(metaData)
        try {
            EvtetraAgent.send(payload)
        } catch (exception: Exception) {
            Log.e("INSTANALOG, FAIL", "Could not send error")
        }
    }

    /**
     * Same attributes as reportIntegrityTokenNotRetrieved, except that error codes are named
     * through IntegrityHelpersV3 and a CAPTCHA handling marker is added when isCaptcha is true.
     */
    fun reportIntegrityTokenNotRetrievedV3(
        it: Exception,
        errorCode: Int = 0,
        isCaptcha: Boolean = false
    ) {
        Log.e("INSTANALOG, INT", "logging tokennotretrieved")

        val evtName = "app_error"
        val payload = EventPayload(evtName)
        payload.throwable = it

        val metaData = getMetaData()
        metaData["mobile_validation_failure"] = "vf_integrity_internal_token_generation_failed"
        metaData["mobile_validation_failure_details"] =
            "Error code: $errorCode Error description: ${IntegrityHelpersV3.nameForPlayErrorCodeV3(errorCode)}"
        metaData["error_description"] =
            "Could not retrieve token from google play services"
        metaData["error_source_type"] = "internal"
        metaData["mobile_error_code"] = errorCode.toString()
        // The error_handling key is present only when isCaptcha is true; otherwise the event has
        // no such key at all.
        if(isCaptcha) {
            metaData["error_handling"] = "CAPTCHA"
        }
        metaData["error_category"] = "mobile_validation"
        payload.attributes = LinkedHashMap(metaData)

        try {
            EvtetraAgent.send(payload)
        } catch (exception: Exception) {
            Log.e("INSTANALOG, FAIL", "Could not send error")
        }
    }

    /**
     * Reports that the integrity challenge could not be fetched from the middleware; the throttled
     * flag only selects the details string.
     */
    fun reportIntegrityChallengeFailed(
        remoteConfig: RemoteConfig,
        throttled: Boolean,
        isCaptcha: Boolean = false
    ) {
        Log.e("INSTANALOG, INT", "logging challengefailed")

        val evtName = "app_error"
        val payload = EventPayload(evtName)
        val metaData = getMetaData()

        metaData["mobile_validation_failure"] = "vf_integrity_challenge_failed"
        metaData["mobile_validation_failure_details"] =
            if (throttled) "CHALLENGE_FAILED_THROTTLED" else "CHALLENGE_FAILED"
        metaData["error_description"] =
            "Could not retrieve the challenge from middleware"
        metaData["error_source_type"] = "api"
        metaData["error_category"] = "mobile_validation"

        payload.attributes = LinkedHashMap(metaData)

        try {
            EvtetraAgent.send(payload)
        } catch (exception: Exception) {
            Log.e("INSTANALOG, FAIL", "Could not send error")
        }
    }

    /**
     * Builds and sends exactly the same attributes as reportIntegrityChallengeFailed.
     */
    fun reportIntegrityChallengeFailedV3(
        remoteConfig: RemoteConfig,
        throttled: Boolean,
        isCaptcha: Boolean = false
    ) {
        Log.e("INSTANALOG, INT", "logging challengefailed")

        val evtName = "app_error"
        val payload = EventPayload(evtName)
        val metaData = getMetaData()

        metaData["mobile_validation_failure"] = "vf_integrity_challenge_failed"
        metaData["mobile_validation_failure_details"] =
            if (throttled) "CHALLENGE_FAILED_THROTTLED" else "CHALLENGE_FAILED"
        metaData["error_description"] =
            "Could not retrieve the challenge from middleware"
        metaData["error_source_type"] = "api"
        metaData["error_category"] = "mobile_validation"

        payload.attributes = LinkedHashMap(metaData)

        try {
            EvtetraAgent.send(payload)
        } catch (exception: Exception) {
            Log.e("INSTANALOG, FAIL", "Could not send error")
        }
    }

    /**
     * Reports a token that the backend rejected, taking the code and trace id from the OAuth error
     * response when one is given.
     */
    fun reportIntegrityBlockEvent(response: IntegrityHelpers.OauthErrorResponse?, isCaptcha: Boolean = false) {

        Log.e("INSTANALOG, INT", "logging integrityBlock")

        val evtName = "app_error"

        val payload = EventPayload(evtName)


        val metaData = getMetaData()
        // A null response or a null error code both become 0, so the attribute reads "0" and the
        // name lookup below is asked for code 0.
        metaData["backend_error_code"] = (response?.errorCode?: 0).toString()
        metaData["mobile_validation_failure"] = "vf_integrity_validation_failed"
        metaData["mobile_validation_failure_details"] =
            "Error code: ${response?.errorCode?: 0} Error description: ${IntegrityHelpers.nameForIntegrityErrorCode(response?.errorCode?: 0)}"
        metaData["error_description"] =
            "Token retrieved was invalid, bot or faulty device"
        metaData["error_source_type"] = "api"
        metaData["api_trace_id_backend"] = response?.traceId ?: ""
        metaData["error_category"] = "mobile_validation"

        payload.attributes = LinkedHashMap(metaData)

        // This send is not in a try block, so an exception from EvtetraAgent reaches the caller.
        EvtetraAgent.send(payload)
    }

    /**
     * Same as reportIntegrityBlockEvent but for the V3 response type and code names; send is
     * likewise outside a try block, so its exceptions reach the caller.
     */
    fun reportIntegrityBlockEventV3(response: IntegrityHelpersV3.VerifyTokenErrorResponseV3?, isCaptcha: Boolean = false) {

        Log.e("INSTANALOG, INT", "logging integrityBlock")

        val evtName = "app_error"
        val payload = EventPayload(evtName)

        val metaData = getMetaData()
        metaData["backend_error_code"] = (response?.errorCode?: 0).toString()
        metaData["mobile_validation_failure"] = "vf_integrity_validation_failed"
        metaData["mobile_validation_failure_details"] =
            "Error code: ${response?.errorCode?: 0} Error description: ${IntegrityHelpersV3.nameForIntegrityErrorCodeV3(response?.errorCode?: 0)}"
        metaData["error_description"] =
            "Token retrived was invalid, bot or faulty device"
        metaData["error_source_type"] = "api"
        metaData["api_trace_id_backend"] = response?.traceId ?: ""
        metaData["error_category"] = "mobile_validation"

        payload.attributes = LinkedHashMap(metaData)
        EvtetraAgent.send(payload)
    }

    /**
     * Same shape as reportIntegrityBlockEventV3, but the failure key and the
     * "mobile_validation_captcha" category set a rejected captcha apart from a rejected integrity
     * token.
     */
    fun reportCaptchaBlockEventV3(response: IntegrityHelpersV3.VerifyTokenErrorResponseV3?, isCaptcha: Boolean = false) {
        Log.e("INSTANALOG, INT", "logging captchaBlock")
        val evtName = "app_error"
        val payload = EventPayload(evtName)
        val metaData = getMetaData()
        metaData["backend_error_code"] = (response?.errorCode?: 0).toString()
        metaData["mobile_validation_failure"] = "vf_captcha_validation_failed"
        metaData["mobile_validation_failure_details"] =
            "Error code: ${response?.errorCode?: 0} Error description: ${IntegrityHelpersV3.nameForIntegrityErrorCodeV3(response?.errorCode?: 0)}"
        metaData["error_description"] =
            "Captcha result was rejected"
        metaData["error_source_type"] = "api"
        metaData["api_trace_id_backend"] = response?.traceId ?: ""
        metaData["error_category"] = "mobile_validation_captcha"
        payload.attributes = LinkedHashMap(metaData)
        EvtetraAgent.send(payload)
    }

    /**
     * Returns an unsent payload; it differs from getKerberosBlockEvent only in the blank
     * error_message_to_user, since the event name, reason and id key are the same.
     */
    fun getKerberosReportEvent(id: String): EventPayload {
        val payload = EventPayload("Kerberos-Block-Report")

        val metaData = getMetaData()
        metaData["error_message_to_user"] = ""
        metaData["error_reason"] = "Kerberos-Block-Report"
        metaData["kerberos-assessment-id"] = id

        payload.attributes = LinkedHashMap(metaData)
        return payload
    }

    /**
     * Same event name and attributes as getKerberosReportEvent, but error_message_to_user is
     * "Unexpected error".
     */
    fun getKerberosBlockEvent(id: String): EventPayload {
        val payload = EventPayload("Kerberos-Block-Report")

        val metaData = getMetaData()
        metaData["error_message_to_user"] = "Unexpected error"
        metaData["error_reason"] = "Kerberos-Block-Report"
        metaData["kerberos-assessment-id"] = id

        payload.attributes = LinkedHashMap(metaData)
        return payload
    }

    /**
     * Returns an unsent payload whose name and error_reason are both "Radware-Block".
     */
    fun getRadwareCustomEvent(): EventPayload {
        val payload = EventPayload("Radware-Block")

        val metaData = getMetaData()
        metaData["error_message_to_user"] = "Block screen displayed"
        metaData["error_reason"] = "Radware-Block"

        payload.attributes = LinkedHashMap(metaData)
        return payload
    }

    fun getIntegrityThrottledEvent(): EventPayload {
        // blockName() with its default false gives "MOBILE_BLOCK", so the throttled event is
        // always named "MOBILE_BLOCK".
        val payload = EventPayload(blockName())

        val metaData = getMetaData()
        metaData["error_reason"] = "THROTTLED"
        metaData["error_message_to_user"] = "Block screen"
        metaData["error_description"] = "App was throttled"

        payload.attributes = LinkedHashMap(metaData)
        return payload
    }

    /**
     * true gives "MOBILE_BLOCK_REPORT", false gives "MOBILE_BLOCK".
     */
    fun blockName(fallback: Boolean = false) : String {
        return if(fallback) "MOBILE_BLOCK_REPORT" else "MOBILE_BLOCK"
    }

    fun blockName(res: IntegrityHelpers.IntegrityChallengeResult) : String {
        // The comparison with true treats a null useFallback the same as false, which gives
        // "MOBILE_BLOCK".
        return if(res.useFallback == true) "MOBILE_BLOCK_REPORT" else "MOBILE_BLOCK"
    }

    /**
     * Shared base attributes for most events here; callers overwrite keys such as error_category
     * and api_trace_id_backend as needed. The result is a plain HashMap, so order is set only by
     * the LinkedHashMap copy the callers make, not by the order written here.
     */
    fun getMetaData() : HashMap<String, String> {
        val metaData = hashMapOf<String,String>()

        metaData["api_origin"] = remoteConfig.apiUrl
        metaData["api_trace_id_backend"] = ""
        metaData["app_version"] = remoteConfig.appVersion
        metaData["device_brand"] = android.os.Build.MANUFACTURER
        metaData["device_id"] = remoteConfig.sharedPreference.getDeviceId() ?: ""
        metaData["device_model"] = android.os.Build.MODEL
        metaData["error_timestamp"] = TMADateUtils.formatTime(java.util.Date().time, TMADateUtils.SERVER_DATE_FORMAT)
        metaData["event_id"] = generateEventId()
        metaData["platform"] = "android"
        metaData["platform_os_version"] = android.os.Build.VERSION.SDK_INT.toString()
        metaData["error_category"] = "error_mobile"
        // The value comes from getLocalIpAddress, which reads this device's network interfaces and
        // is an empty string when none qualifies or lookup fails.
        metaData["context_public_ip"] = getLocalIpAddress()
        return metaData
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first address that
     * is IPv4 and not loopback; IPv6 addresses are skipped.
     */
    fun getLocalIpAddress(): String {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

}
