/*
 * Lazy-list item content for settings rows backed by a boolean flag. kind selects the metric,
 * language or currency item in SettingsScreenKt, and each item receives the shared SettingsUiState
 * and the MutableState<Boolean>. invoke casts its arguments to LazyItemScope, Composer and Integer
 * in that order. The three branches differ only in which item function they call.
 */
package com.ralrimex.android.flyone.ui.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import functions.FareCompareListener;

public final class SettingsLazyItemContent implements FareCompareListener {
	public SettingsLazyItemContent(SettingsUiState state, MutableState<Boolean> mutableState, int argumentType) {
		// 0: metricItem
		// 1: languageItem
		// otherwise: currencyItem
		this.kind = argumentType;
		this.state = state;
		this.mutableState = mutableState;
	}

	@Override
	public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
		switch (this.kind) {
			case 0: {
				final MutableState<Boolean> ms = this.mutableState;
				final LazyItemScope items = (LazyItemScope)lazyItemScope;
				final Composer c = (Composer)composer;
				return SettingsScreenKt.metricItem(this.state, ms, items, c, (Integer) changed);
			}

			case 1: {
				final MutableState<Boolean> ms = this.mutableState;
				final LazyItemScope items = (LazyItemScope)lazyItemScope;
				final Composer c = (Composer)composer;
				return SettingsScreenKt.languageItem(this.state, ms, items, c, (Integer) changed);
			}

			default: {
				final MutableState<Boolean> ms = this.mutableState;
				final LazyItemScope items = (LazyItemScope)lazyItemScope;
				final Composer c = (Composer)composer;
				return SettingsScreenKt.currencyItem(this.state, ms, items, c, (Integer) changed);
			}
		}
	}

	public final int kind;
	public final SettingsUiState state;
	/**
	 * This is the same MutableState object the caller passed in. The item receives the object
	 * itself rather than a snapshot of its value.
	 */
	public final MutableState<Boolean> mutableState;
}
