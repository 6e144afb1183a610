/*
 * Supplies the String qualified by PreferencesInfo by calling AppModule.providePreferencesName.
 * The qualifier separates it from the module's other String bindings.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.PreferencesInfo")
@DaggerGenerated
public final class AppModule_ProvidePreferencesNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePreferencesNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferencesName(module);
  }

  public static AppModule_ProvidePreferencesNameFactory create(AppModule module) {
    return new AppModule_ProvidePreferencesNameFactory(module);
  }

  /**
   * A null preferences name throws NullPointerException here. Since the binding is unscoped, each
   * request reaches the module again.
   */
  public static String providePreferencesName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesName());
  }
}
