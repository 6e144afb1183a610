/*
 * Routes each click to one of four static BillingPanel handlers, picked by the kind fixed at
 * construction, and passes the panel and the clicked view through unchanged.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.view.View;

/**
 * Click listener that forwards to the BillingPanel handler selected by {@code kind}.
 */
public final class BillingPanelClickListener implements View.OnClickListener {
	public final int kind;
	public final BillingPanel panel;

	public BillingPanelClickListener(BillingPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void onClick(View it) {
		switch (kind) {
			case 0:
				BillingPanel.onStateClick(panel, it);
				return;
			case 1:
				BillingPanel.onStateLayoutClick(panel, it);
				return;
			case 2:
				BillingPanel.onCountryLayoutClick(panel, it);
				return;
			// Every kind other than 0, 1 or 2, negative values included, ends here.
			default:
				BillingPanel.onCountryClick(panel, it);
				return;
		}
	}
}
