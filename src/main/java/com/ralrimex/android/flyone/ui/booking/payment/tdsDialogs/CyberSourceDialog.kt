/*
 * Shows a full-size dialog whose WebView builds a page with a hidden iframe and a form, which
 * posts the JWT access token to the URL taken from the TDSRequest. newInstance must fill the
 * token, URL and callback before the dialog is shown, because init closes the dialog when no
 * callback is set. initWebView registers the TDSJS bridge before it posts the page load, so the
 * script can reach the bridge. When the page window gets any message event, the script calls
 * TDSJS.csCallback. That runs complete(), which reports true and closes the dialog.
 */
package com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pritarel.tma.base.models.payment.TDSRequest
import com.ralrimex.android.flyone.databinding.TdsWebviewLayoutBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CyberSourceDialog() :
    Hilt_CyberSourceDialog<TdsWebviewLayoutBinding>() {
    /**
     * Must match the TDSJS identifier used in the generated script, or the page cannot find the
     * bridge.
     */
    private val JS_NS = "TDSJS"
    private var accessToken: String? = null
    private var url: String? = null
    /**
     * Stays null when newInstance got null or after a system restore, and init takes that as the
     * signal to close.
     */
    private var callback:((Boolean) -> Unit)? = null

    companion object{
        /**
         * Copies each value only when it is non-null; a missing token or URL leaves its field
         * null, and htmlAttr then writes the text null into the form.
         */
        fun newInstance(
            tds: TDSRequest?, callback: ((Boolean) -> Unit)?,
        ) = CyberSourceDialog().apply {
            tds?.accessToken?.let {
                this.accessToken = it
            }

            tds?.url?.let {
                this.url = it
            }

            callback?.let {
                this.callback = it
            }
        }
    }

    override val titleText: String get() = "TDS"

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(): Boolean {
        // The block ends with post, so the returned Boolean tells whether the page load was
        // queued.
        return binding.tdsWebview.run {
            loadUrl("about:blank")
            // Some settings are assigned twice and the last assignment wins: wide viewport ends up
            // true and overview mode ends up false.
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                databaseEnabled = true
                useWideViewPort = false
                loadsImagesAutomatically = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                setLoadWithOverviewMode(false)
                this.allowFileAccess = true
                this.allowContentAccess = true
                this.useWideViewPort = true
                allowFileAccessFromFileURLs = true
            }
            // Remote debugging of the page is turned on only when the app is built debuggable,
            // tested by masking the FLAG_DEBUGGABLE bit.
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            setInitialScale(1)
            // The bridge is added before the page loads, so TDSJS exists by the time the message
            // listener fires.
            addJavascriptInterface(CallbackJSInterface(
                jsCallback = { complete() }
            ), JS_NS)

            // Sends page console output to logcat, and returns true so the message counts as
            // handled.
            setWebChromeClient(object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    Log.d("WebView", consoleMessage.message())
                    return true
                }
            })
            // Every override only calls super, so navigation and errors keep the default WebView
            // behaviour.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest,
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }
            }
            // Posting puts this load after the about:blank load started above; the asset base URL
            // becomes the page origin.
            post {
                loadDataWithBaseURL("file:///android_asset/", tempFormForCyberSource(), "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * On window load the form is submitted into the hidden iframe. Any postMessage to the window
     * then calls csCallback, whatever its origin or data. For example, url u and token t give
     * action="u" and JWT value="t".
     */
    private fun tempFormForCyberSource(): String {
        return "<html>\n" +
                "<body>\n" +
                "<iframe id=\"cardinal_collection_iframe\" name=\"collectionIframe\" style=\"display:none;\"></iframe>\n" +
                "<form id=\"cardinal_collection_form\" method=\"POST\" target=\"collectionIframe\" action=\"" + htmlAttr(url) + "\">\n" +
                "<input id=\"cardinal_collection_form_input\" type=\"hidden\" name=\"JWT\" value=\"" + htmlAttr(accessToken) + "\">\n" +
                "</form>\n" +
                "</body>\n" +
                "<script>\n" +
                "window.onload = function () {\n" +
                "var cardinalCollectionForm = document.querySelector('#cardinal_collection_form');\n" +
                "if (cardinalCollectionForm) // form exists\n" +
                "cardinalCollectionForm.submit();\n" +
                "}\n" +
                "window.addEventListener(\"message\", function (event) {\n" +
                "TDSJS.csCallback()\n" +
                "}, false);\n" +
                "</script>\n" +
                "</html>"
    }

    /**
     * Escapes characters such as quotes, < and & so that a value stays inside its attribute.
     */
    private fun htmlAttr(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Reports success first; if the fragment has no dialog at that moment, only the callback runs.
     */
    fun complete() {
        callback?.invoke(true)
        dialog?.dismiss()
    }

    class CallbackJSInterface(
        private val jsCallback: (() -> Unit)?,
    ) {
        @JavascriptInterface
        fun csCallback() {
            jsCallback?.invoke()
        }
    }

    override fun init() {
        // Restored by the system, the dialog has lost its request and its callback (a lambda cannot
        // be kept), so no result could reach the payment screen: it closes instead.
        if (callback == null) {
            dismiss()
            return
        }
        // The left header button is shown and the right one hidden before the WebView is set up.
        headerBinding.titlebarBsBtnLeft.visibility = View.VISIBLE
        headerBinding.titlebarBsBtnRight.visibility = View.INVISIBLE

        initWebView()
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): TdsWebviewLayoutBinding {
        return TdsWebviewLayoutBinding.inflate(inflater, parent, false)
    }

    /**
     * Resizing waits for the show listener, so setFullSize runs once the dialog is actually shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                setFullSize()
            }
        }
    }
}
