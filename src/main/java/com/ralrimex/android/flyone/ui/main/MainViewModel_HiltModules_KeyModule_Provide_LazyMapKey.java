/*
 * Supplies the MainViewModel class name used as the lazy class key of KeyModule's key-set entry,
 * with the string and the typed field marked for the shrinker.
 */
package com.ralrimex.android.flyone.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.main.MainViewModel";

  @KeepFieldType
  static MainViewModel keepFieldType;
}
