/*
 * Wraps five VoucherPanel actions behind one no-argument callback whose kind picks the action:
 * focus-loss checks for code and PIN, focus gain on each, and a full input check.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

/**
 * No-argument callback that forwards to the VoucherPanel handler selected by {@code kind}.
 */
public final class VoucherPanelSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final VoucherPanel panel;

	public VoucherPanelSupplier(VoucherPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return VoucherPanel.validateCodeOnFocusLoss(panel);
			case 1:
				return VoucherPanel.validatePinOnFocusLoss(panel);
			case 2:
				return VoucherPanel.onCodeFocus(panel);
			case 3:
				return VoucherPanel.onPinFocus(panel);
			// Kind 4, and any unlisted value, runs the full input check.
			default:
				return VoucherPanel.validateVoucherInput(panel);
		}
	}
}
