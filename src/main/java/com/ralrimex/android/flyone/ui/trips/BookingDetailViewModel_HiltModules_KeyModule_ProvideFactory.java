/*
 * Dagger factory for the BookingDetailViewModel KeyModule entry. Both get() and the static
 * provide() return the result of KeyModule.provide(), which is true. create() returns one shared
 * instance from the nested InstanceHolder, since the factory has no state to vary between uses.
 */
package com.ralrimex.android.flyone.ui.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BookingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on its first access, so the single instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookingDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BookingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
