/*
 * Gives the KeyModule entry's key as TravelDocViewModel's fully qualified class name, the same
 * string the BindsModule key uses.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TravelDocViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocViewModel";

  @KeepFieldType
  static TravelDocViewModel keepFieldType;
}
