/*
 * Holds the string used as the lazy map key for BindsModule's binding; it must equal
 * SearchFlightViewModel's fully qualified name, and the typed field ties that string to the actual
 * class.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchFlightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SearchFlightViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightViewModel";
}
