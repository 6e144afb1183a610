package app.dialog

import androidx.core.os.ConfigurationCompat
import androidx.preference.PreferenceManager

import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.utils.toAnalyticsFlow

import dagger.hilt.android.AndroidEntryPoint

import com.ralrimex.android.flyone.R

import app.analytics.param.AnalyticsParam
import app.agent.AgentTracker
import app.analytics.AnalyticsLogger

/**
 * Page views are logged on every onResume, gated by shouldLogPage(), rather than once in onCreate
 * as in the dialog version.
 */
@AndroidEntryPoint
abstract class AnalyticsFragment : BaseFragment() {

    /**
     * Override this function if you need to provide custom flow
     */
    open fun analyticsFlow(): TMAFlowType? {
        return null
    }

    /**
     *  Override this function if you want to provide custom viewname
     */
    open fun analyticsViewName(): String? {
        return null
    }

    /**
     * Override the function if you want to provide additional information
     */
    open fun objForAnalyticsPage(): Any? {
        return null
    }

    /**
     * Override this methods if you need to Add custom AnalyticsParam extra
     */
    open fun extraKeyValuePairs(): MutableList<AnalyticsParam> {
        return mutableListOf()
    }

    /**
     * Extras are built in this order: screen, locale, currency, fcm_token, optional user_id,
     * subclass extras, then the non-null call-site extras.
     */
    open fun getDefaultAnalyticsExtras(vararg extras: AnalyticsParam?): Array<AnalyticsParam?> {
        val kvPairs = mutableListOf<AnalyticsParam?>()
        kvPairs.add(AnalyticsParam("screen", analyticsViewName()))
        kvPairs.add(AnalyticsParam("locale", ConfigurationCompat.getLocales(resources.configuration)[0]?.toLanguageTag()))

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val currency =
            prefs.getString(getString(R.string.preference_currency), getString(R.string.default_curreny))
        kvPairs.add(AnalyticsParam("currency", currency))

        val fcmToken = prefs.getString(getString(R.string.fcm_token), "")
        kvPairs.add(AnalyticsParam("fcm_token", fcmToken))

        // user_id is sent only when a subclass overrides userId with a non-null value.
        if (userId != null) {
            kvPairs.add(AnalyticsParam("user_id", userId))
        }
        // Add custom AnalyticsParam extra passed by subclass
        kvPairs.addAll(extraKeyValuePairs())

        // Add extras passed by call site function
        for (kvPair in extras) {
            if (kvPair != null) {
                kvPairs.add(kvPair)
            }
        }
        return kvPairs.toTypedArray()
    }

    /**
     * override to add userId
     */
    open val userId: String?
        get() = null

    /**
     * Log page view with default extras plus additional extras if required
     */
    fun logPageEvent() {
        // Nothing is logged while the fragment has no activity.
        activity?.let {
            // set Evtetra screen name
            try {
                // A failure to set the screen name is swallowed, so page logging still goes ahead.
                AgentTracker.setScreen(analyticsViewName())
            } catch (e: Exception) {
            }

            // Without a usable mapped flow, the event is logged with an empty flow string.
            if (analyticsFlow()?.let { it.toAnalyticsFlow() } != null) {
                if (AnalyticsLogger.getInstance() == null) {
                    AnalyticsLogger.setInstance(AnalyticsLogger())
                }

                val flow = analyticsFlow()!!.toAnalyticsFlow()
                var pageName = analyticsViewName()
                // Nothing is logged without a view name.
                if (pageName != null) {
                    val obj = objForAnalyticsPage()
                    val extras = getDefaultAnalyticsExtras()
                    AnalyticsLogger.logEventWithFragment(activity, flow, pageName, obj, *extras)
                }
            } else {
                if (AnalyticsLogger.getInstance() == null) {
                    AnalyticsLogger.setInstance(AnalyticsLogger())
                }

                val flow = ""
                val pageName = analyticsViewName()
                if (pageName != null) {
                    val obj = objForAnalyticsPage()
                    val extras = getDefaultAnalyticsExtras()
                    AnalyticsLogger.logEventWithFragment(activity, flow, pageName, obj, *extras)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldLogPage()) {
            logPageEvent()
        }
    }

    /**
     * Return false to skip the page log on resume.
     */
    open fun shouldLogPage(): Boolean {
        return true
    }
}
