/*
 * Wraps six CreditCardPanel actions behind one no-argument callback chosen by kind: focus changes
 * on card number, last name, CVV and expiration, plus the validate and expiry-picker requests.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

/**
 * No-argument callback that forwards to the CreditCardPanel handler selected by {@code kind}.
 */
public final class CreditCardPanelSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final CreditCardPanel panel;

	public CreditCardPanelSupplier(CreditCardPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return CreditCardPanel.onCardNumberFocusChanged(panel);
			case 1:
				return CreditCardPanel.onValidateRequested(panel);
			case 2:
				return CreditCardPanel.onLastNameFocusChanged(panel);
			case 3:
				return CreditCardPanel.onExpiryPickerRequested(panel);
			case 4:
				return CreditCardPanel.onCvvFocusChanged(panel);
			// Kind 5, and any unlisted value, falls through to the expiration focus handler.
			default:
				return CreditCardPanel.onExpirationFocusChanged(panel);
		}
	}
}
