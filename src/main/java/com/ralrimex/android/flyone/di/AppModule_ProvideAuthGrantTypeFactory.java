/*
 * Supplies the String qualified by AuthGrantTypeInfo by delegating to
 * AppModule.provideAuthGrantType. It is unscoped, so nothing is kept between requests.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.AuthGrantTypeInfo")
@DaggerGenerated
public final class AppModule_ProvideAuthGrantTypeFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideAuthGrantTypeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAuthGrantType(module);
  }

  public static AppModule_ProvideAuthGrantTypeFactory create(AppModule module) {
    return new AppModule_ProvideAuthGrantTypeFactory(module);
  }

  /**
   * checkNotNullFromProvides passes a non-null value through unchanged and throws
   * NullPointerException on null, so a null grant type is never injected.
   */
  public static String provideAuthGrantType(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthGrantType());
  }
}
