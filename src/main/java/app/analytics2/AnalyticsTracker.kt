/*
 * Sends analytics events and screen views to Firebase Analytics, tagging each with deviceId, and
 * logs their parameters when debugEnabled is set. trackEvent logs under a screen-prefixed name
 * when a screen name is given. For the two checkout actions it also logs a standard ecommerce
 * event and forwards the bundle as JSON through sendBundle to the addMessage callable function.
 * trackScreen builds its own Bundle for a screen_view event. While analytics is null, no event is
 * logged.
 */
package app.analytics2

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.analytics.AnalyticsConstants
import app.analytics.param.AnalyticsParam
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import org.json.JSONException
import org.json.JSONObject

class AnalyticsTracker {
    @JvmField
    var debugEnabled = false

    @JvmField
    var deviceId: String? = null

    @JvmField
    var analytics: FirebaseAnalytics? = null

    fun trackEvent(
        action: String,
        screenName: String?,
        params: AnalyticsConstants
    ) {
        // Read once, so all debug logging in this call uses the same value.
        val debug = debugEnabled
        try {
            // Added to the caller's params object itself, before any bundle is built from it.
            params.add(
                AnalyticsParam(
                    "device_id",
                    deviceId
                )
            )
            // An empty or null screen name skips the prefixed and checkout branches and logs the
            // bare action.
            if (!TextUtils.isEmpty(screenName)) {
                analytics?.logEvent("${screenName}_${action}", params.toBundle())
                // Example: screenName "cart" with action payment_begin_checkout logs
                // cart_payment_begin_checkout, then begin_checkout, then falls through to
                // sendBundle; any action other than the two checkout ones returns before
                // sendBundle.
                if (action == "payment_begin_checkout") {
                    analytics?.logEvent("begin_checkout", params.toBundle())
                } else {
                    if (action != "payment_complete_checkout") {
                        if (debug) {
                            Log.d(
                                "FirebaseAnalytics",
                                params.describe().toString()
                            )
                            return
                        }
                        return
                    }
                    analytics?.logEvent("ecommerce_purchase", params.toBundle())
                }
                // Reached only for payment_begin_checkout and payment_complete_checkout.
                sendBundle(params.toBundle())
                if (debug) {
                    Log.d(
                        "FirebaseAnalytics",
                        params.describe().toString()
                    )
                    return
                }
                return
            }
            analytics?.logEvent(action, params.toBundle())
            if (debug) {
                Log.d(
                    "FirebaseAnalytics",
                    params.describe().toString()
                )
            }
        } catch (e: Exception) {
            // An Exception from any step, including the Firebase calls, is printed and not passed
            // on to the caller.
            e.printStackTrace()
        }
    }

    fun trackScreen(
        screenClass: String?,
        page: String,
        params: AnalyticsConstants
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(
                "device_id",
                deviceId
            )
            // Params are put after device_id, so a param keyed device_id replaces it.
            params.forEach { bundle.putString(it.key, it.stringValue()) }
            // Put last, so it overrides any param with the same key; screenClass "Home" and page
            // "detail" give Home_detail, and an empty screenClass gives just detail.
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                if (!TextUtils.isEmpty(screenClass)) "${screenClass}_${page}" else page
            )
            analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            if (debugEnabled) {
                Log.d(
                    "FirebaseAnalytics",
                    params.describe().toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** Sends the bundle's contents as JSON text through the function client. */
        @JvmStatic
        fun sendBundle(bundle: Bundle) {
            // Each value is converted with JSONObject.wrap; a single JSONException aborts the
            // whole send.
            val json = JSONObject()
            for (key in bundle.keySet()) {
                try {
                    json.put(
                        key,
                        JSONObject.wrap(bundle[key])
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
            }
            Log.e(
                "BUNDLE TO SEND",
                json.toString()
            )
            try {
                val params = hashMapOf(
                    "text" to json.toString(),
                    "push" to true
                )
                // The returned task is not observed, so only exceptions thrown while starting the
                // call reach the catch below.
                FirebaseFunctions.getInstance().getHttpsCallable("addMessage").call(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
