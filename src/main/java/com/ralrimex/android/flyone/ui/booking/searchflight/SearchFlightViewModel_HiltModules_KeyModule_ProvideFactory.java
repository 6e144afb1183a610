/*
 * Supplies the true marker for KeyModule's key-set entry by delegating to KeyModule.provide().
 * create() returns one shared instance from a holder class, so the factory is built only when
 * first used.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFlightViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, thread-safely, when InstanceHolder is first touched.
     */
    static final SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
