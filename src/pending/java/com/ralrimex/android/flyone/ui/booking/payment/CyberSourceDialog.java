/*
 * Bottom-sheet dialog that runs a hidden collection step in a WebView. It loads a generated page
 * that POSTs the access token, as a hidden JWT field, to the form URL inside an invisible iframe.
 * Any window message event on the page calls the JavaScript bridge, which passes TRUE to the
 * result callback and closes the dialog. Factory.create copies the request into fields,
 * setupContent starts the WebView or closes the dialog, and page console output goes to Logcat.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pritarel.tma.base.models.payment.TDSRequest;

import functions.ActionCallback;
import functions.ResultCallback;

import layouts.PaymentDialogBinding;

import runtime.DefaultMarker;

import unit.UnitValue;

public final class CyberSourceDialog extends Hilt_CyberSourceDialog<PaymentDialogBinding> {
    public static final Factory FACTORY = new Factory(null);
    /**
     * The name the bridge object has in page JavaScript. The generated page calls
     * TDSJS.csCallback, so this name and the script must match.
     */
    private final String jsInterfaceName = "TDSJS";
    /**
     * The token and URL stay null when the request lacks them, and the page then carries the text
     * null in their place.
     */
    private String accessToken;
    private String formUrl;
    private ResultCallback resultCallback;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultMarker marker) {
            this();
        }

        public final CyberSourceDialog create(TDSRequest request, ResultCallback resultCallback) {
            CyberSourceDialog cyberSourceDialog = new CyberSourceDialog();
            // Each value is copied only when present, so a null request gives a dialog with no
            // token or URL.
            if (request != null && request.getAccessToken() != null) {
                cyberSourceDialog.accessToken = request.getAccessToken();
            }
            if (request != null && request.getUrl() != null) {
                cyberSourceDialog.formUrl = request.getUrl();
            }
            if (resultCallback != null) {
                cyberSourceDialog.resultCallback = resultCallback;
            }
            return cyberSourceDialog;
        }
    }

    public static final class JsBridge {
        private final ActionCallback callback;

        public JsBridge(ActionCallback actionCallback) {
            this.callback = actionCallback;
        }

        @JavascriptInterface
        public final void csCallback() {
            ActionCallback actionCallback = this.callback;
            // With a null callback, csCallback does nothing.
            if (actionCallback != null) {
                actionCallback.invoke();
            }
        }
    }

    /**
     * The form targets the hidden iframe, so the POST response loads there and the visible page
     * stays empty. Submission happens on window load, and only if the form element is found. The
     * listener fires on every message event, and each one reaches csCallback.
     */
    private final String buildCollectionHtml() {
        return "<html>\n<body>\n<iframe id=\"cardinal_collection_iframe\" name=\"collectionIframe\" style=\"display:none;\"></iframe>\n<form id=\"cardinal_collection_form\" method=\"POST\" target=\"collectionIframe\" action=\"" + escapeAttribute(this.formUrl) + "\">\n<input id=\"cardinal_collection_form_input\" type=\"hidden\" name=\"JWT\" value=\"" + escapeAttribute(this.accessToken) + "\">\n</form>\n</body>\n<script>\nwindow.onload = function () {\nvar cardinalCollectionForm = document.querySelector('#cardinal_collection_form');\nif (cardinalCollectionForm) // form exists\ncardinalCollectionForm.submit();\n}\nwindow.addEventListener(\"message\", function (event) {\nTDSJS.csCallback()\n}, false);\n</script>\n</html>";
    }

    private static String escapeAttribute(String value) {
        // htmlEncode keeps quotes in the token or URL from ending the double-quoted attribute.
        // Null is written as the word null.
        return value == null ? "null" : TextUtils.htmlEncode(value);
    }

    @Override
    protected String getDialogTag() {
        return "TDS";
    }

    private final boolean setupWebView() {
        final WebView webView = getBinding().webView;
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
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // This is a static setting, so it affects every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setInitialScale(1);
        // Each csCallback call from the page runs completeCollection.
        webView.addJavascriptInterface(new JsBridge(() -> {
            completeCollection();
            return UnitValue.INSTANCE;
        }), this.jsInterfaceName);
        // Page console output is logged, while page loading uses a client that keeps default
        // behaviour.
        webView.setWebChromeClient(new ConsoleLogChromeClient());
        webView.setWebViewClient(new CyberSourceWebViewClient());
        // Runs on the UI thread after setupWebView has returned, so the collection page is loaded
        // after the about:blank request above.
        return webView.post(() -> loadCollectionHtml(webView, this));
    }

    private static final void loadCollectionHtml(WebView webView, CyberSourceDialog dialog) {
        webView.loadDataWithBaseURL("file:///android_asset/", dialog.buildCollectionHtml(), "text/html", "UTF-8", null);
    }

    private static final void onDialogShow(CyberSourceDialog dialog, DialogInterface dialogInterface) {
        dialog.onSheetShown();
    }

    @Override
    public void setupContent() {
        // Restored by the system, the dialog has lost its token, its URL and its callback (a lambda
        // cannot be kept), so no result could reach the payment screen: it closes instead.
        if (this.resultCallback == null) {
            dismiss();
            return;
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE: the content shows and the loading layout is
        // hidden but keeps its space.
        getContainerBinding().contentLayout.setVisibility(0);
        getContainerBinding().loadingLayout.setVisibility(4);
        setupWebView();
    }

    /**
     * Passes TRUE to the callback and closes the dialog. Every message the page receives calls it
     * again, so the callback can fire more than once. getDialog is null when no dialog exists, and
     * dismissing is then skipped.
     */
    public final void completeCollection() {
        ResultCallback resultCallback = this.resultCallback;
        if (resultCallback != null) {
            resultCallback.invoke(Boolean.TRUE);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A Dialog holds one show listener, so this replaces any listener set on it earlier.
        final Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        onCreateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                CyberSourceDialog.onDialogShow(CyberSourceDialog.this, dialogInterface);
            }
        });
        return onCreateDialog;
    }

    @Override
    public PaymentDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so parent supplies only layout parameters and the view is not
        // added here.
        PaymentDialogBinding inflate = PaymentDialogBinding.inflate(inflater, parent, false);
        return inflate;
    }
}
