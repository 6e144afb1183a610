/*
 * Supplies the String qualified by AnonymousSecretInfo. get delegates to the static method, which
 * callers can also use directly with any AppModule instance.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.AnonymousSecretInfo")
@DaggerGenerated
public final class AppModule_ProvideAnonymouseSecretFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideAnonymouseSecretFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAnonymouseSecret(module);
  }

  public static AppModule_ProvideAnonymouseSecretFactory create(AppModule module) {
    return new AppModule_ProvideAnonymouseSecretFactory(module);
  }

  /**
   * The not-null check turns a null module result into a NullPointerException at provision time.
   * The empty ScopeMetadata means a fresh call is made on each request.
   */
  public static String provideAnonymouseSecret(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymouseSecret());
  }
}
