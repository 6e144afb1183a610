/*
 * Routes clicks to WalletPanel: kind 0 goes to onInvexActivate, kind 1 to onInvexRemove, and any
 * other kind to onScanCardClick. Each handler gets the panel and the clicked view.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.view.View;

/**
 * Click listener that forwards to the WalletPanel handler selected by {@code kind}.
 */
public final class WalletPanelClickListener implements View.OnClickListener {
	public final int kind;
	public final WalletPanel panel;

	public WalletPanelClickListener(WalletPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void onClick(View it) {
		switch (kind) {
			case 0:
				WalletPanel.onInvexActivate(panel, it);
				return;
			case 1:
				WalletPanel.onInvexRemove(panel, it);
				return;
			default:
				WalletPanel.onScanCardClick(panel, it);
				return;
		}
	}
}
