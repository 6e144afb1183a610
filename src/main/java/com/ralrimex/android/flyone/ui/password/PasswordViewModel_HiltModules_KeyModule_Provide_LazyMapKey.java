package com.ralrimex.android.flyone.ui.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * This is the same key string as the BindsModule key. Both must spell PasswordViewModel's full
 * name for the two entries to correspond.
 */
@DaggerGenerated
@IdentifierNameString
public final class PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class stores the string representation of the key used in the @LazyClassKey annotation.
   */
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.password.PasswordViewModel";

  @KeepFieldType
  static PasswordViewModel keepFieldType;
}
