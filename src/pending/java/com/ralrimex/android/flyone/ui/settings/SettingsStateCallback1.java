/*
 * One-argument handler bound to a MutableState<Boolean>. Kind 0 passes a Currency to
 * onCurrencyPicked, kind 1 passes a String to dismissMetricDialogOnSelect, and other kinds pass a
 * BookingEntry to dismissLanguageDialogOnSelect. Each handler also receives the state.
 */
package com.ralrimex.android.flyone.ui.settings;

import androidx.compose.runtime.MutableState;

import com.pritarel.tma.base.models.currencies.Currency;

import core.BookingEntry;
import functions.Function1;

public final class SettingsStateCallback1 implements Function1 {
	public SettingsStateCallback1(MutableState<Boolean> state, int argumentType) {
		// 0: onCurrencyPicked
		// 1: dismissMetricDialogOnSelect
		// otherwise: dismissLanguageDialogOnSelect
		this.kind = argumentType;
		this.state = state;
	}

	@Override
	public final Object invoke(Object argument) {
		switch (this.kind) {
			case 0: {
				// The cast happens at the call, so an argument of the wrong type for this kind
				// throws ClassCastException before the handler runs.
				final MutableState<Boolean> target = this.state;
				return SettingsScreenKt.onCurrencyPicked(target, (Currency) argument);
			}

			case 1: {
				final MutableState<Boolean> target = this.state;
				return SettingsScreenKt.dismissMetricDialogOnSelect(target, (String) argument);
			}

			default: {
				final MutableState<Boolean> target = this.state;
				return SettingsScreenKt.dismissLanguageDialogOnSelect(target, (BookingEntry) argument);
			}
		}
	}

	public final int kind;
	public final MutableState<Boolean> state;
}
