/*
 * No-argument action bound to a SettingsActivity. On invoke, kind selects whether it calls
 * SettingsActivity.openAppSettings or goBack, and it returns that call's result.
 */
package com.ralrimex.android.flyone.ui.settings;

import functions.Thunk;

public final class SettingsActivityAction0 implements Thunk {
	public SettingsActivityAction0(SettingsActivity activity, int kind) {
		// 0: openAppSettings
		// otherwise: goBack
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				return SettingsActivity.openAppSettings(this.activity);
			}

			default: {
				return SettingsActivity.goBack(this.activity);
			}
		}
	}

	public final int kind;
	public final SettingsActivity activity;
}
