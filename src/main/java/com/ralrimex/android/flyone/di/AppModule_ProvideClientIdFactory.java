/*
 * Supplies the String qualified by ClientIdInfo by calling AppModule.provideClientId. It is kept
 * separate from the AnonymousClientIdInfo binding by its qualifier.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.ClientIdInfo")
@DaggerGenerated
public final class AppModule_ProvideClientIdFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideClientIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClientId(module);
  }

  public static AppModule_ProvideClientIdFactory create(AppModule module) {
    return new AppModule_ProvideClientIdFactory(module);
  }

  /**
   * The module's result is checked for null before it is returned, and a null result throws
   * NullPointerException. The call is repeated on every request because the binding is unscoped.
   */
  public static String provideClientId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientId());
  }
}
