/*
 * Lazy map key for the BindsModule binding: the string is MMBViewModel's fully qualified name,
 * kept beside a field typed as that class.
 */
package com.ralrimex.android.flyone.ui.mmb;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MMBViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MMBViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.mmb.MMBViewModel";
}
