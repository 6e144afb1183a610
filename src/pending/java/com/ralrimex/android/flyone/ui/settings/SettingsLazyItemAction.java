/*
 * Lazy-list item content that renders either the push notification row or the GPS switch row
 * through SettingsScreenKt. It passes along the stored SettingsUiState and toggle action. invoke
 * casts its three untyped arguments to LazyItemScope, Composer and Integer before the call, so the
 * caller must supply them in that order.
 */
package com.ralrimex.android.flyone.ui.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import functions.FareCompareListener;
import functions.Thunk;

public final class SettingsLazyItemAction implements FareCompareListener {
	public SettingsLazyItemAction(SettingsUiState state, Thunk action, int kind) {
		// 0: pushNotificationItem
		// otherwise: gpsSwitchItem
		this.kind = kind;
		this.state = state;
		this.action = action;
	}

	@Override
	public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
		switch (this.kind) {
			case 0: {
				final Thunk onToggle = this.action;
				final LazyItemScope items = (LazyItemScope)lazyItemScope;
				final Composer c = (Composer)composer;
				return SettingsScreenKt.pushNotificationItem(this.state, onToggle, items, c, (Integer) changed);
			}

			// Any kind other than 0 lands here, not only 1.
			default: {
				final Thunk onToggle = this.action;
				final LazyItemScope items = (LazyItemScope)lazyItemScope;
				final Composer c = (Composer)composer;
				return SettingsScreenKt.gpsSwitchItem(this.state, onToggle, items, c, (Integer) changed);
			}
		}
	}

	public final int kind;
	public final SettingsUiState state;
	public final Thunk action;
}
