/*
 * A WebViewClient whose page-start, page-finish, error and request-interception callbacks each
 * only call the superclass. A WebView using it therefore loads pages and handles requests as the
 * default client does. The package-private constructor means only code in this package can create
 * it; the collection dialog installs it.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class CyberSourceWebViewClient extends WebViewClient {
    CyberSourceWebViewClient() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
