/*
 * Records the SignUpViewModel class name as a string for the binds-module lazy class key, next to
 * a field of that class type that ties the string to the class.
 */
package com.ralrimex.android.flyone.ui.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.signup.SignUpViewModel";

  @KeepFieldType
  static SignUpViewModel package_com_ralrimex_android_flyone_ui_signup_SignUpViewModel;
}
