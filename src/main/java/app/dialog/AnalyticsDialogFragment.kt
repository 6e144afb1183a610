/*
 * A bottom-anchored dialog base that logs a page-view analytics event when it is created and sizes
 * its window by the subclass's size(). onCreate stores the window manager and display that the
 * companion height helpers read, then calls logPageEvent. logPageEvent collects the flow, view
 * name, page object and extras from the open hooks and hands them to AnalyticsLogger. onStart sets
 * the width to match parent and posts a height change on the decor view for the chosen DialogSize.
 * onDismiss reports the id given with the dismiss listener back to that listener.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.os.ConfigurationCompat
import androidx.preference.PreferenceManager
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.utils.toAnalyticsFlow
import dagger.hilt.android.AndroidEntryPoint
import com.ralrimex.android.flyone.R
import app.analytics.param.AnalyticsParam
import app.agent.AgentTracker
import app.analytics.AnalyticsLogger

@AndroidEntryPoint
abstract class AnalyticsDialogFragment : BaseDialogFragment() {
    /**
     * Both this field and windowManager are set only in onCreate, and the companion helpers read
     * them, so those helpers must run after onCreate or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var display: Display
    private lateinit var windowManager: WindowManager
    private var mListener: DismissListener? = null

    /**
     * Returned unchanged to the listener on dismiss; it stays 0 if no listener was ever set.
     */
    private var mCallBackId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
        if (activity == null) {
            dismiss()
        }

        windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay

        // Let the dialog draw a transparent status bar
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = Color.TRANSPARENT

        // The page view is logged once per onCreate, so a recreated dialog logs again, while
        // showing it again or resuming it does not.
        logPageEvent()
    }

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
     * The result is ordered: screen, locale, currency and fcm_token, then extraKeyValuePairs(),
     * then the call-site extras.
     */
    open fun getDefaultAnalyticsExtras(vararg extras: AnalyticsParam?): Array<AnalyticsParam?> {
        val kvPairs = mutableListOf<AnalyticsParam?>()
        kvPairs.add(AnalyticsParam("screen", analyticsViewName()))
        // The tag comes from the first configured locale and is null when the locale list is
        // empty.
        kvPairs.add(AnalyticsParam("locale", ConfigurationCompat.getLocales(resources.configuration)[0]?.toLanguageTag()))

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Falls back to the default_curreny string resource when the preference is missing, while
        // the token below falls back to an empty string.
        val currency =
            prefs.getString(getString(R.string.preference_currency), getString(R.string.default_curreny))
        kvPairs.add(AnalyticsParam("currency", currency))

        val fcmToken = prefs.getString(getString(R.string.fcm_token), "")
        kvPairs.add(AnalyticsParam("fcm_token", fcmToken))

        // Add custom AnalyticsParam extra passed by subclass
        kvPairs.addAll(extraKeyValuePairs())

        // Add extras passed by call site function
        for (kvPair in extras) {
            // Null call-site extras are dropped, so a call with (a, null, b) appends only a and b
            // after the subclass list.
            if (kvPair != null) {
                kvPairs.add(kvPair)
            }
        }
        return kvPairs.toTypedArray()
    }

    /**
     * requireView throws if this runs before the view exists or after it is destroyed.
     */
    open fun hideKeyboard() {
        (requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Log page view with default extras plus additional extras if required
     */
    fun logPageEvent() {
        // Nothing is logged while the fragment is detached from an activity.
        activity?.let {
            // set Evtetra screen name
            try {
                // Any exception from setScreen is swallowed, so the analytics event below is still
                // logged.
                AgentTracker.setScreen(analyticsViewName())
            } catch (e: Exception) {
            }

            // If analyticsFlow() or its conversion gives null, the else branch logs with an empty
            // flow string.
            if (analyticsFlow()?.let { it.toAnalyticsFlow() } != null) {
                // The logger instance is created lazily the first time any page is logged.
                if (AnalyticsLogger.getInstance() == null) {
                    AnalyticsLogger.setInstance(AnalyticsLogger())
                }

                // analyticsFlow() is called a second time here, so it must again return a non-null
                // value or the !! throws.
                val flow = analyticsFlow()!!.toAnalyticsFlow()
                var pageName = analyticsViewName()
                // In both branches, a null analyticsViewName() means no event is logged at all.
                if (pageName != null) {
                    val obj = objForAnalyticsPage()
                    // Called with no call-site extras, so only the defaults and
                    // extraKeyValuePairs() are sent.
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

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // change the width to match parent
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT

        // The width change applies right away, and the height keeps its current value until the
        // posted block below runs.
        dialog?.window?.attributes = params
        when (size()) {
            // Posting to the decor view defers the resize until the queued runnable executes,
            // after the window has been set up.
            DialogSize.DEFAULT_MATCH_PARENT -> dialog?.window?.decorView?.post {
                val params = dialog?.window?.attributes
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT

                dialog?.window?.attributes = params
            }

          DialogSize.ONE_POINT_SEVEN -> dialog?.window?.decorView?.post {
                // Here this is the fragment, because post takes a plain Runnable lambda.
                applyHeightSeventyPercent(this)
            }

            DialogSize.ONE_POINT_NINE -> dialog?.window?.decorView?.post {
                applyHeightNinetyPercent(this)
            }

            else -> {}
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener gets the id it was registered with, so one listener can tell several
        // dialogs apart.
        mListener?.onDialogFragmentDismiss(mCallBackId)
    }

    /**
     * Only one listener is kept, so a later call replaces both the listener and its id.
     */
    fun setOnDialogFragmentDismissListener(listener: DismissListener, callBackId: Int) {
        mListener = listener
        mCallBackId = callBackId
    }

    abstract fun size(): DialogSize

    companion object {
        /**
         * The lint suppression covers getCurrentWindowMetrics, which is only reached on API S and
         * above because of the version check.
         */
        @SuppressLint("NewApi")
        fun applyHeightSeventyPercent(dialogFragment: AnalyticsDialogFragment) {
            // calculate the height of the screen
            var screenHeight = 0
            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On S and above the current window bounds are used, while older versions read the
                // display's real metrics, including system decorations.
                screenHeight = dialogFragment.windowManager.getCurrentWindowMetrics().bounds.height()
            } else {
                dialogFragment.display.getRealMetrics(displayMetrics)
                screenHeight = displayMetrics.heightPixels
            }

            // calculate 70% of the screen height
            val dialogHeight = (screenHeight * 0.7).toInt()

            // set the height and width of the dialog
            val params = dialogFragment.dialog?.window?.attributes
            // With a 2400 px screen the height is (2400 * 0.7).toInt() = 1680 px, and the width
            // stays at match parent.
            params?.height = dialogHeight
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The attributes must be assigned back for the window to apply them, and nothing
            // changes when the dialog or window is null.
            dialogFragment.dialog?.window?.attributes = params
        }

        fun applyHeightNinetyPercent(dialogFragment: AnalyticsDialogFragment) {
            val size = Point()
            // Real display size is used on every API level here, unlike the 70% helper.
            dialogFragment.display.getRealSize(size)

            // toInt truncates, so 2400 gives 2160 and 2401 gives 2160.9 truncated to 2160.
            val height = (size.y * 0.9).toInt()

            val params = dialogFragment.dialog?.window?.attributes
            params?.height = height
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialogFragment.dialog?.window?.attributes = params
        }
    }
}
