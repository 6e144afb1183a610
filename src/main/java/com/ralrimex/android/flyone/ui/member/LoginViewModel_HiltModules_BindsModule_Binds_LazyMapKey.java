/*
 * Holds the LoginViewModel class name as the string key for the BindsModule lazy map binding, plus
 * a typed field that keeps the class referenced.
 */
package com.ralrimex.android.flyone.ui.member;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.member.LoginViewModel";
}
