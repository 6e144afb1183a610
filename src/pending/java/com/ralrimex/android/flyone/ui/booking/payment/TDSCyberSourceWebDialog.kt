/*
 * Runs a card step-up check inside a WebView and hands the outcome to the caller as a transaction
 * id and MD value. newInstance stores the request, title and callback. initViews then calls
 * setupWebView, which configures the WebView, registers JsBridge under the name the page scripts
 * use, and loads a self-submitting form that posts into an iframe. Each time the iframe loads, its
 * script calls startLooking, the bridge injects a scraper that sends the iframe HTML back to
 * processHTML, and a parsed result goes through deliverResult. Cancelling instead reports two
 * nulls.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.payment.TDSRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import l5.PaymentDialogBinding

@SuppressLint("SetJavaScriptEnabled")
class TDSCyberSourceWebDialog : Hilt_TDSCyberSourceWebDialog<PaymentDialogBinding>() {

    /**
     * Held only in memory. If it is null, htmlAttr turns each missing field into the text "null"
     * inside the form.
     */
    private var tdsRequest: TDSRequest? = null
    /**
     * Receives (transactionId, MD) after a parsed response, or (null, null) from onCancelled.
     */
    private var resultCallback: ((String?, String?) -> Unit)? = null
    private var title: String = ""

    /**
     * Must match the global "TDSJS" called by both the form script and the injected scraper.
     * Renaming only one of them breaks the round trip.
     */
    private val jsInterfaceName = "TDSJS"
    /**
     * Matched by substring, so any URL that merely contains it also counts.
     */
    private var successUrl = "https://payments.example/api/v1/payment/cybersource/tds/callback"

    companion object {
        fun newInstance(
            request: TDSRequest?,
            title: String,
            callback: ((String?, String?) -> Unit)?
        ): TDSCyberSourceWebDialog {
            val dialog = TDSCyberSourceWebDialog()
            dialog.tdsRequest = request
            dialog.title = title
            dialog.resultCallback = callback
            dialog.f3(false)
            return dialog
        }
    }

    override fun getDialogTag(): String = "TDS"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PaymentDialogBinding {
        return PaymentDialogBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initViews() {
        // Restored by the system, the dialog has lost its request and its callback (a lambda cannot
        // be kept), so no result could reach the payment screen: it closes instead.
        if (resultCallback == null) {
            V2()
            return
        }
        requireContainerBinding().contentView.visibility = View.VISIBLE
        requireContainerBinding().loadingView.visibility = View.INVISIBLE
        setupWebView()
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(): Boolean {
        // Some settings below are assigned twice, and the last assignment wins: useWideViewPort
        // ends true and loadWithOverviewMode ends false.
        val webView = requireBinding().webView
        webView.loadUrl("about:blank")
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true;
        webView.settings.domStorageEnabled = true;
        webView.settings.databaseEnabled = true;
        webView.settings.useWideViewPort = false;
        webView.settings.loadsImagesAutomatically = true;
        webView.settings.loadWithOverviewMode = true;
        webView.settings.builtInZoomControls = true;
        webView.settings.loadWithOverviewMode = false;
        webView.settings.allowFileAccess = false;
        webView.settings.allowContentAccess = true;
        webView.settings.useWideViewPort = true;
        webView.settings.allowFileAccessFromFileURLs = false;
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setInitialScale(1);
        // Passing ::deliverResult means a parsed response reaches resultCallback through
        // deliverResult rather than directly.
        webView.addJavascriptInterface(
            JsBridge(webView, successUrl, ::deliverResult),
            jsInterfaceName
        )

        webView.webViewClient = object : WebViewClient() {

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Log.e("error", "Request" + request + "  \n Error" + error)
                super.onReceivedError(view, request, error)
            }

            // Returning the superclass result leaves the actual loading to the WebView for every
            // URL, including the matched one.
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                if (url.contains(successUrl)) {
                    handleSuccessRedirect(view, request)
                }
                return super.shouldInterceptRequest(view, request)
            }

            private fun handleSuccessRedirect(view: WebView, request: WebResourceRequest) {
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // For callback URLs, the superclass onPageStarted is not called.
                if (url?.contains(successUrl) == true) {
                    // Skip default handling for the callback URL
                    return
                }
                super.onPageStarted(view, url, favicon)
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                Log.e("FINISHED", "url $url")

                super.onPageFinished(view, url)
            }
        }

        // Posting queues the load behind the current work on the view's thread. The Boolean from
        // post is returned, but initViews ignores it.
        return webView.post {
            // The https base URL gives the generated page a real origin instead of the blank page
            // loaded earlier. The history URL is left null.
            webView.loadDataWithBaseURL(
                "https://payments.example/",
                buildHtmlForm(),
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Called from JsBridge, whose JavascriptInterface methods run on a WebView background thread,
     * so the callback runs there too, before V2.
     */
    private fun deliverResult(transactionId: String?, paReq: String?) {
        resultCallback?.invoke(transactionId, paReq)
        V2()
    }

    class JsBridge(
        val webView: WebView,
        private val successUrl: String,
        private val callback: ((String?, String?) -> Unit)?
    ) {

        @JavascriptInterface
        fun processHTML(html: String?) {
            // Receives the iframe's innerHTML from the script injected by injectIframeScraper.
            parseResponse(html)
        }

        /**
         * Example: "…<pre>{…}</pre>…" yields the JSON between the tags, since +5 skips the five
         * characters of "<pre>". If there is no <pre>, the indices become 4 and -1, the substring
         * throws, the error is logged and no callback fires. A null html fails later, at the field
         * access.
         */
        private fun parseResponse(html: String?){
            Log.e("COMPLETE", "html=" + html)
            try {
                val transactionJson =
                    html?.substring(html.indexOf("<pre>") + 5, html.indexOf("</pre>"))
                        ?.replace("TransactionId", "transactionId")
                Log.e("COMPLETE", transactionJson ?: "")

                val transactionResponse =
                    Gson().fromJson(transactionJson, PaymentResponse::class.java)

                callback?.invoke(transactionResponse.responseMap.tds.transactionId, transactionResponse.responseMap.tds.MD)
            } catch (e: Exception) {
                Log.e("COMPLETE", "Could not parse response", e)
            }
        }


        /**
         * Runs on every iframe load, so a page that loads more than once is scraped, and may be
         * reported, more than once.
         */
        @JavascriptInterface
        fun startLooking() {
            injectIframeScraper()
        }

        private fun injectIframeScraper() {
            // loadUrl must run on the main thread, while this call arrives on the bridge's
            // background thread.
            CoroutineScope(Dispatchers.Main).launch {
                // Finds the iframe by its name attribute and reads its document. The same-origin
                // policy only allows that read when the framed page shares the generated page's
                // origin.
                webView.loadUrl(
                    "javascript:(function() { " +
                            "var iframe = document.getElementsByName('step-up-iframe')[0]; " +
                            "var theWin = iframe.contentWindow;" +
                            "var theDoc = iframe.contentDocument || iframe.contentWindow.document;" +
                            "TDSJS.processHTML(theDoc.documentElement.innerHTML); " +
                            "})()"
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Hooks the dialog's show event once the Dialog object exists.
        dialog.setOnShowListener {
            onDialogShown()
        }
        return dialog
    }

    /**
     * Builds the form posted into the iframe, with acsUrl as the action and paReq and
     * transactionId as the JWT and MD fields. The iframe onload handler is attached right after
     * submit, before the response arrives.
     */
    fun buildHtmlForm(): String {
        val acsUrl = tdsRequest?.acsUrl
        val paReq = tdsRequest?.paReq

        val form = "<html>\n" +
                "<body>\n" +
                "<meta name=\"viewport\" content=\"width=440, height=800, initial-scale=1\" /><iframe id=\"step-up-iframe\" name=\"step-up-iframe\" height=\"700\" width=\"400\"></iframe>\n" +
                "<form id=\"step-up-form\" target=\"step-up-iframe\" method=\"post\" action=\"" + htmlAttr(acsUrl) + "\">\n" +
                "<input type=\"hidden\" name=\"JWT\" value=\"" + htmlAttr(paReq) + "\" />\n" +
                "<input type=\"hidden\" name=\"MD\" value=\"" + htmlAttr(tdsRequest?.transactionId) + "\"/>\n" +
                "</form>\n" +
                "</body>\n" +
                "<script>\n" +
                "window.onload = function() {\n" +
                "var stepUpForm = document.querySelector('#step-up-form');\n" +
                "if(stepUpForm) // Step-Up form exists\n" +
                "stepUpForm.submit();\n" +
                "document.querySelector('#step-up-iframe').onload = function(){\n" +
                "TDSJS.startLooking();\n" +
                "};" +
                "}\n" +
                "</script>\n" +
                "</html>"

        return form
    }

    /**
     * TextUtils.htmlEncode escapes quotes, angle brackets and ampersands, so a"b becomes a&quot;b
     * and cannot close the attribute.
     */
    private fun htmlAttr(value: Any?): String = TextUtils.htmlEncode(value.toString())

    override fun onCancelled() {
        V2()
        // Both values are null here, which is how the caller tells a cancel apart from a result.
        resultCallback?.invoke(null, null)
    }
}
