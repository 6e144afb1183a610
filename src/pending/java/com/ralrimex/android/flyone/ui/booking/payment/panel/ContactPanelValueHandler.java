/*
 * Passes one incoming value to ContactPanel: kind 0 treats it as a loaded profile Resource, kind 1
 * as a chosen nationality Country, and any other kind as a chosen calling-code Country.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import com.pritarel.tma.base.models.Resource;
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country;

/**
 * One-argument callback that forwards a loaded resource or picked country to ContactPanel.
 */
public final class ContactPanelValueHandler implements kotlin.jvm.functions.Function1 {
	public final int kind;
	public final ContactPanel panel;

	public ContactPanelValueHandler(ContactPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke(Object p1) {
		switch (kind) {
			case 0:
				return ContactPanel.onProfilesLoaded(panel, (Resource) p1);
			case 1:
				return ContactPanel.onNationalitySelected(panel, (Country) p1);
			// Both Country kinds share the same cast, so only kind decides which handler receives
			// the pick.
			default:
				return ContactPanel.onCallingCodeSelected(panel, (Country) p1);
		}
	}
}
