/*
 * Supplies the Boolean qualified by DebugInfo from AppModule.provideDebugInfo. The static method
 * returns a primitive boolean, which get autoboxes.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.DebugInfo")
@DaggerGenerated
public final class AppModule_ProvideDebugInfoFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideDebugInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDebugInfo(module);
  }

  public static AppModule_ProvideDebugInfoFactory create(AppModule module) {
    return new AppModule_ProvideDebugInfoFactory(module);
  }

  /**
   * No null check is applied, because a primitive boolean cannot be null. Each call asks the
   * module again.
   */
  public static boolean provideDebugInfo(AppModule instance) {
    return instance.provideDebugInfo();
  }
}
