/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy
 * class-keyed map entry, plus a field typed to the class so that type stays referenced.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectFlightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel";

  @KeepFieldType
  static SelectFlightViewModel keepFieldType;
}
