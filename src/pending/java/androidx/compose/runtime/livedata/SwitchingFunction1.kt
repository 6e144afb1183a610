/*
 * Stands in for many different one-argument lambdas: three captured values and a kind are stored
 * at construction. invoke() uses kind to choose a call that combines the captured values with the
 * argument it receives. Inside invoke the parameter named value hides the property, so this.value
 * is the first captured value while bare value is the argument. Every kind other than 0x00 to
 * 0x06, including negative ones, builds a WebView.
 */
package androidx.compose.runtime.livedata

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.foundation.text.input.internal.f_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.e0
import androidx.lifecycle.w_2

import com.pritarel.tma.base.data.local.database.dao.ProfileDao_Impl
import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao_Impl
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.ralrimex.android.flyone.ui.booking.addons.AddonsFragment
import com.ralrimex.android.flyone.ui.booking.addons.picker.JourneyCheckboxPicker
import com.ralrimex.android.flyone.ui.booking.addons.picker.SegmentCheckboxPicker
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog
import com.ralrimex.android.flyone.ui.settings.onSettingSelected

import gg.a_2
import gg.c_2

/**
 * One-argument function that runs one of several bodies, selected by [kind].
 */
class SwitchingFunction1(
    @JvmField val value: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * In branches 0x00 to 0x06 the argument is always passed last, after the captured values in
     * their declared order.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0x00 -> {
            a(
                this.value as e0<*>,
                value2 as w_2,
                value3 as MutableState<*>,
                value as DisposableEffectScope
            )
        }

        0x01 -> {
            // Branches 0x01 and 0x02 share one shape: two captured strings, then the DAO instance,
            // then the argument.
            ProfileDao_Impl.executeWithConnection(
                this.value as String, value2 as String, value3 as ProfileDao_Impl, value as g3.a_2
            )
        }

        0x02 -> {
            SearchFlightFormDao_Impl.executeWithConnection(
                this.value as String, value2 as String, value3 as SearchFlightFormDao_Impl, value as g3.a_2
            )
        }

        0x03 -> {
            AddonsFragment.configureSubGroupAlert(
                this.value as AddonsFragment, value2 as SSRSubGroup, value3 as () -> Unit, value as AlertModalDialog
            )
        }

        0x04 -> {
            // The index is captured as Int? and the checked flag arrives as Boolean?, so either
            // may be null when passed on.
            JourneyCheckboxPicker.onJourneyChecked(
                this.value as JourneyCheckboxPicker, value2 as Int?, value3 as Journey, value as Boolean?
            )
        }

        0x05 -> {
            SegmentCheckboxPicker.onSegmentChecked(
                this.value as SegmentCheckboxPicker, value2 as Int?, value3 as Segment, value as Boolean?
            )
        }

        0x06 -> {
            onSettingSelected(
                this.value as (Pair<*, *>) -> Unit,
                value2 as (Pair<*, *>) -> Unit,
                value3 as MutableState<Boolean>,
                value as Pair<*, *>
            )
        }

        else -> {
            // This local kind hides the property kind. It is compared with c_2.WEBVIEW to choose
            // between loading data as a URL and rendering it as HTML.
            val kind = this.value as c_2
            val data = value2 as String
            val downloadString = value3 as (String) -> Unit
            val context = value as Context
            // apply returns the WebView itself, so the view, configured and loading, becomes the
            // result of invoke for this branch.
            WebView(context).apply {
                if (kind == c_2.WEBVIEW) {
                    settings.javaScriptEnabled = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.domStorageEnabled = true
                    settings.databaseEnabled = true
                    settings.useWideViewPort = true
                    settings.loadsImagesAutomatically = true
                    settings.loadWithOverviewMode = true
                    settings.builtInZoomControls = true
                    settings.allowFileAccess = true
                    settings.allowContentAccess = true
                    // File and content access stay enabled, but pages loaded from file: URLs may
                    // not read other files or content from any origin.
                    settings.allowFileAccessFromFileURLs = false
                    settings.allowUniversalAccessFromFileURLs = false
                    webChromeClient = WebChromeClient()
                    // downloadString reaches the WebView only through the client built here; this
                    // branch never calls it directly.
                    webViewClient = a_2(
                        downloadString
                    )
                    loadUrl(data)
                } else {
                    // With null base and history URLs, data and a fixed stylesheet block are
                    // passed to f_2.n, and its result is loaded as UTF-8 text/html instead of
                    // being fetched as a URL.
                    loadDataWithBaseURL(
                        null,
                        f_2.n(data, "<link href=\"https://fonts.googleapis.com/css?family=Montserrat\" rel=\"stylesheet\">\n" +
                            "<style>\n" +
                            "    p { font-family: Montserrat; }\n" +
                            "    h3 { font-family: Montserrat; }\n" +
                            "</style>"),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
        }
    }
}
