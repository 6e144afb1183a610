/*
 * Sends clicks on WebViewFragmentDialog's views to one of its static handlers, chosen by selector.
 */
package com.ralrimex.android.flyone.ui.dialog;

import android.view.View;

public final class WebViewDialogClickListener implements View.OnClickListener {

    public final int selector;
    public final WebViewFragmentDialog dialog;

    public WebViewDialogClickListener(WebViewFragmentDialog dialog,
                               int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 maps to onCancelClick; any other value falls through to onSelectClick.
        switch (selector) {
            case 0:
                WebViewFragmentDialog.onCancelClick(dialog, v);
                break;
            default:
                WebViewFragmentDialog.onSelectClick(dialog, v);
                break;
        }
    }
}
