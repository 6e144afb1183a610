/*
 * Keeps the AddonsViewModel class name as the string key for the KeyModule lazy map entry. The
 * field typed AddonsViewModel, marked KeepFieldType, ties that string to the real class.
 */
package com.ralrimex.android.flyone.ui.booking.addons;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AddonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel";

  @KeepFieldType
  static AddonsViewModel addonsViewModel;
}
