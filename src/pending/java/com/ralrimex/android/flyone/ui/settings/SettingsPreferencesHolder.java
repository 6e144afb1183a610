/*
 * Immutable holder pairing a SettingsFragmentPreferences with an int kind; it has no methods.
 */
package com.ralrimex.android.flyone.ui.settings;

public final class SettingsPreferencesHolder {
	public SettingsPreferencesHolder(SettingsFragmentPreferences preferences, int kind) {
		this.kind = kind;
		this.preferences = preferences;
	}

	public final int kind;
	public final SettingsFragmentPreferences preferences;
}
