/*
 * Wraps a stored Function0 so it can be passed to one of six static helpers chosen by id. Ids 0 to
 * 4 go to the matching initializeSettingUi lambda in AddonsFragment, and any other id goes to
 * SettingsScreenKt.invokeCallback. The stored callback is only handed on and is never called
 * directly in this class.
 */
package com.ralrimex.android.flyone.ui.booking.addons;

import com.ralrimex.android.flyone.ui.settings.SettingsScreenKt;

public final class AddonsFragmentSettingsAction implements kotlin.jvm.functions.Function0 {
  public final int id;
  public final kotlin.jvm.functions.Function0 callback;

  public AddonsFragmentSettingsAction(kotlin.jvm.functions.Function0 thunk, int i) {
    this.id = i;
    this.callback = thunk;
  }

  // Dispatches to the settings callback selected by id.
  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        return AddonsFragment.initializeSettingUi$lambda$6$lambda$5(this.callback);
      case 1:
        return AddonsFragment.initializeSettingUi$lambda$9$lambda$8(this.callback);
      case 2:
        return AddonsFragment.initializeSettingUi$lambda$12$lambda$11(this.callback);
      case 3:
        return AddonsFragment.initializeSettingUi$lambda$15$lambda$14(this.callback);
      case 4:
        return AddonsFragment.initializeSettingUi$lambda$18$lambda$17(this.callback);
      // Any id outside 0 to 4, including negative ones, ends up here.
      default:
        return SettingsScreenKt.invokeCallback(this.callback);
    }
  }
}
