/*
 * Handles a pick from an issuing-country list for either the credit card panel (kind 0) or the
 * wallet panel (any other kind). It forwards the adapter view, row view, position and id
 * untouched.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.ralrimex.android.flyone.databinding.PaymentPanelCreditCardBinding;
import com.ralrimex.android.flyone.databinding.PaymentPanelWalletCreditBinding;

/**
 * Item click listener that forwards the chosen issuing country to the credit card or wallet panel.
 */
public final class PaymentItemClickListener implements AdapterView.OnItemClickListener {
	public final int kind;
	/**
	 * Must hold the CreditCardPanel or WalletPanel itself, because onItemClick casts it to the
	 * panel for the chosen kind.
	 */
	public final TextWatcher watcher;
	/**
	 * Holds the matching panel binding: the credit card binding for kind 0 and the wallet binding
	 * otherwise.
	 */
	public final androidx.viewbinding.ViewBinding callback;

	public PaymentItemClickListener(TextWatcher watcher, androidx.viewbinding.ViewBinding callback, int kind) {
		super();
		this.kind = kind;
		this.watcher = watcher;
		this.callback = callback;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (kind) {
			case 0:
				CreditCardPanel.onEmitentCountrySelected((CreditCardPanel) watcher, (PaymentPanelCreditCardBinding) callback, parent, view, position, id);
				return;
			default:
				WalletPanel.onEmitentCountrySelected((WalletPanel) watcher, (PaymentPanelWalletCreditBinding) callback, parent, view, position, id);
				return;
		}
	}
}
