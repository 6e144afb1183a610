/*
 * Forwards clicks on the contact panel's nationality field, its nationality control and its prefix
 * control to their ContactPanel handlers, selected by kind.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.view.View;

/**
 * Click listener that forwards to the ContactPanel handler selected by {@code kind}.
 */
public final class ContactPanelClickListener implements View.OnClickListener {
	public final int kind;
	public final ContactPanel panel;

	public ContactPanelClickListener(ContactPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void onClick(View it) {
		switch (kind) {
			case 0:
				ContactPanel.onNationalityFieldClick(panel, it);
				return;
			case 1:
				ContactPanel.onNationalityClick(panel, it);
				return;
			// Any kind other than 0 or 1 reaches the prefix handler.
			default:
				ContactPanel.onPrefixClick(panel, it);
				return;
		}
	}
}
