/*
 * Bottom-sheet dialog that runs a browser step of a payment inside a WebView. It loads a generated
 * page whose form submits itself by POST to the form action given to the factory, then watches
 * navigation for the callback URL. When a page matching that URL starts loading, loading stops,
 * the result callback receives TRUE and the dialog closes; a matching page that finishes loading
 * also closes it. Factory.create builds the dialog, setupContent prepares the WebView, and the
 * show listener calls onSheetShown.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import functions.ResultCallback;

import layouts.PaymentDialogBinding;

import runtime.DefaultMarker;
import runtime.NullChecks;

import text.Strings;

public final class AEDDialog extends Hilt_AEDDialog<PaymentDialogBinding> {
    /**
     * Shared entry point. The DefaultMarker constructor only delegates to the private one, so its
     * argument is ignored.
     */
    public static final Factory FACTORY = new Factory(null);
    private final String jsInterfaceName = "TDSJS";
    private static final String KEY_FORM_ACTION = "formAction";
    /**
     * Set only by the factory and not stored in the arguments, so a dialog the system recreates
     * has no callback; reaching the callback URL then only closes it.
     */
    private ResultCallback resultCallback;
    /**
     * Its load marks the end of the flow; setupContent passes it to setupWebView as the stop URL.
     */
    private String callbackUrl = "https://payments.example/api/v1/payment/tds/callback";

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultMarker marker) {
            this();
        }

        public final AEDDialog create(String formAction, ResultCallback resultCallback) {
            AEDDialog dialog = new AEDDialog();
            // Kept in the arguments, so a dialog the system recreates posts to it again.
            Bundle arguments = new Bundle();
            arguments.putString(KEY_FORM_ACTION, formAction);
            dialog.setArguments(arguments);
            // A null callback leaves the field null, and the WebView client checks for that before
            // calling it.
            if (resultCallback != null) {
                dialog.resultCallback = resultCallback;
            }
            return dialog;
        }
    }

    /**
     * The page runs AutoSubmitForm on load, which POSTs the empty form to the saved form action,
     * so the WebView moves there without user input. If there are no arguments, or no form action
     * in them, the action attribute becomes the text null.
     */
    private final String buildAutoSubmitHtml() {
        return "<html>\n<head>\n<meta HTTP-EQUIV=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n<meta HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no cache\" />\n<meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no cache\" />\n<meta HTTP-EQUIV=\"Expires\" CONTENT=\"0\" />\n</head>\n<body OnLoad=\"AutoSubmitForm();\">\n<form name=\"downloadForm\" action=\"" + escapeAttribute(getArguments() == null ? null : getArguments().getString(KEY_FORM_ACTION)) + "\" method=\"POST\">\n<SCRIPT LANGUAGE=\"Javascript\">\nfunction AutoSubmitForm() { document.downloadForm.submit();}\n</SCRIPT>\n</form>\n</body>\n</html>";
    }

    /**
     * TextUtils.htmlEncode turns quotes, ampersands and angle brackets into entities, so the value
     * stays inside the double-quoted attribute. A null value is written as the word null.
     */
    private static String escapeAttribute(String value) {
        return value == null ? "null" : TextUtils.htmlEncode(value);
    }

    @Override
    protected String getDialogTag() {
        // CyberSourceDialog returns the same tag.
        return "TDS";
    }

    /**
     * Clears the WebView with about:blank, sets up JavaScript and storage, installs a client that
     * watches for stopUrl, then posts the page load. It returns the result of WebView.post, which
     * setupContent ignores.
     */
    private final boolean setupWebView(final String stopUrl) {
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
        // This is a static setting, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setInitialScale(1);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a finished load of a URL matching stopUrl closes the dialog here; the
                // result callback fires from onPageStarted.
                if (url != null && Strings.matches(url, stopUrl, false, 2, null)) {
                    Dialog dialog = AEDDialog.this.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("AED", "onPageStarted: " + url);
                // URLs that do not match load normally; a match is treated as the end of the flow.
                if (url == null || !Strings.matches(url, stopUrl, false, 2, null)) {
                    super.onPageStarted(view, url, favicon);
                } else {
                    // Stops the callback page from loading further before reporting TRUE and
                    // closing.
                    webView.stopLoading();
                    if (resultCallback != null) {
                        resultCallback.invoke(Boolean.TRUE);
                    }
                    Dialog dialog = AEDDialog.this.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        // Runs on the UI thread after setupWebView has returned, so the form page is loaded after
        // the about:blank request above.
        return webView.post(() -> loadFormHtml(webView, this));
    }

    private static final void loadFormHtml(WebView webView, AEDDialog dialog) {
        // Loads the generated HTML inline as UTF-8 text, using the app's asset folder as the base
        // URL for any relative reference.
        webView.loadDataWithBaseURL("file:///android_asset/", dialog.buildAutoSubmitHtml(), "text/html", "UTF-8", null);
    }

    private static final void onDialogShow(AEDDialog dialog, DialogInterface dialogInterface) {
        dialog.onSheetShown();
    }

    @Override
    public void setupContent() {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE: the content shows, while the loading layout
        // keeps its space but is hidden.
        getContainerBinding().contentLayout.setVisibility(0);
        getContainerBinding().loadingLayout.setVisibility(4);
        setupWebView(this.callbackUrl);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A Dialog holds a single show listener, so this replaces any listener set on it earlier.
        final Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        onCreateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                AEDDialog.onDialogShow(AEDDialog.this, dialogInterface);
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
