/*
 * Lets BillingPanel use one no-argument callback type for seven focus-related actions on the
 * address, postcode, country, state and email fields. Invoke picks the handler by kind and returns
 * whatever that handler returns.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

/**
 * No-argument callback that forwards to the BillingPanel handler selected by {@code kind}.
 */
public final class BillingPanelSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final BillingPanel panel;

	public BillingPanelSupplier(BillingPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return BillingPanel.validateOnAddressFocusLoss(panel);
			case 1:
				return BillingPanel.validateOnPostcodeFocusLoss(panel);
			case 2:
				return BillingPanel.onCountryFocus(panel);
			case 3:
				return BillingPanel.validateOnCountryFocusLoss(panel);
			case 4:
				return BillingPanel.onStateFocus(panel);
			case 5:
				return BillingPanel.validateOnStateFocusLoss(panel);
			// Kind 6, and any value above 5 or below 0, reaches the email check.
			default:
				return BillingPanel.validateOnEmailFocusLoss(panel);
		}
	}
}
