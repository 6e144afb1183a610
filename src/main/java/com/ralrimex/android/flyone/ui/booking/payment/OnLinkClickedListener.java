/*
 * Callback that receives a clicked link's label and its URL.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

public interface OnLinkClickedListener {

    void onLinkClicked(String label, String url);
}
