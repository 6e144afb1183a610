package app.analytics2

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.analytics.AnalyticsConstants
import app.analytics.AnalyticsParam
import app.backend.FunctionClients
import app.callbacks.CallContinuation
import app.functions.FunctionCallOptions
import app.functions.FunctionClient
import app.tasks.OptionsContinuation
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executor

class AnalyticsTracker {
    @JvmField
    var debugEnabled = false

    @JvmField
    var deviceId: String? = null

    @JvmField
    var analytics: FirebaseAnalytics? = null

    /**
     * Only the two payment actions reach sendBundle. Other events with a screen name return after
     * the first call. Without a screen name, the bare action is used as the name.
     */
    fun trackEvent(
        action: String,
        screenName: String?,
        params: AnalyticsConstants
    ) {
        val debug = debugEnabled
        try {
            // device_id is added before any bundle is built from params.
            params.add(
                AnalyticsParam(
                    "device_id",
                    deviceId
                )
            )
            if (!TextUtils.isEmpty(screenName)) {
                // The name is screenName and action joined by an underscore, e.g. "cart" and
                // "open" give "cart_open".
                analytics?.a(params.toBundle(), "${screenName}_${action}")
                // A checkout start is passed a second time as "begin_checkout", and a completed
                // checkout as "ecommerce_purchase".
                if (action == "payment_begin_checkout") {
                    analytics?.a(params.toBundle(), "begin_checkout")
                } else {
                    if (action != "payment_complete_checkout") {
                        // Every other action ends here when a screen name is given, and nothing
                        // goes through sendBundle.
                        if (debug) {
                            Log.d(
                                "FirebaseAnalytics",
                                params.describe().toString()
                            )
                            return
                        }
                        return
                    }
                    analytics?.a(params.toBundle(), "ecommerce_purchase")
                }
                // A fresh bundle is built from params for the send.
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
            // Reached only when screenName is null or empty.
            analytics?.a(params.toBundle(), action)
            if (debug) {
                Log.d(
                    "FirebaseAnalytics",
                    params.describe().toString()
                )
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so tracking never throws to the caller.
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
            // params are put after device_id, so a param keyed "device_id" replaces it. Values go
            // in as strings.
            params.forEach { bundle.putString(it.key, it.stringValue()) }
            // Put last, so it overrides any param with the same key.
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                if (!TextUtils.isEmpty(screenClass)) "${screenClass}_${page}" else page
            )
            analytics?.a(bundle, FirebaseAnalytics.Event.SCREEN_VIEW)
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
            val json = JSONObject()
            for (key in bundle.keySet()) {
                try {
                    json.put(
                        key,
                        JSONObject.wrap(bundle[key])
                    )
                } catch (e: JSONException) {
                    // A single value that cannot be put abandons the whole send.
                    e.printStackTrace()
                    return
                }
            }
            Log.e(
                "BUNDLE TO SEND",
                json.toString()
            )
            try {
                // The receiver gets the JSON text under "text", with "push" set to true.
                val params = hashMapOf(
                    "text" to json.toString(),
                    "push" to true
                )
                val client = FunctionClients.getDefault()
                val options = FunctionCallOptions()
                options.value = FunctionCallOptions.DEFAULT_VALUE
                val task = FunctionClient.readySource.task
                val executor: Executor = client.executor
                // The chain runs on the client's executor once readySource's task completes. The
                // catch covers only building the chain, not the calls themselves.
                task.continueWithTask(executor, OptionsContinuation(client, options))
                    .continueWithTask(executor, CallContinuation(client, params, options, 7))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
