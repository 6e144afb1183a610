/*
 * Holds PaymentViewModel's fully qualified name as the string behind the lazy class key on
 * BindsModule.binds; keepFieldType ties that string to the real class.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel";

  @KeepFieldType
  static PaymentViewModel keepFieldType;
}
