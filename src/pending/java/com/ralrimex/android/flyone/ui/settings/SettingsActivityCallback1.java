/*
 * One-argument callback bound to a SettingsActivity. kind picks which static SettingsActivity
 * method receives the argument, which is cast to Boolean, SettingsIntent or BookingEntry to match.
 */
package com.ralrimex.android.flyone.ui.settings;

import core.BookingEntry;
import functions.Function1;

public final class SettingsActivityCallback1 implements Function1 {
	public SettingsActivityCallback1(SettingsActivity activity, int argumentType) {
		// 0: showLoading
		// 1: onSettingsIntent
		// otherwise: onLanguageSelected
		this.kind = argumentType;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object argument) {
		switch (this.kind) {
			case 0: {
				final SettingsActivity current = this.activity;
				// The argument is unboxed, so a null or non-Boolean argument throws here instead
				// of reaching showLoading.
				return SettingsActivity.showLoading(current, ((Boolean)argument).booleanValue());
			}

			case 1: {
				return SettingsActivity.onSettingsIntent(this.activity, (SettingsIntent)argument);
			}

			default: {
				return SettingsActivity.onLanguageSelected(this.activity, (BookingEntry)argument);
			}
		}
	}

	public final int kind;
	public final SettingsActivity activity;
}
