/*
 * Holds the same qualified name string as the lazy class key for KeyModule.provide; the typed
 * keepFieldType field keeps PaymentViewModel linked to it.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel";

  @KeepFieldType
  static PaymentViewModel keepFieldType;
}
