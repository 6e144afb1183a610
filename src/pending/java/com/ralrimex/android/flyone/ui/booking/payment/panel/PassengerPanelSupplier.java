/*
 * Gives PassengerPanel one no-argument callback, chosen by kind, that returns the handler's
 * result. The actions are date-of-birth and last-name validation on focus loss, opening the
 * birth-date picker from a dialog, and validation on gender tap.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

/**
 * No-argument callback that forwards to the PassengerPanel handler selected by {@code kind}.
 */
public final class PassengerPanelSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final PassengerPanel panel;

	public PassengerPanelSupplier(PassengerPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return PassengerPanel.validateOnDobFocusLost(panel);
			case 1:
				return PassengerPanel.validateOnLastNameFocusLost(panel);
			case 2:
				return PassengerPanel.showDobPickerFromDialog(panel);
			default:
				return PassengerPanel.validateOnGenderTap(panel);
		}
	}
}
