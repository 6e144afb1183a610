/*
 * Forwards clicks to VoucherPanel's apply, remove or add voucher handler for kind 0, 1 or any
 * other value, passing the panel and the clicked view.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.view.View;

/**
 * Click listener that forwards to the VoucherPanel handler selected by {@code kind}.
 */
public final class VoucherPanelClickListener implements View.OnClickListener {
	public final int kind;
	public final VoucherPanel panel;

	public VoucherPanelClickListener(VoucherPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void onClick(View it) {
		switch (kind) {
			case 0:
				VoucherPanel.onApplyVoucherClick(panel, it);
				return;
			case 1:
				VoucherPanel.onRemoveVoucherClick(panel, it);
				return;
			default:
				VoucherPanel.onAddVoucherClick(panel, it);
				return;
		}
	}
}
