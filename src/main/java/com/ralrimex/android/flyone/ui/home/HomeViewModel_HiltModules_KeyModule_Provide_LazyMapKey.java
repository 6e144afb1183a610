/*
 * Holds the class-name string behind KeyModule's lazy class key. It must equal HomeViewModel's
 * fully qualified name, and the typed field keeps the class through shrinking.
 */
package com.ralrimex.android.flyone.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Generated class to hold lazy class keys.
 */
@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.home.HomeViewModel";

  @KeepFieldType
  static HomeViewModel keepFieldType;
}
