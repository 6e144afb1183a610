/*
 * Renders one option row for a settings picker. kind picks the languageOption, currencyOption,
 * metricOption or languageDialogOption composable in ComposableSingletons$SettingsScreenKt, and
 * invoke casts the item to BookingEntry, Currency or String to match. Instances hold no state
 * besides kind, so one instance per kind can serve every row of a list.
 */
package com.ralrimex.android.flyone.ui.settings;

import androidx.compose.runtime.Composer;

import com.pritarel.tma.base.models.currencies.Currency;

import core.BookingEntry;
import functions.ChangeTracker;

public final class SettingsScreenComposable4 implements ChangeTracker {
	public SettingsScreenComposable4(int kind) {
		// 0: languageOption
		// 1: currencyOption
		// 2: metricOption
		// otherwise: languageDialogOption
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object item, Object selected, Object composer, Object changed) {
		switch (this.kind) {
			case 0: {
				return ComposableSingletons$SettingsScreenKt.languageOption((BookingEntry) item, (Boolean) selected, (Composer) composer, (Integer) changed);
			}

			case 1: {
				return ComposableSingletons$SettingsScreenKt.currencyOption((Currency) item, (Boolean) selected, (Composer) composer, (Integer) changed);
			}

			case 2: {
				return ComposableSingletons$SettingsScreenKt.metricOption((String) item, (Boolean) selected, (Composer) composer, (Integer) changed);
			}

			// kind 3 and any other unlisted value reach here, and they expect a BookingEntry item.
			default: {
				return ComposableSingletons$SettingsScreenKt.languageDialogOption((BookingEntry) item, (Boolean) selected, (Composer) composer, (Integer) changed);
			}
		}
	}

	public final int kind;
}
