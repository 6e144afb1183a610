/*
 * Gives the BindsModule map key as TravelDocViewModel's fully qualified class name, along with a
 * field of that type marked KeepFieldType.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TravelDocViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocViewModel";

  @KeepFieldType
  static TravelDocViewModel keepFieldType;
}
