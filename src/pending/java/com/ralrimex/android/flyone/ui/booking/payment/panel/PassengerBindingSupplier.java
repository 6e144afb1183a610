/*
 * Gives PassengerPanel a no-argument callback that also carries the view binding captured at
 * construction. That binding goes to the first-name or last-name trim-on-focus-loss handler: kind
 * 0 picks first name, and any other kind picks last name.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import com.ralrimex.android.flyone.databinding.PassengerPanelBinding;

/**
 * No-argument callback that forwards to a PassengerPanel handler together with its binding.
 */
public final class PassengerBindingSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final PassengerPanel panel;
	public final PassengerPanelBinding binding;

	public PassengerBindingSupplier(PassengerPanel panel, PassengerPanelBinding binding, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
		this.binding = binding;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return PassengerPanel.trimFirstNameOnFocusLost(panel, binding);
			default:
				return PassengerPanel.trimLastNameOnFocusLost(panel, binding);
		}
	}
}
