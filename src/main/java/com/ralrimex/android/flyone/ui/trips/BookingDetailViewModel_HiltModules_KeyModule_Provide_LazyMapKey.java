/*
 * Records the BookingDetailViewModel class name as a string for the key-module lazy class key,
 * alongside a field of that type that ties the string to the class.
 */
package com.ralrimex.android.flyone.ui.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BookingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel";

  @KeepFieldType
  static BookingDetailViewModel package_com_ralrimex_android_flyone_ui_trips_BookingDetailViewModel;
}
