/*
 * Gives WalletPanel one no-argument callback type for eight actions: opening the expiry picker,
 * and validating expiry, CVV, card number and the whole payment from several entry points. Kind
 * picks the action once at construction, and invoke returns that action's result.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

/**
 * No-argument callback that forwards to the WalletPanel handler selected by {@code kind}.
 */
public final class WalletPanelSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final WalletPanel panel;

	public WalletPanelSupplier(WalletPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return WalletPanel.openExpiryDatePicker(panel);
			case 1:
				return WalletPanel.validateExpiryFromPanel(panel);
			case 2:
				return WalletPanel.validatePaymentFromAdditional(panel);
			case 3:
				return WalletPanel.validateCvvFromPanel(panel);
			case 4:
				return WalletPanel.validatePaymentFromPanelAlt(panel);
			case 5:
				return WalletPanel.validatePaymentFromPanel(panel);
			case 6:
				return WalletPanel.validateCardNumberFromPanel(panel);
			// Kind 7, and every value outside 0 to 6, validates from card input.
			default:
				return WalletPanel.validatePaymentFromCardInput(panel);
		}
	}
}
