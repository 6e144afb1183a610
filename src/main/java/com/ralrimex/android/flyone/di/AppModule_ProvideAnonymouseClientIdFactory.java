/*
 * Supplies the String qualified by AnonymousClientIdInfo. Both get and the static method call
 * AppModule.provideAnonymouseClientId, and the qualifier keeps this value apart from the module's
 * other String bindings.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.AnonymousClientIdInfo")
@DaggerGenerated
public final class AppModule_ProvideAnonymouseClientIdFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideAnonymouseClientIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAnonymouseClientId(module);
  }

  public static AppModule_ProvideAnonymouseClientIdFactory create(AppModule module) {
    return new AppModule_ProvideAnonymouseClientIdFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null. Nothing is
   * cached here, so every get asks the module again.
   */
  public static String provideAnonymouseClientId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymouseClientId());
  }
}
