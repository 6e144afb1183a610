/*
 * Supplies the String qualified by ApiInfo, obtained from AppModule.provideApiUrl each time get is
 * called. The qualifier keeps it apart from the module's other String values.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.ApiInfo")
@DaggerGenerated
public final class AppModule_ProvideApiUrlFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideApiUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiUrl(module);
  }

  public static AppModule_ProvideApiUrlFactory create(AppModule module) {
    return new AppModule_ProvideApiUrlFactory(module);
  }

  /**
   * A null from provideApiUrl fails here with a NullPointerException instead of reaching the code
   * that injects it.
   */
  public static String provideApiUrl(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrl());
  }
}
