/*
 * Supplies the SharedViewModel class name used as the lazy class key of BindsModule's map entry,
 * with the string and the typed field marked for the shrinker.
 */
package com.ralrimex.android.flyone.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.main.SharedViewModel";

  @KeepFieldType
  static SharedViewModel keepFieldType;
}
