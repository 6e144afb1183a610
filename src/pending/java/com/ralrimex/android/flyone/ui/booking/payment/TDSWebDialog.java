/*
 * Runs the ACS challenge page for a TDSRequest in a bottom sheet WebView and hands the outcome
 * back to the caller. FACTORY.create stores the request, title and callback; setupViews then
 * configures the WebView and loads an auto-submitting form that posts PaReq, TermUrl and MD, or
 * creq, to the request's ACS URL. When the WebView requests one of the callback URLs, the page's
 * HTML goes through TdsJsBridge, whose regexes pull out the PaRes or cres value and the MD value
 * and pass them to the callback before the dialog is dismissed. The close button reports a null
 * pair instead.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritarel.tma.base.models.payment.TDSRequest;

import kotlin.Unit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import databinding.PaymentDialogBinding;

import kotlin.jvm.functions.Function2;

public final class TDSWebDialog extends Hilt_TDSWebDialog<PaymentDialogBinding> {

    /**
     * Registration name of the bridge; the javascript: call built in postHtmlExtraction uses the
     * same name, so the two must stay equal.
     */
    private final String jsInterfaceName = "TDSJS";
    /**
     * Sent as TermUrl in the PaReq form and watched in both onPageStarted and
     * shouldInterceptRequest; aebCallbackUrl below is watched only by shouldInterceptRequest.
     */
    private String callbackUrl = "https://payments.example/api/v1/payment/tds/callback";
    private String aebCallbackUrl = "https://payments.example/api/v1/payment/aeb/tds/callback";
    private String title = "";
    private TDSRequest request;
    /**
     * Called with (result, md) as Strings after extraction, or with (null, null) when the user
     * closes the sheet.
     */
    private Function2 resultCallback;

    public static final TDSWebDialogFactory FACTORY = new TDSWebDialogFactory();

    public static final class TDSWebDialogFactory {
        private TDSWebDialogFactory() {
        }

        public final TDSWebDialog create(TDSRequest request, String title, Function2 callback) {
            TDSWebDialog dialog = new TDSWebDialog();
            dialog.request = request;
            dialog.title = title;
            // A null callback leaves the field null, so setupViews dismisses the dialog at once.
            if (callback != null) dialog.resultCallback = callback;
            // Back presses and outside taps do not cancel the sheet.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    // The creq form is used when the request carries a CReq, otherwise the PaReq form.
    private String buildHtml() {
        return (request != null && request.getCReq() != null)
                ? buildCReqHtml()
                : buildPaReqHtml();
    }

    private String buildPaReqHtml() {
        // Without a request each value is null, and attr writes it out as the text null, e.g.
        // action="null".
        String acsUrl = request != null ? request.getAcsUrl() : null;
        String paReq = request != null ? request.getPaReq() : null;
        // TermUrl names callbackUrl as where the ACS posts its answer, which is the address the
        // WebViewClient watches for.
        String termUrl = callbackUrl;
        // MD carries the transaction id; the bridge later reads an MD input back from the page.
        String md = request != null ? request.getTransactionId() : null;

        // The body's onload submits the form at once; the Continue button gives a manual submit if
        // the script does not run.
        return "<html>\n" +
                "<head>\n" +
                "<meta HTTP-EQUIV=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<meta HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no cache\" />\n" +
                "<meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no cache\" />\n" +
                "<meta HTTP-EQUIV=\"Expires\" CONTENT=\"0\" />\n" +
                "</head>\n" +
                "<body OnLoad=\"AutoSubmitForm();\">\n" +
                "<form name=\"downloadForm\" action=\"" + attr(acsUrl) + "\" method=\"POST\">\n" +
                "<input type=\"hidden\" name=\"PaReq\" value=\"" + attr(paReq) + "\" />\n" +
                "<input type=\"hidden\" name=\"TermUrl\" value=\"" + attr(termUrl) + "\" />\n" +
                "<input type=\"hidden\" name=\"MD\" value=\"" + attr(md) + "\" />\n" +
                "<SCRIPT LANGUAGE=\"Javascript\">\n" +
                "function AutoSubmitForm() { document.downloadForm.submit();}\n" +
                "</SCRIPT>\n" +
                "<input type=\"submit\" name=\"continue\" value=\"Continue\" />\n" +
                "</form>\n" +
                "</body>\n" +
                "</html>";
    }

    private String buildCReqHtml() {
        String acsUrl = request != null ? request.getAcsUrl() : null;
        // The creq form posts no TermUrl or MD, so unless the ACS page carries an MD input the
        // bridge reports md as an empty string.
        String cReq = request != null ? request.getCReq() : null;
        return "<html>\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "<meta http-equiv=\"Cache-Control\" content=\"no cache\" />\n" +
                "<meta http-equiv=\"Pragma\" content=\"no cache\" />\n" +
                "<meta http-equiv=\"Expires\" content=\"0\" />\n" +
                "</head>\n" +
                "<body onload=\"AutoSubmitForm();\">\n" +
                "<form name=\"downloadForm\" action=\"" + attr(acsUrl) + "\" method=\"POST\">\n" +
                "<input type=\"hidden\" name=\"creq\" value=\"" + attr(cReq) + "\" />\n" +
                "<script language=\"Javascript\">\n" +
                "function AutoSubmitForm() { document.downloadForm.submit();}\n" +
                "</script>\n" +
                "<input type=\"submit\" name=\"continue\" value=\"Continue\" />\n" +
                "</form>\n" +
                "</body>\n" +
                "</html>";
    }

    private static String attr(String value) {
        // htmlEncode escapes quotes, ampersands and angle brackets so a value stays inside its
        // value="..." attribute, e.g. a"b becomes a&quot;b.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void deliverResult(String cres, String md) {
        // Callback first, then dismiss; onCloseClicked uses the opposite order.
        Function2 cb = resultCallback;
        if (cb != null) {
            cb.invoke(cres, md);
        }
        dismiss();
    }

    private boolean setupWebView() {
        WebView webView = getBinding().webView;
        // Starts from a blank page; the real form is loaded by the post at the end of this method.
        webView.loadUrl("about:blank");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Remote debugging of page contents is on only when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setInitialScale(1);

        // The bridge hands back Objects; they are cast to String, and Unit is returned because the
        // callback is a Kotlin Function2.
        webView.addJavascriptInterface(new TdsJsBridge((cres, md) -> {
            deliverResult((String) cres, (String) md);
            return Unit.INSTANCE;
        }), jsInterfaceName);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When E7.m_2.L accepts url against callbackUrl, loading stops so the callback
                // page is not rendered; the values are read from the page still displayed, through
                // shouldInterceptRequest.
                if (url != null && E7.m_2.L(url, callbackUrl, false, 2, null)) {
                    webView.stopLoading();
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After every page finishes, a viewport meta set to device width is appended to
                // the head through a javascript: URL.
                webView.loadUrl("javascript:(function() { " +
                        "var meta = document.createElement('meta'); " +
                        "meta.setAttribute('name', 'viewport'); " +
                        "meta.setAttribute('content', 'width=device-width'); " +
                        "meta.setAttribute('initial-scale', '1.0'); " +
                        "meta.setAttribute('maximum-scale', '1.0'); " +
                        "meta.setAttribute('minimum-scale', '1.0'); " +
                        "meta.setAttribute('user-scalable', 'no'); " +
                        "document.getElementsByTagName('head')[0].appendChild(meta);" +
                        "})()");
                super.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // A request for either callback URL means the ACS form is posting its answer, so
                // the HTML still loaded holds the PaRes or cres and MD inputs; the request itself
                // is left to load normally.
                if (E7.m_2.L(url, callbackUrl, false, 2, null) || E7.m_2.L(url, aebCallbackUrl, false, 2, null)) {
                    postHtmlExtraction(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            }

            // Passes the current page HTML to the JS bridge on the main thread.
            private void postHtmlExtraction(WebView view, WebResourceRequest request) {
                // shouldInterceptRequest runs off the main thread, while WebView.loadUrl must be
                // called on it, hence the Handler on the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // innerHTML of the html element covers head and body, which is what
                    // TdsJsBridge.processHTML scans.
                    String js = String.format("javascript:window.%s.processHTML(document.getElementsByTagName('html')[0].innerHTML);", jsInterfaceName);
                    view.loadUrl(js);
                });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only delegates, so load errors do not reach the callback.
                super.onReceivedError(view, request, error);
            }
        });

        // Posting queues the form load after the about:blank load above; the returned boolean
        // tells whether the runnable was queued, and setupViews ignores it.
        return webView.post(() -> webView.loadDataWithBaseURL("file:///android_asset/", buildHtml(), "text/html", "UTF-8", null));
    }

    @Override
    protected String getScreenName() {
        return "TDS";
    }

    @Override
    public void setupViews() {
        // Restored by the system, the dialog has lost its request and its callback (a lambda cannot
        // be kept), so no result could reach the payment screen: it closes instead.
        if (resultCallback == null) {
            dismiss();
            return;
        }
        // Shows the content and hides the loading layout before the WebView starts.
        getSheetBinding().contentLayout.setVisibility(View.VISIBLE);
        getSheetBinding().loadingLayout.setVisibility(View.INVISIBLE);
        setupWebView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        // When the dialog appears, onDialogShown forwards to the base class's onSheetShown.
        dlg.setOnShowListener(di -> onDialogShown(this, di));
        return dlg;
    }

    private static void onDialogShown(TDSWebDialog self, DialogInterface di) {
        self.onSheetShown();
    }

    @Override
    public PaymentDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onCloseClicked() {
        // Dismisses first, then reports (null, null), which callers can tell apart from an
        // extracted result, whose values are always Strings.
        dismiss();
        Function2 cb = resultCallback;
        if (cb != null) {
            cb.invoke(null, null);
        }
    }


    // Extracts the PaRes (or cres) and MD input values from the page HTML and reports them.
    public static final class TdsJsBridge {
        private final Function2 callback;
        /**
         * Each pattern expects a space before the attribute and double quotes around its value, as
         * in <input type="hidden" name="PaRes" value="abc">.
         */
        private final Pattern paResPattern;
        private final Pattern mdPattern;
        private final Pattern valuePattern;

        public TdsJsBridge(Function2 callback) {
            this.callback = callback;
            // Group 1 is the first whole input tag named PaRes or cres; DOTALL lets .*? run across
            // line breaks.
            paResPattern = Pattern.compile(".*?(<input[^<>]* name=\\\"(?:PaRes|cres)\\\"[^<>]*>).*?", Pattern.DOTALL);
            mdPattern = Pattern.compile(".*?(<input[^<>]* name=\\\"MD\\\"[^<>]*>).*?", Pattern.DOTALL);
            // Applied to a tag found above: for name="PaRes" value="abc" it yields abc, and if no
            // value attribute matches, the whole tag is passed on unchanged.
            valuePattern = Pattern.compile(".*? value=\\\"(.*?)\\\"", Pattern.DOTALL);
        }

        @JavascriptInterface
        public final void processHTML(String html) {
            parseAndDeliver(html);
        }

        private void parseAndDeliver(String html) {
            Matcher mPaRes = paResPattern.matcher(html != null ? html : "");
            Matcher mMd = mdPattern.matcher(html != null ? html : "");
            // A missing tag gives an empty string, which skips the value step and reaches the
            // callback as "".
            String paRes = mPaRes.find() ? mPaRes.group(1) : "";
            String md = mMd.find() ? mMd.group(1) : "";

            if (!TextUtils.isEmpty(paRes)) {
                Matcher v = valuePattern.matcher(paRes != null ? paRes : "");
                if (v.find()) paRes = v.group(1);
            }
            if (!TextUtils.isEmpty(md)) {
                Matcher v = valuePattern.matcher(md != null ? md : "");
                if (v.find()) md = v.group(1);
            }
            Function2 cb = callback;
            // Both values are non-null Strings here, possibly empty.
            if (cb != null) cb.invoke(paRes, md);
        }
    }
}
