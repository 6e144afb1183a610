/*
 * Forwards checked changes to PassengerPanel: kind 0 goes to the add-name-later handler and any
 * other kind to the name-change handler. Each call passes the panel, the binding captured at
 * construction, the button and its new state.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel;

import android.widget.CompoundButton;

import com.ralrimex.android.flyone.databinding.PassengerPanelBinding;

/**
 * Checked-change listener that forwards to the PassengerPanel handler selected by {@code kind}.
 */
public final class PassengerPanelCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final int kind;
	public final PassengerPanel panel;
	/**
	 * Kept with the listener because both handlers take the binding as well as the panel.
	 */
	public final PassengerPanelBinding binding;

	public PassengerPanelCheckedListener(PassengerPanel panel, PassengerPanelBinding binding, int kind) {
		super();
		this.kind = kind;
		this.panel = panel;
		this.binding = binding;
	}

	@Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
		switch (kind) {
			case 0:
				PassengerPanel.onAddNameLaterChecked(panel, binding, view, isChecked);
				return;
			default:
				PassengerPanel.onNameChangeCheckedChanged(panel, binding, view, isChecked);
				return;
		}
	}
}
