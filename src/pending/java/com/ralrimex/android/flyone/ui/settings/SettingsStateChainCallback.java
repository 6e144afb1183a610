/*
 * One-argument handler that hands a chosen value to SettingsScreenKt, together with an outer
 * Function1 and a MutableState<Boolean>. Kind 0 sends a String to onMetricChosen, and any other
 * kind sends a Currency to onCurrencyChosen.
 */
package com.ralrimex.android.flyone.ui.settings;

import androidx.compose.runtime.MutableState;

import com.pritarel.tma.base.models.currencies.Currency;

import functions.Function1;

public final class SettingsStateChainCallback implements Function1 {
	public SettingsStateChainCallback(Function1 callback, MutableState<Boolean> state, int argumentType) {
		// 0: onMetricChosen
		// otherwise: onCurrencyChosen
		this.kind = argumentType;
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke(Object argument) {
		switch (this.kind) {
			case 0: {
				final Function1 callback = this.callback;
				return SettingsScreenKt.onMetricChosen(callback, this.state, (String) argument);
			}

			default: {
				final Function1 callback = this.callback;
				return SettingsScreenKt.onCurrencyChosen(callback, this.state, (Currency) argument);
			}
		}
	}

	public final int kind;
	/**
	 * The outer callback is passed through untouched; whether and how it is invoked is decided by
	 * onMetricChosen or onCurrencyChosen.
	 */
	public final Function1 callback;
	public final MutableState<Boolean> state;
}
