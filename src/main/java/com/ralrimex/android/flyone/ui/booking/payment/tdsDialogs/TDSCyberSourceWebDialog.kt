/*
 * Runs a 3-D Secure step-up in a WebView. A generated form posts paReq as JWT and transactionId as
 * MD to the ACS URL, inside a visible iframe. Each time the iframe loads, the page calls
 * TDSJS.startLooking. That injects script which reads the iframe's HTML and hands it to
 * processHTML. processHTML pulls JSON from between pre tags and parses a PaymentResponse; when it
 * holds tds data, the callback gets the transaction id and MD and the dialog closes. The dialog
 * cannot be cancelled, so it closes through that path or through dismissDialogFragment, which
 * reports nulls.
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
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.payment.TDSRequest
import com.ralrimex.android.flyone.databinding.TdsWebviewLayoutBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TDSCyberSourceWebDialog :
    Hilt_TDSCyberSourceWebDialog<TdsWebviewLayoutBinding>() {
    /**
     * Must match the TDSJS name used by both the form script and the injected script.
     */
    private val JS_NS = "TDSJS"

    /**
     * Supplies acsUrl, paReq and transactionId to the form; each null value is written as the text
     * null.
     */
    private var tds: TDSRequest? = null
    /**
     * Gets the transaction id and MD on success, or two nulls from dismissDialogFragment; after a
     * system restore it is null and init closes the dialog.
     */
    private var callback :((String?, String?) -> Unit)? = null
    private var title: String = ""
    /**
     * Prefix compared in onPageStarted and shouldInterceptRequest; it is also handed to
     * TDSJavaScript, which only stores it.
     */
    private var successUrl = "https://api.example/api/v1/payment/cybersource/tds/callback"

    companion object {
        /**
         * isCancelable false stops a back press or an outside touch from closing the dialog, so
         * only the callback paths close it.
         */
        fun newInstance(tds: TDSRequest?, title: String, callback: ((String?, String?) -> Unit)?) = TDSCyberSourceWebDialog().apply {
            this.tds = tds
            this.title = title
            callback?.let {
                this.callback = it
            }
            isCancelable = false
        }
    }

    override val titleText: String get() = "TDS"

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(): Boolean {
        // The result is the Boolean from post, which tells whether the form load was queued.
        return binding.tdsWebview.run {
            loadUrl("about:blank")
            // Repeated settings keep their last value: wide viewport ends up true and overview
            // mode false.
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
            if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            setInitialScale(1)
            // The bridge gets this WebView so that it can inject script later, and routes any
            // parsed result to handleTransactionId.
            addJavascriptInterface(TDSJavaScript(view= this, successUrl) { transactionId, md ->
                handleTransactionId(transactionId, md)
            }, JS_NS)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.e("FINISHED", "url $url")
                    super.onPageFinished(view, url)
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // For URLs that start with the callback prefix, super is skipped; every other
                    // URL gets the default handling.
                    if (url != null && url.startsWith(successUrl)) {
                        return
                    }
                    super.onPageStarted(view, url, favicon)

                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    Log.e("error" , "Request" +  request.toString() +  "  \n Error" + error.toString())
                    super.onReceivedError(view, request, error)
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest,
                ): WebResourceResponse? {
                    // Both branches return the default response, so no request is replaced;
                    // callback URLs only pass through handleSuccessOrCancel first.
                    val url = request.url.toString()
                    if (url.startsWith(successUrl)) {
                        handleSuccessOrCancel( view, request)
                        return super.shouldInterceptRequest(view, request)
                    }
                    return super.shouldInterceptRequest(view, request)
                }
                private fun handleSuccessOrCancel(
                    view: WebView?,
                    request: WebResourceRequest?,
                ) {
                    // Requests to the callback URL are not handled here.
                }
            }
            post {
                // The base URL sets the page origin; the injected reader only gets the iframe
                // document when that document shares this origin.
                loadDataWithBaseURL("https://api.example/", form, "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Runs when the bridge parses a result: it passes on the id and MD, then closes the dialog.
     */
    private fun handleTransactionId(transactionId: String?, md: String?) {
        callback?.invoke(transactionId, md)
        dismiss()
    }

    /**
     * Built afresh from tds on each read. After submitting, the script sets an iframe onload
     * handler, so every page the iframe loads triggers a fresh read.
     */
    val form: String
        get() =
            "<html>\n" +
                    "<body>\n" +
                    "<meta name=\"viewport\" content=\"width=440, height=800, initial-scale=1\" />" +
                    "<iframe id=\"step-up-iframe\" name=\"step-up-iframe\" height=\"700\" width=\"400\"></iframe>\n" +
                    "<form id=\"step-up-form\" target=\"step-up-iframe\" method=\"post\" action=\"" + htmlAttr(tds?.acsUrl) + "\">\n" +
                    "<input type=\"hidden\" name=\"JWT\" value=\"" + htmlAttr(tds?.paReq) + "\" />\n" +
                    "<input type=\"hidden\" name=\"MD\" value=\"" + htmlAttr(tds?.transactionId) + "\"/>\n" +
                    "</form>\n" +
                    "</body>\n" +
                    "<script>\n" +
                    "window.onload = function() {\n" +
                    "var stepUpForm = document.querySelector('#step-up-form');\n" +
                    "if(stepUpForm) // Step-Up form exists\n" +
                    "stepUpForm.submit();\n" +
                    "document.querySelector('#step-up-iframe').onload = function(){\n" +
                    "TDSJS.startLooking();\n" +
                    "};}\n" +
                    "</script>\n" +
                    "</html>"

    private fun htmlAttr(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Closes the dialog and reports two nulls, so the caller can tell that it closed without a
     * result.
     */
    override fun dismissDialogFragment() {
        this.dismiss()
        callback?.invoke(null, null)
    }

    /**
     * The page calls startLooking and processHTML through TDSJS; view and successUrl are kept as
     * given.
     */
    class TDSJavaScript(
        var view: WebView,
        var successUrl: String,
        private val tdsCallback: ((String?, String?) -> Unit)?,
    ) {
        @JavascriptInterface
        fun startLooking() {
            checkIframe()
        }

        @JavascriptInterface
        fun processHTML(string: String?) {
            completeValidation(string)
        }

        /**
         * For example, "<pre>{"a":1}</pre>" gives start 5 and end 12, so the substring is {"a":1}.
         * With no <pre>, indexOf returns -1 and start becomes 4, which is below 5, so the method
         * returns. A missing or misplaced </pre> makes end smaller than start.
         */
        private fun completeValidation(string: String?) {
            Log.e("COMPLETE", "html=$string")
            var tempHtml: String? = null
            string?.let {
                val start =  string.indexOf("<pre>") + 5
                val end = string.indexOf("</pre>")
                if (start < 5 || end < start) return
                // Every occurrence of TransactionId is lowercased, so that key is read in the
                // lowercase form.
                tempHtml = string.substring(start, end).replace(
                    "TransactionId",
                    "transactionId"
                )
            }
            Log.e("COMPLETE", tempHtml.orEmpty())

            // A null string leaves tempHtml null, and Gson returns null for null input; bad JSON
            // is caught as well, and both cases end at the return below, waiting for the next
            // iframe load.
            val paymentResponse = try {
                Gson().fromJson(tempHtml, PaymentResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            // Nothing is reported until the parsed response carries tds data.
            val tdsResult = paymentResponse?.responseMap?.tds ?: return
            tdsCallback?.invoke(tdsResult.transactionId, tdsResult.MD )
        }

        // Reads the step-up iframe's content on the main thread and hands it back to processHTML.
        private fun checkIframe(){
            CoroutineScope(Dispatchers.Main).launch {
                // A javascript: URL runs the snippet in the current page instead of navigating
                // away from it.
                view.loadUrl(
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
     * setFullSize runs from the show listener, after the dialog has been shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                setFullSize()
            }
        }
    }
}
