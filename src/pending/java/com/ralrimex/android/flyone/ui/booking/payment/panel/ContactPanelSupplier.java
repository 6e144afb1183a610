/*
 * Gives ContactPanel one no-argument callback type for six focus and request events on the email,
 * phone, prefix and nationality fields. Invoke runs the handler matching kind and hands back its
 * result.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

/**
 * No-argument callback that forwards to the ContactPanel handler selected by {@code kind}.
 */
public final class ContactPanelSupplier implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final ContactPanel panel;

	public ContactPanelSupplier(ContactPanel panel, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return ContactPanel.onEmailFocusChanged(panel);
			case 1:
				return ContactPanel.onCountryCodeRequested(panel);
			case 2:
				return ContactPanel.onPhoneFocusChanged(panel);
			case 3:
				return ContactPanel.onPrefixBlur(panel);
			case 4:
				return ContactPanel.onNationalityFocusChanged(panel);
			// Kind 5, and every value outside 0 to 4, ends at the nationality blur handler.
			default:
				return ContactPanel.onNationalityBlur(panel);
		}
	}
}
