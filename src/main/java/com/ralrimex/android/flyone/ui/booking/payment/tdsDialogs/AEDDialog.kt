package com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import com.ralrimex.android.flyone.databinding.TdsWebviewLayoutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class AEDDialog : Hilt_AEDDialog<TdsWebviewLayoutBinding>() {

    private val aedUrl: String? get() = arguments?.getString(KEY_URL)
    private var callback: Function1<*, *>? = null

    @SuppressLint("SetJavaScriptEnabled")
    private val JS_NS = "TDSJS"

    /**
     * Any page load whose URL starts with this prefix is stopped instead of rendered.
     */
    private var successUrl = "https://payments.example/api/v1/payment/tds/callback"

    /**
     * Builds a page whose form POSTs to aedUrl as soon as it loads. For example, "a&b" becomes
     * "a&amp;b". A null aedUrl turns into the literal text "null" in the action attribute.
     */
    private fun getTempFormForAED(): String {
        // The URL is escaped so it cannot break out of the form's action attribute
        val escapedUrl = aedUrl
            ?.replace("&", "&amp;")
            ?.replace("\"", "&quot;")
            ?.replace("<", "&lt;")
        return "<html>\n" +
                "<head>\n" +
                "<meta HTTP-EQUIV=\"Content-Type\" content=\"text/html;" +
                " charset=UTF-8\" />\n" +
                "<meta HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no cache\" />\n" +
                "<meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no cache\" />\n" +
                "<meta HTTP-EQUIV=\"Expires\" CONTENT=\"0\" />\n" +
                "</head>\n" +
                "<body OnLoad=\"AutoSubmitForm();\">\n" +
                "<form name=\"downloadForm\" action=\"" + escapedUrl + "\" method=\"POST\">\n" +
                "<SCRIPT LANGUAGE=\"Javascript\">\n" +
                "function AutoSubmitForm() {" +
                " document.downloadForm.submit();" +
                "}\n" +
                "</SCRIPT>\n" +
                "</form>\n" +
                "</body>\n" +
                "</html>"
    }

    /**
     * INVISIBLE hides the right button but keeps its space, so the header layout does not shift.
     */
    override fun init() {
        headerBinding.apply {
            titlebarBsBtnLeft.visibility = View.VISIBLE
            titlebarBsBtnRight.visibility = View.INVISIBLE
        }
        initWebView(successUrl)
    }

    override val titleText: String get() = "TDS"


    /**
     * Full size is applied in the show listener, once the dialog is displayed, not during
     * creation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { setFullSize() }
        return dialog
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(successUrl: String): Boolean {
        return with(binding.tdsWebview) {
            loadUrl("about:blank")
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.useWideViewPort = false
            settings.loadsImagesAutomatically = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = true
            settings.loadWithOverviewMode = false
            settings.allowFileAccess = false
            settings.allowContentAccess = true
            settings.useWideViewPort = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            setInitialScale(1)

            webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The page at aedUrl is the challenge the user answers; the dialog closes only
                    // once the bank has sent the browser on to the callback URL.
                    if (url?.startsWith(successUrl) == true) {
                        dialog?.dismiss()
                    }
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                    Log.d("AED", "onPageStarted: $url")
                    // The parameter, not the field, is checked here. init passes the field's
                    // value, so the two agree.
                    if (url?.startsWith(successUrl) == true) {
                        this@with.stopLoading()
                        // The bank has finished the challenge: the caller gets the result and the
                        // dialog closes.
                        (callback as? (Boolean) -> Unit)?.invoke(true)
                        dialog?.dismiss()
                    } else super.onPageStarted(view, url, favicon)

                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                }

            }

            // Posted to the view's queue, so the form page loads after init has returned and the
            // client above is installed.
            post {
                // With a null base URL the page has no real origin. The auto-submitting form then
                // navigates to aedUrl.
                this@with.loadDataWithBaseURL(
                    null,
                    getTempFormForAED(),
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = TdsWebviewLayoutBinding.inflate(inflater, container, false)

    /**
     * The url is kept in the arguments, so a recreated dialog posts to it again; the callback is
     * kept only in an instance field. A null argument leaves its value null.
     */
    companion object {
        private const val KEY_URL = "url"

        fun newInstance(url: String?, callback: Function1<*, *>?) =
            AEDDialog().apply {
                arguments = Bundle().apply { putString(KEY_URL, url) }
                callback?.let { this.callback = it }
            }
    }
}
