/*
 * Supplies KeyModule's key-set entry for TravelDocViewModel as a Factory. Every get call goes
 * through provide to KeyModule.provide, which returns true. The factory holds no state, so create
 * returns one shared instance from InstanceHolder.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TravelDocViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TravelDocViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised the first time INSTANCE is read, so the shared factory is
    // built once, on the first create call, under the JVM's class-initialisation locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TravelDocViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TravelDocViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TravelDocViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
