/*
 * Supplies KeyModule's key-set entry to Dagger: get and the static provide both delegate to
 * KeyModule.provide, so every call yields true. The factory holds no state, so create hands out
 * one shared instance. That instance lives in InstanceHolder and is built when that nested class
 * is first loaded.
 */
package com.ralrimex.android.flyone.ui.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessagesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
