/*
 * Callback handed the chosen RefundOptions value, one per call.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight;

public interface RefundPreferenceListener {
    void onOptionSelected(RefundOptions refundOptions);
}
