/*
 * Feeds one value to PassengerPanel, casting it to a prefill Resource for kind 0 and otherwise to
 * the Calendar of a picked birth date.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import com.pritarel.tma.base.models.Resource;

import java.util.Calendar;

/**
 * One-argument callback that forwards a loaded resource or picked date to PassengerPanel.
 */
public final class PassengerPanelValueHandler implements kotlin.jvm.functions.Function1 {
	public final int kind;
	public final PassengerPanel panel;

	public PassengerPanelValueHandler(PassengerPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke(Object it) {
		switch (kind) {
			case 0:
				return PassengerPanel.onPrefillResourceLoaded(panel, (Resource) it);
			// Any kind other than 0 takes this Calendar path.
			default:
				return PassengerPanel.onDobPicked(panel, (Calendar) it);
		}
	}
}
