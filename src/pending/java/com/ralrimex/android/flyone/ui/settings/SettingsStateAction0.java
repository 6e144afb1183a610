/*
 * No-argument action around one MutableState<Boolean> flag. Kinds 0 to 5 pass the flag to
 * SettingsScreenKt's dismiss or row-click handlers. Kind 6 writes true into it directly, and any
 * other kind writes false. The direct writes return Unit.INSTANCE, so every branch returns an
 * Object as the interface requires.
 */
package com.ralrimex.android.flyone.ui.settings;

import androidx.compose.runtime.MutableState;

import core.Unit;
import functions.Thunk;

public final class SettingsStateAction0 implements Thunk {
	public SettingsStateAction0(MutableState<Boolean> state, int argumentType) {
		// 0: dismissCurrencyDialog
		// 1: dismissMetricDialog
		// 2: dismissLanguageDialog
		// 3: onMetricRowClick
		// 4: onLanguageRowClick
		// 5: onCurrencyRowClick
		// 6: sets the state to true
		// otherwise: sets the state to false
		this.kind = argumentType;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				return SettingsScreenKt.dismissCurrencyDialog(this.state);
			}

			case 1: {
				return SettingsScreenKt.dismissMetricDialog(this.state);
			}

			case 2: {
				return SettingsScreenKt.dismissLanguageDialog(this.state);
			}

			case 3: {
				return SettingsScreenKt.onMetricRowClick(this.state);
			}

			case 4: {
				return SettingsScreenKt.onLanguageRowClick(this.state);
			}

			case 5: {
				return SettingsScreenKt.onCurrencyRowClick(this.state);
			}

			case 6: {
				this.state.setValue(true);
				return Unit.INSTANCE;
			}

			// Negative kinds and anything above 6 also clear the flag; for example, kind 7 or -1
			// sets false.
			default: {
				this.state.setValue(false);
				return Unit.INSTANCE;
			}
		}
	}

	public final int kind;
	public final MutableState<Boolean> state;
}
