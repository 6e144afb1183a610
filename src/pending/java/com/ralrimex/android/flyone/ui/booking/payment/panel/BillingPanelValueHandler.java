/*
 * Delivers a single picked value to BillingPanel, casting it to State for kind 0 or to Country for
 * any other kind, and returns the handler's result.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import com.pritarel.tma.base.models.country.State;
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country;

/**
 * One-argument callback that forwards a picked state or country to BillingPanel.
 */
public final class BillingPanelValueHandler implements kotlin.jvm.functions.Function1 {
	public final int kind;
	public final BillingPanel panel;

	public BillingPanelValueHandler(BillingPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke(Object it) {
		switch (kind) {
			case 0:
				return BillingPanel.onStateSelected(panel, (State) it);
			default:
				// A non-null value of the other type throws ClassCastException at this cast.
				return BillingPanel.onCountrySelected(panel, (Country) it);
		}
	}
}
