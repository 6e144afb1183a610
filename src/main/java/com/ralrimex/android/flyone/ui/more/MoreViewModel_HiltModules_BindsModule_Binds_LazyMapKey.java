/*
 * Supplies the lazy map key for BindsModule.binds as the fully qualified MoreViewModel name, plus
 * a MoreViewModel-typed field that keeps that type referenced.
 */
package com.ralrimex.android.flyone.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.more.MoreViewModel";

  @KeepFieldType
  static MoreViewModel keepFieldType;
}
