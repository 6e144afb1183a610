/*
 * Supplies the boolean that KeyModule contributes to the view-model key set. The factory holds no
 * state, so create hands out one shared instance kept in InstanceHolder. get boxes the result of
 * KeyModule.provide, which is always true.
 */
package com.ralrimex.android.flyone.ui.mmb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MMBViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MMBViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MMBViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded, and its instance built, on first access, such as the first create call.
   */
  public static final class InstanceHolder {
    static final MMBViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MMBViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
