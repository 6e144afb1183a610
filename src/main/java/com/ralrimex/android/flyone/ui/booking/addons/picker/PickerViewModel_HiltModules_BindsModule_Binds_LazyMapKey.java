/*
 * Holds the class name that the lazily keyed BindsModule binding uses as its map key.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel";

  /**
   * The typed field keeps PickerViewModel from being stripped or renamed by a shrinker, so the
   * name string still resolves.
   */
  @KeepFieldType
  static PickerViewModel pickerViewModel;
}
