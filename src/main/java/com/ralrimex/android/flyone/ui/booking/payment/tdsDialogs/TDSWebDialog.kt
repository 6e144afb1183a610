/*
 * Runs a card 3-D Secure challenge in a full-size dialog that hosts a WebView, and returns one
 * result pair (PaRes and MD, a completion marker, or two nulls) through a single callback. init
 * checks that the callback still exists and then calls initWebView. initWebView sets up the
 * WebView, adds the JavaScript bridge and the URL-watching client, and starts the challenge in one
 * of three ways. When the client sees a known callback URL, it injects script that sends the
 * page's HTML or body text to TDSJavaScript. TDSJavaScript parses that text and calls handlePaRes,
 * which forwards the result and closes the dialog. Instances must come from newInstance, which
 * sets the request, payment type and callback before the dialog is shown.
 */
package com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import android.graphics.Bitmap
import com.google.gson.JsonNull
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.models.payment.TDSRequest
import com.ralrimex.android.flyone.databinding.TdsWebviewLayoutBinding
import com.ralrimex.android.flyone.model.FlyonePaymentType
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.JsonParser
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class TDSWebDialog : Hilt_TDSWebDialog<TdsWebviewLayoutBinding>() {

    /**
     * The bridge object appears in the page as window.TDSJS, and every injected javascript: URL in
     * this class calls through this name, so both sides must change together.
     */
    private val JS_NS = "TDSJS"

    /**
     * Receives (paRes, md). It is set only by newInstance and is lost when the system recreates
     * the dialog, which init checks for.
     */
    private var callback: ((String?, String?) -> Unit)? = null
    /**
     * Matched with contains() in onPageStarted and shouldInterceptRequest. getTempForm also posts
     * it as TermUrl, so the ACS sends the browser back to this URL.
     */
    var successUrl = "https://payments.example/api/v1/payment/tds/callback"
    /**
     * Checked only in shouldInterceptRequest. Unlike successUrl, it does not stop page loading in
     * onPageStarted.
     */
    var aebSuccessUrl = "https://payments.example/api/v1/payment/aeb/tds/callback"
    /**
     * Matched as a substring of the finished page URL in onPageFinished. The VTB path is checked
     * first.
     */
    val montraRedirectPath = "/api/v1/payment/montra/redirect"
    val vtbCallbackPath = "/vtb/tds/callback"
    private var paymentType: FlyonePaymentType? = null
    /**
     * Derived in newInstance. It is used only when tds has no packed challenge request, and then
     * it chooses a direct load of acsUrl over a posted form.
     */
    private var isLoadUrl: Boolean = false
    internal var tds: TDSRequest? = null
    private var title = ""

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override val titleText: String get() = "TDS"

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TdsWebviewLayoutBinding {
        return TdsWebviewLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Sets up the WebView, adds the bridge and client, and then starts exactly one of the three
     * loading paths at the end.
     */
    private fun initWebView() {
        val wv = binding.tdsWebview
        wv.loadUrl("about:blank")
        wv.settings.javaScriptEnabled = true
        wv.settings.javaScriptCanOpenWindowsAutomatically = true
        wv.settings.domStorageEnabled = true
        wv.settings.databaseEnabled = true
        wv.settings.useWideViewPort = false
        // Later assignments win, so loadWithOverviewMode ends false and useWideViewPort ends true,
        // overriding the value set just above.
        wv.settings.apply {
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            loadWithOverviewMode = false
            allowFileAccess = true
            allowContentAccess = true
            useWideViewPort = true
            allowFileAccessFromFileURLs = false
        }
        // Remote WebView debugging is turned on only for debuggable builds.
        if ((wv.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        wv.setInitialScale(1)

        // The bridge is given handlePaRes, so every result parsed from the page forwards to
        // callback and dismisses the dialog.
        wv.addJavascriptInterface(TDSJavaScript(this::handlePaRes), JS_NS)
        wv.webViewClient = object : WebViewClient() {

            // Reads document.body.innerText, which is expected to be JSON, and hands it to
            // processVtbResponse. The load is posted to the main looper because WebView calls
            // belong on the UI thread.
            private fun handleVtbCallback(view: WebView?) {
                view ?: return
                Handler(Looper.getMainLooper()).post {
                    view.loadUrl(
                        "javascript:window.$JS_NS.processVtbResponse(document.body.innerText);"
                    )
                }
            }

            private fun handleMontraCallback(view: WebView?) {
                view ?: return
                // This value is returned when the Montra JSON gives no MD. tds.MD is preferred
                // over transactionId, and jsString turns it into a quoted JavaScript literal.
                val montraMd = tds?.MD ?: tds?.transactionId
                Handler(Looper.getMainLooper()).post {
                    view.loadUrl(
                        "javascript:window.$JS_NS.processMontraResponse(document.body.innerText, ${jsString(montraMd.orEmpty())});"
                    )
                }
            }

            // This is called from shouldInterceptRequest, which runs off the main thread, hence
            // the post. The script reads whichever document the WebView holds when the posted call
            // runs.
            private fun handleSuccessOrCancel(view: WebView) {
                Handler(Looper.getMainLooper()).post {
                    view.loadUrl(String.format("javascript:window.%s.processHTML(document.getElementsByTagName('html')[0].innerHTML);", JS_NS))
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d("TDS", "onPageFinished $url")
                // Runs after every finished page and adds a viewport meta tag to the first head
                // element.
                wv.loadUrl("javascript:(function() { " +
                        "var meta = document.createElement('meta'); " +
                        "meta.setAttribute('name', 'viewport'); " +
                        "meta.setAttribute('content', 'width=device-width'); " +
                        "meta.setAttribute('initial-scale', '1.0'); " +
                        "meta.setAttribute('maximum-scale', '1.0'); " +
                        "meta.setAttribute('minimum-scale', '1.0'); " +
                        "meta.setAttribute('user-scalable', 'no'); " +
                        "document.getElementsByTagName('head')[0].appendChild(meta);" +
                        "})()")

                // A URL that contains both paths is treated as VTB only. Any other URL triggers
                // nothing here.
                when {
                    url?.contains(vtbCallbackPath) == true -> handleVtbCallback(view)
                    url?.contains(montraRedirectPath) == true -> handleMontraCallback(view)
                }

                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d("TDS", "onPageStarted $url")

                // A navigation to successUrl is stopped before it renders, and super is skipped in
                // that branch.
                when {
                    url?.contains(successUrl) == true -> {
                        wv.stopLoading()
                    }
                    else -> super.onPageStarted(view, url, favicon)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Load errors are only logged. No callback is sent, so the dialog stays open.
                Log.d("TDS", "onReceivedError $error")
                super.onReceivedError(view, request, error)
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Called for every resource request on a background thread. Because contains() is
                // used, a match anywhere in the URL, including the query string, counts.
                val url = request.url.toString()
                Log.d("TDS", "shouldInterceptRequest $url")

                // Unlike the VTB and Montra paths, processHTML does not go through dispatchOnce,
                // so each matching request starts its own read and callback.
                if (url.contains(successUrl) || url.contains(aebSuccessUrl)) {
                    handleSuccessOrCancel(view)
                }
                // Returning super's response lets the WebView fetch the resource normally.
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                val scheme = runCatching { Uri.parse(url) }.getOrNull()?.scheme?.lowercase(Locale.ROOT).orEmpty()

                val isHandledByWebView = scheme == "http" || scheme == "https"

                // false lets the WebView load the URL itself. The result of handleIntentScheme
                // tells the WebView whether the URL was consumed.
                return if (isHandledByWebView) {
                    false
                } else {
                    handleIntentScheme(url)
                }
            }
        }

        val packedCReq = tds?.packedCReq
        val acsUrl = tds?.acsUrl
        // Priority order: a packed challenge request with an acsUrl, then isLoadUrl, then the HTML
        // form. Posting defers the load until initWebView has returned.
        if (!packedCReq.isNullOrEmpty() && !acsUrl.isNullOrEmpty()) {
            wv.post {
                loadAutoSubmitForm(wv)
            }
        } else if (isLoadUrl) {
            // If acsUrl is null, nothing is loaded and the blank page remains.
            tds?.acsUrl?.let { wv.loadUrl(it) }
        } else {
            wv.post { loadForm(wv) }
        }
    }

    /**
     * Launches a non-web URL outside the app. It returns true when an activity was started and
     * false otherwise. Any exception, including a parse error or a failed store launch, also gives
     * false.
     */
    internal fun handleIntentScheme(raw: String): Boolean {
        return try {
            val context = binding.root.context
            val intent = Intent.parseUri(raw, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the explicit component and selector and requiring BROWSABLE means only
                // activities that accept browsable links can receive the intent.
                component = null
                selector = null
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            try {
                context.startActivity(intent)
                true
            } catch (_: ActivityNotFoundException) {
                // Fallback order: the store page for the intent's package, then the
                // browser_fallback_url extra, then false.
                val pkg = intent.`package`
                if (!pkg.isNullOrBlank()) {
                    val market = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$pkg")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(market)
                    true
                } else {
                    val fallback = intent.getStringExtra("browser_fallback_url")
                    if (!fallback.isNullOrBlank()) {
                        val web = Intent(Intent.ACTION_VIEW, Uri.parse(fallback)).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(web)
                        true
                    } else {
                        false
                    }
                }
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Makes a single-quoted JavaScript literal for embedding in injected script. Backslashes are
     * escaped first so the backslashes added later are not doubled. Escaping </ stops a value from
     * closing a script block. Example: it's becomes 'it\'s', and a line break becomes \n.
     */
    fun jsString(value: String): String {
        val esc = value
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("</", "<\\/")
            .replace("\r", "\\r")
            .replace("\n", "\\n")
        return "'$esc'"
    }

    class TDSJavaScript(private val tdsCallback: ((String?, String?) -> Unit)?) {

        @Volatile
        private var dispatched = false

        // Runs the action only for the first callback received.
        private fun dispatchOnce(action: () -> Unit) {
            if (dispatched) {
                return
            }
            dispatched = true
            action()
        }

        /**
         * Captures the whole input tag whose attributes include name="PaRes" in double quotes
         * after a space. DOTALL lets tags that span lines match.
         */
        private val paresFinder: Pattern = Pattern.compile(
            ".*?(<input[^<>]* name=\\\"PaRes\\\"[^<>]*>).*?",
            Pattern.DOTALL
        )

        private val mdFinder: Pattern = Pattern.compile(
            ".*?(<input[^<>]* name=\\\"MD\\\"[^<>]*>).*?",
            Pattern.DOTALL
        )

        /**
         * Takes the text between the quotes of value="…". Example: <input type="hidden"
         * name="PaRes" value="abc"> yields abc.
         */
        private val valuePattern: Pattern =
            Pattern.compile(".*? value=\\\"(.*?)\\\"", Pattern.DOTALL)

        @JavascriptInterface
        fun processHTML(html: String?) {
            completeValidation(html)
        }

        @JavascriptInterface
        fun processMontraResponse(body: String?, fallbackMd: String?) {
            // An empty body returns the marker with fallbackMd. Otherwise responseMap.tds.PaRes
            // and MD are read, and a missing or JSON-null value falls back to the marker or
            // fallbackMd. Example: {"responseMap":{"tds":{"PaRes":"x"}}} gives ("x", fallbackMd).
            dispatchOnce {
                val payload = body?.trim().orEmpty()
                if (payload.isEmpty()) {
                    tdsCallback?.invoke("MONTRA_COMPLETED", fallbackMd)
                    return@dispatchOnce
                }

                runCatching {
                    val root = JsonParser.parseString(payload).asJsonObject
                    val responseMap = root["responseMap"]?.asJsonObject
                    val tds = responseMap?.get("tds")?.asJsonObject
                    val md = tds?.get("MD")
                        ?.takeIf { it !is JsonNull }
                        ?.asString
                    val paRes = tds?.get("PaRes")?.takeIf { it !is JsonNull }?.asString
                    Pair(paRes, md)
                }.onSuccess { (paRes, md) ->
                    tdsCallback?.invoke(paRes ?: "MONTRA_COMPLETED", md ?: fallbackMd)
                }.onFailure { error ->
                    Log.e("TDS", "Failed to parse Montra callback JSON: ${error.message}", error)
                    // A body that is not a JSON object also ends as a completed Montra result, not
                    // as a failure pair.
                    tdsCallback?.invoke("MONTRA_COMPLETED", fallbackMd)
                }
            }
        }

        @JavascriptInterface
        fun processVtbResponse(body: String?) {
            // Only a JSON boolean successful equal to true forwards values. If it is missing, null
            // or false, the result is (null, null). Example:
            // {"successful":true,"responseMap":{"tds":{"MD":"m"}}} gives (null, "m").
            dispatchOnce {
                val payload = body?.trim().orEmpty()
                if (payload.isEmpty()) {
                    Log.w("TDS", "VTB callback body is empty")
                    tdsCallback?.invoke(null, null)
                    return@dispatchOnce
                }

                runCatching {
                    val root = JsonParser.parseString(payload).asJsonObject
                    val successful = root["successful"]
                        ?.takeIf { it !is JsonNull }
                        ?.asBoolean ?: false
                    val responseMap = root["responseMap"]?.asJsonObject
                    val tds = responseMap?.get("tds")?.asJsonObject
                    val md = tds?.get("MD")
                        ?.takeIf { it !is JsonNull }
                        ?.asString
                    val paRes = tds?.get("PaRes")?.takeIf { it !is JsonNull }?.asString
                    Triple(successful, md, paRes)
                }.onSuccess { (successful, md, paRes) ->
                    Log.d("TDS", "VTB callback parsed successful=$successful md=$md paRes=$paRes")
                    if (successful) {
                        tdsCallback?.invoke(paRes, md)
                    } else {
                        tdsCallback?.invoke(null, null)
                    }
                }.onFailure { error ->
                    Log.e("TDS", "Failed to parse VTB callback JSON: ${error.message}", error)
                    tdsCallback?.invoke(null, null)
                }
            }
        }

        /**
         * Finds the PaRes and MD input tags in the page HTML and then their value attributes. A
         * field with no matching tag is passed as an empty string, not null. A tag with no value
         * attribute is passed on as the whole tag text.
         */
        private fun completeValidation(html: String?) {
            val paresMatcher = paresFinder.matcher(html ?: "")
            val mdMatcher = mdFinder.matcher(html ?: "")
            var paRes = if (paresMatcher.find()) {
                paresMatcher.group(1)
            } else {
                ""
            }
            var md = if (mdMatcher.find()) {
                mdMatcher.group(1)
            } else {
                ""
            }

            if (!TextUtils.isEmpty(paRes)) {
                val inner = valuePattern.matcher(paRes ?: "")
                if (inner.find()) {
                    paRes = inner.group(1)
                }
            }
            if (!TextUtils.isEmpty(md)) {
                val inner = valuePattern.matcher(md ?: "")
                if (inner.find()) {
                    md = inner.group(1)
                }
            }
            tdsCallback?.invoke(paRes, md)
        }
    }

    /**
     * Acts only for MIA payments that have a request. It closes the dialog before sending the
     * marker and transactionId, which is the opposite order to handlePaRes.
     */
    fun backToTheAppMiaPayment() {
        if (paymentType != FlyonePaymentType.MIA) return
        val currentTds = tds ?: return
        dismiss()
        callback?.invoke("MIA_COMPLETED", currentTds.transactionId)
    }

    /**
     * The cancel path, which reports (null, null) as the result.
     */
    override fun dismissDialogFragment() {
        dismiss()
        callback?.invoke(null, null)
    }

    override fun init() {
        // Restored by the system, the dialog has lost its request and its callback (a lambda cannot
        // be kept), so no result could reach the payment screen: it closes instead.
        if (callback == null) {
            dismiss()
            return
        }
        // Only the left header button is offered, and the right one stays hidden but keeps its
        // space.
        headerBinding.titlebarBsBtnLeft.visibility = View.VISIBLE
        headerBinding.titlebarBsBtnRight.visibility = View.INVISIBLE

        initWebView()
    }

    /**
     * A non-null cReq selects the creq form, which posts no TermUrl or MD. Otherwise the PaReq
     * form posts TermUrl=successUrl and MD=transactionId. A null field is written as the text
     * null.
     */
    private fun getForm(): String {
        return if (tds?.cReq != null) {
            getTempFormForAED()
        } else {
            getTempForm()
        }
    }

    private fun getTempForm(): String {
        return """<html>
<head>
<meta HTTP-EQUIV="Content-Type" content="text/html; charset=UTF-8" />
<meta HTTP-EQUIV="Cache-Control" CONTENT="no cache" />
<meta HTTP-EQUIV="Pragma" CONTENT="no cache" />
<meta HTTP-EQUIV="Expires" CONTENT="0" />
</head>
<body OnLoad="AutoSubmitForm();">
<form name="downloadForm" action="${tds?.acsUrl}" method="POST">
<input type="hidden" name="PaReq" value="${tds?.paReq}" />
<input type="hidden" name="TermUrl" value="${successUrl}" />
<input type="hidden" name="MD" value="${tds?.transactionId}" />
<SCRIPT LANGUAGE="Javascript">
function AutoSubmitForm() { document.downloadForm.submit();}
</SCRIPT>
<input type="submit" name="continue" value="Continue" />
</form>
</body>
</html>"""
    }

    private fun getTempFormForAED(): String {
        return """<html>
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<meta http-equiv="Cache-Control" content="no cache" />
<meta http-equiv="Pragma" content="no cache" />
<meta http-equiv="Expires" content="0" />
</head>
<body onload="AutoSubmitForm();">
<form name="downloadForm" action="${tds?.acsUrl}" method="POST">
<input type="hidden" name="creq" value="${tds?.cReq}" />
<script language="Javascript">
function AutoSubmitForm() { document.downloadForm.submit();}
</script>
<input type="submit" name="continue" value="Continue" />
</form>
</body>
</html>"""
    }

    private fun loadForm(wv: WebView) {
        // The asset base URL gives the page a file origin, and submitting the form then navigates
        // to acsUrl.
        wv.loadDataWithBaseURL("file:///android_asset/", getForm(), "text/html", "UTF-8", null)
    }

    /** Loads a page that posts the packed challenge request to the ACS URL with the access token as a bearer header. */
    private fun loadAutoSubmitForm(wv: WebView) {
        val acsUrl = tds?.acsUrl.orEmpty()
        // A failed or null token read becomes an empty string, so the header sent is just "Bearer
        // ".
        val accessToken = runCatching { preferencesHelper.getAccessToken()?.access_token }
            .getOrNull().orEmpty()
        val creq = tds?.packedCReq ?: ""

        val html = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
                <meta http-equiv="Cache-Control" content="no-cache" />
                <meta http-equiv="Pragma" content="no-cache" />
                <meta http-equiv="Expires" content="0" />
            </head>
            <body onload="submitChallenge();">
                <script type="text/javascript">
                    function submitChallenge() {
                        var xhr = new XMLHttpRequest();
                        xhr.open('POST', ${jsString(acsUrl)}, true);
                        xhr.setRequestHeader('Authorization', 'Bearer ' + ${jsString(accessToken)});
                        xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
                        xhr.onreadystatechange = function() {
                            if (xhr.readyState === 4) {
                                document.open();
                                document.write(xhr.responseText);
                                document.close();
                            }
                        };
                        xhr.send('creq=' + encodeURIComponent(${jsString(creq)}));
                    }
                </script>
            </body>
            </html>
        """.trimIndent()

        // Using acsUrl as the base URL gives the page the ACS origin, so the XHR goes to its own
        // origin. The response that document.write inserts also resolves relative links against
        // acsUrl.
        wv.loadDataWithBaseURL(tds?.acsUrl, html, "text/html", "UTF-8", null)
    }

    /**
     * Forwards the 3DS result back to the hosting screen and closes the dialog.
     */
    private fun handlePaRes(paRes: String?, md: String?) {
        // The result is sent before the dialog closes.
        callback?.invoke(paRes, md)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Full sizing is applied only once the dialog is shown.
            setOnShowListener { setFullSize() }
        }
    }

    companion object {
        /**
         * Fields are assigned directly rather than saved in arguments, so a recreated dialog lacks
         * them and init closes it. A null callback leaves the field unset. isCancelable=false
         * blocks back-press and outside-touch dismissal.
         */
        fun newInstance(
            tds: TDSRequest?,
            title: String,
            paymentType: FlyonePaymentType,
            callback: ((String?, String?) -> Unit)? = null
        ): TDSWebDialog {
            return TDSWebDialog().apply {
                this.tds = tds
                this.title = title
                if (callback != null) this@apply.callback = callback
                this@apply.paymentType = paymentType
                // Example: a MONTRA request with no packed challenge request loads acsUrl
                // directly, while other types without one get the posted HTML form.
                this@apply.isLoadUrl = when (paymentType) {
                    FlyonePaymentType.MIA,
                    FlyonePaymentType.YPMN,
                    FlyonePaymentType.OCTO,
                    FlyonePaymentType.MONTRA -> true
                    else -> false
                }
                isCancelable = false
            }
        }
    }
}
