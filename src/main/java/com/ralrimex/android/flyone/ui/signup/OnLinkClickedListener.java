/*
 * Callback that receives a clicked link's name and URL.
 */
package com.ralrimex.android.flyone.ui.signup;

public interface OnLinkClickedListener {
    void onLinkClicked(String name, String url);
}
