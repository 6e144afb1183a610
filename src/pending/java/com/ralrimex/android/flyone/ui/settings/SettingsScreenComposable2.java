/*
 * Composable content lambda whose shape is chosen by the constructor. The first constructor sets
 * kind 0 and stores a Modifier, which invoke hands to settingsItemColorComposable. The second sets
 * kind 1 and stores a Thunk, which goes to settingsItemSwitchComposable. Both shapes share the
 * title, boolean, index and changed fields, and invoke adds the Composer and the call-time changed
 * value.
 */
package com.ralrimex.android.flyone.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BinaryFunction;
import functions.Thunk;

public final class SettingsScreenComposable2 implements BinaryFunction {
	public SettingsScreenComposable2(Modifier modifier, String title, boolean selected, int fragment, int arguments) {
		// 0: settingsItemColorComposable
		// 1: settingsItemSwitchComposable
		this.kind = 0;
		// value holds a Modifier only for kind 0. The cast in invoke relies on the constructor
		// that set kind having also stored this type.
		this.value = modifier;
		this.title = title;
		this.selected = selected;
		this.index = fragment;
		this.changed = arguments;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (this.kind) {
			case 0: {
				final Modifier modifier = (Modifier)this.value;
				final String title = this.title;
				final boolean selected = this.selected;
				final Composer c = (Composer)composer;

				// settingsItemColorComposable(modifier, title, selected, index, changed, composer, i) -> Unit
				return SettingsScreenKt.settingsItemColorComposable(modifier, title, selected, this.index, this.changed, c, (Integer) changed);
			}

			default: {
				final Thunk toggleCallback = (Thunk)this.value;
				final Composer c = (Composer)composer;

				// settingsItemSwitchComposable(title, isSwitchEnabled, toggleCallback, index, changed, composer, i) -> Unit
				return SettingsScreenKt.settingsItemSwitchComposable(this.title, this.selected, toggleCallback, this.index, this.changed, c, (Integer) changed);
			}
		}
	}

	public SettingsScreenComposable2(String title, boolean switchEnabled, Thunk callback, int index, int changed) {
		this.kind = 1;
		this.title = title;
		this.selected = switchEnabled;
		this.value = callback;
		this.index = index;
		this.changed = changed;
	}

	public final int kind;
	public final Object value;
	public final String title;
	public final boolean selected;
	public final int index;
	public final int changed;
}
