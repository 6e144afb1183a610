/*
 * Sends each console message from a WebView page to Logcat at debug level under the tag WebView,
 * and returns true to mark the message as handled.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
    ConsoleLogChromeClient() {
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("WebView", consoleMessage.message());
        return true;
    }
}
