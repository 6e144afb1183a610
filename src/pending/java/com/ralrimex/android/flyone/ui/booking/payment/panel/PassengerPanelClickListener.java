/*
 * Sends taps to PassengerPanel: kind 0 selects male, kind 1 selects female, and every other kind
 * opens the date-of-birth picker. Each handler gets the panel and the tapped view.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.view.View;

/**
 * Click listener that forwards to the PassengerPanel handler selected by {@code kind}.
 */
public final class PassengerPanelClickListener implements View.OnClickListener {
	public final int kind;
	public final PassengerPanel panel;

	public PassengerPanelClickListener(PassengerPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void onClick(View it) {
		switch (kind) {
			case 0:
				PassengerPanel.selectMaleOnClick(panel, it);
				return;
			case 1:
				PassengerPanel.selectFemaleOnClick(panel, it);
				return;
			default:
				PassengerPanel.showDobPickerOnClick(panel, it);
				return;
		}
	}
}
