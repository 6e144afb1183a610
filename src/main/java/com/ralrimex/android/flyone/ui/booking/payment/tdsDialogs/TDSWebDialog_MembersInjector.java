/*
 * Sets a TDSWebDialog's preferencesHelper field from outside the class. Because the static method
 * writes the field directly, that field must stay visible to this package.
 */
package com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs;

import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TDSWebDialog_MembersInjector {
  /**
   * Private constructor, so the class is never instantiated.
   */
  private TDSWebDialog_MembersInjector() {
  }

  /**
   * The signature annotation names the exact field this method fills.
   */
  @InjectedFieldSignature("com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSWebDialog.preferencesHelper")
  public static void injectPreferencesHelper(TDSWebDialog instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
