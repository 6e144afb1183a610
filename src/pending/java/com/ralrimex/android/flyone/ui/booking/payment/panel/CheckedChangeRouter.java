/*
 * Routes compound-button checked changes to six static handlers: three in the credit card, voucher
 * and wallet payment panels and three in manage-booking adapters. The target and argument are
 * stored as Object and cast only when a change arrives, so the caller must supply runtime types
 * that match the chosen kind. Every branch passes the button and its new checked state along
 * unchanged.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.widget.CompoundButton;

import com.pritarel.tma.base.models.shared.Journey;
import com.pritarel.tma.base.models.shared.Passenger;
import com.ralrimex.android.flyone.databinding.PaymentPanelCreditCardBinding;
import com.ralrimex.android.flyone.databinding.PaymentPanelVoucherBinding;
import com.ralrimex.android.flyone.databinding.PaymentPanelWalletCreditBinding;
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.ChooseFlightAdapter;
import com.ralrimex.android.flyone.ui.mmb.changeName.PassengerListAdapter;
import com.ralrimex.android.flyone.ui.mmb.checkin.CheckinPaxAdapter;

/**
 * Checked-change listener shared by several screens; {@code kind} selects the target handler,
 * {@code target} and {@code argument} are passed to it.
 */
public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Selects the branch in onCheckedChanged; values outside 0 to 4 all go to the check-in
	 * passenger handler.
	 */
	public final int kind;
	/**
	 * Holds the second handler input: a view binding for kinds 0 to 2, a Journey for 3, a view
	 * holder for 4 and a Passenger otherwise.
	 */
	public final Object argument;
	/**
	 * This is the owning panel or view holder for kinds 0 to 3, and the adapter for kind 4 and
	 * above.
	 */
	public final Object target;

	public CheckedChangeRouter(int kind, Object target, Object argument) {
		super();
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (kind) {
			case 0:
				CreditCardPanel.onRadioCardChecked((CreditCardPanel) target, (PaymentPanelCreditCardBinding) argument, buttonView, isChecked);
				return;
			case 1:
				VoucherPanel.onVoucherCheckedChanged((VoucherPanel) target, (PaymentPanelVoucherBinding) argument, buttonView, isChecked);
				return;
			case 2:
				WalletPanel.onWalletCheckedChanged((WalletPanel) target, (PaymentPanelWalletCreditBinding) argument, buttonView, isChecked);
				return;
			case 3:
				ChooseFlightAdapter.ChooseFlightVH.onCheckChanged((ChooseFlightAdapter.ChooseFlightVH) target, (Journey) argument, buttonView, isChecked);
				return;
			case 4:
				PassengerListAdapter.ViewHolder.onPassengerCheckChanged((PassengerListAdapter) target, (PassengerListAdapter.ViewHolder) argument, buttonView, isChecked);
				return;
			default:
				CheckinPaxAdapter.CartPaxViewHolder.onPaxCheckedChanged((CheckinPaxAdapter) target, (Passenger) argument, buttonView, isChecked);
				return;
		}
	}
}
