/*
 * Wraps KeyModule.provide() as a Factory of Boolean for the key-set binding. Both get() and the
 * static provide() delegate to it, and create() returns one shared instance kept in a holder
 * class.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectFlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectFlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectFlightViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Construction is deferred until create() first touches this class, and JVM class initialisation
   * guarantees a single INSTANCE.
   */
  public static final class InstanceHolder {
    static final SelectFlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectFlightViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
