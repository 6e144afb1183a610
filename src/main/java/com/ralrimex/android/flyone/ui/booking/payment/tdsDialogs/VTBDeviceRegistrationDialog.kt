/*
 * Shows a remote device registration page in a WebView by loading a local HTML page whose empty
 * form POSTs to the given URL as soon as it loads. It then reports completion through the caller's
 * callback and dismisses itself. Completion can come from a finished remote page, a main-frame
 * load error, a 20-second timeout, a null or empty URL, or the base class's dismiss action. Each
 * of these goes through notifyCompleted, whose notified flag lets only the first trigger act. The
 * URL and callback are only set by newInstance.
 */
package com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs

import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bumptech.glide.Glide

import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.VtbDeviceRegistrationLayoutBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Full-screen dialog that opens the device registration URL through an auto-submitted POST form.
 * The callback fires once a remote page finishes loading, the main frame fails to load, or the
 * timeout elapses.
 */
@AndroidEntryPoint
class VTBDeviceRegistrationDialog : Hilt_VTBDeviceRegistrationDialog<VtbDeviceRegistrationLayoutBinding>() {

    private var registrationUrl: String? = null
    private var callback: (() -> Unit)? = null
    /**
     * Guards notifyCompleted so the callback and the dismiss run at most once, even when page
     * finish, error and timeout all fire.
     */
    private var notified: Boolean = false
    /**
     * Kept so cancelTimeout can remove exactly this runnable from the WebView's queue; it is null
     * before scheduling and after cancelling.
     */
    private var timeoutRunnable: Runnable? = null

    companion object {
        /**
         * 20,000 ms is 20 seconds, counted from when initWebView posts the runnable.
         */
        private const val DEVICE_REGISTRATION_TIMEOUT_MS = 20_000L

        fun newInstance(url: String?, callback: (() -> Unit)): VTBDeviceRegistrationDialog {
            return VTBDeviceRegistrationDialog().apply {
                this.registrationUrl = url
                this.callback = callback
                // Back press and outside touches cannot close the dialog, so it closes only
                // through notifyCompleted.
                this.setCancelable(false)
            }
        }
    }

    override fun setupViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VtbDeviceRegistrationLayoutBinding {
        return VtbDeviceRegistrationLayoutBinding.inflate(inflater, parent, false)
    }

    override val titleText: String get() = "3DS"

    /**
     * Dismissal requested by the base class is routed through notifyCompleted, so the callback
     * still fires, and only once, before the dialog closes.
     */
    override fun dismissDialogFragment() {
        notifyCompleted()
    }

    override fun init() {
        headerBinding.titlebarBsBtnRight.visibility = View.GONE

        Glide.with(this).load(R.drawable.flyone_loading).into(binding.progressGif)
        initWebView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The full size is applied on show, once the dialog's window exists.
        dialog.setOnShowListener { setFullSize() }
        return dialog
    }

    /** Binding, or null when the view is no longer available. */
    private fun _bindingView(): VtbDeviceRegistrationLayoutBinding? = runCatching { binding }.getOrNull()

    private fun initWebView() {
        binding.tdsWebview.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadsImagesAutomatically = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false

            // Remote WebView debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            // Together with overview mode and wide viewport, the smallest initial scale makes the
            // page open zoomed out to fit the screen.
            setInitialScale(1)

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Log.d("VTB", "device registration onPageFinished: $url")
                    if (url != null && !isLocalBootstrapPage(url)) {
                        notifyCompleted()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Log.d("VTB", "device registration onPageStarted: $url")
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    Log.d("VTB", "device registration onReceivedError: $error")
                    // Failed subresources such as images or scripts are ignored; only a failed
                    // main document ends the flow.
                    if (request?.isForMainFrame == true) {
                        notifyCompleted()
                    }
                }

                // The local page that hosts the auto-submit form, not the remote registration page
                private fun isLocalBootstrapPage(url: String): Boolean =
                    url.startsWith("file:///android_asset/") || url == "about:blank"
            }
        }

        val url = registrationUrl
        // With no URL, the flow completes at once and no timeout is scheduled.
        if (url.isNullOrEmpty()) {
            notifyCompleted()
            return
        }

        val webView = binding.tdsWebview
        // Scheduled before the load, so a page that never finishes still completes after 20
        // seconds.
        timeoutRunnable = Runnable { notifyCompleted() }
        webView.postDelayed(
            timeoutRunnable!!,
            DEVICE_REGISTRATION_TIMEOUT_MS
        )

        webView.post {
            val htmlForLoad = autoSubmitForm(url)
            // This base URL is what lets isLocalBootstrapPage recognise the bootstrap page in
            // onPageFinished.
            webView.loadDataWithBaseURL(
                "file:///android_asset/",
                htmlForLoad,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    private fun notifyCompleted() {
        if (notified) return
        notified = true
        // Removes the pending timeout so it does not run later as a no-op.
        cancelTimeout()
        callback?.invoke()
        // The state-loss variant is used because completion can arrive from WebView callbacks or
        // the timeout, at any point in the lifecycle.
        dismissAllowingStateLoss()
    }

    private fun cancelTimeout() {
        // The field is cleared first, so a second call returns here. If the view is gone, the
        // removal is skipped.
        val runnable = timeoutRunnable ?: return
        timeoutRunnable = null
        _bindingView()?.tdsWebview?.removeCallbacks(runnable)
    }

    /**
     * The action is HTML-encoded so quotes or ampersands in the URL stay inside the attribute. For
     * example, a?x=1&y=2 becomes a?x=1&amp;y=2, which the browser decodes back. The form has no
     * fields, so the POST body is empty.
     */
    private fun autoSubmitForm(action: String): String {
        return """
        <html>
        <head>
            <meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
            <meta http-equiv="Cache-Control" content="no cache" />
            <meta http-equiv="Pragma" content="no cache" />
            <meta http-equiv="Expires" content="0" />
        </head>
        <body onload="AutoSubmitForm();">
            <form name="downloadForm" action="${TextUtils.htmlEncode(action)}" method="POST"></form>
            <script type="text/javascript">
                function AutoSubmitForm() { document.downloadForm.submit(); }
            </script>
        </body>
        </html>
        """.trimIndent()
    }

    override fun onDestroyView() {
        // The timeout is removed while the WebView still exists. After this, the timeout can no
        // longer trigger completion.
        cancelTimeout()
        super.onDestroyView()
    }
}
