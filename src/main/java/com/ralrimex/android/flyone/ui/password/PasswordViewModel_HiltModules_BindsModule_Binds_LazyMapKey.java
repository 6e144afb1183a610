package com.ralrimex.android.flyone.ui.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The key string must match PasswordViewModel's fully qualified name. Moving or renaming the class
 * without updating it breaks the key match.
 */
@DaggerGenerated
@IdentifierNameString
public final class PasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class stores the string representation of the key used in the @LazyClassKey annotation.
   */
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.password.PasswordViewModel";

  @KeepFieldType
  static PasswordViewModel keepFieldType;
}
