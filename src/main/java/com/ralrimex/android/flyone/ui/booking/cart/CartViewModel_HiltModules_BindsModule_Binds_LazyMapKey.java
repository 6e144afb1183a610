/*
 * Holds CartViewModel's fully qualified name as the string behind the lazy class key on
 * BindsModule.binds; keepFieldType ties that string to the real class.
 */
package com.ralrimex.android.flyone.ui.booking.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.booking.cart.CartViewModel";

  @KeepFieldType
  static CartViewModel keepFieldType;
}
