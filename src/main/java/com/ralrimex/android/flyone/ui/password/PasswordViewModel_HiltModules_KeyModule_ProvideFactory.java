/*
 * Supplies the Boolean key-set entry for PasswordViewModel as a stateless factory: get() and
 * provide() both return KeyModule.provide(), which is always true, and create() returns one shared
 * instance.
 */
package com.ralrimex.android.flyone.ui.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class, so the single instance is built on the first create() call through JVM class
  // initialization, which runs once even with concurrent callers.
  public static final class InstanceHolder {
    static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
