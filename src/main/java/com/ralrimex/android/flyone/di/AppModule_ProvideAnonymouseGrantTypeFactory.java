/*
 * Supplies the String qualified by AnonymousGrantTypeInfo by calling
 * AppModule.provideAnonymouseGrantType. The factory keeps only the module reference it was created
 * with.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.AnonymousGrantTypeInfo")
@DaggerGenerated
public final class AppModule_ProvideAnonymouseGrantTypeFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideAnonymouseGrantTypeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAnonymouseGrantType(module);
  }

  public static AppModule_ProvideAnonymouseGrantTypeFactory create(AppModule module) {
    return new AppModule_ProvideAnonymouseGrantTypeFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException rather than injected. Each call
   * reaches the module again, since no scope is recorded and nothing is cached.
   */
  public static String provideAnonymouseGrantType(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymouseGrantType());
  }
}
