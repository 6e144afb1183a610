/*
 * Supplies the String-to-String map of client headers from AppModule.provideClientHeaders. The
 * singleton scope is recorded only as metadata, so any caching has to be done by whoever holds
 * this factory.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideClientHeadersFactory implements Factory<Map<String, String>> {
  private final AppModule module;

  public AppModule_ProvideClientHeadersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return provideClientHeaders(module);
  }

  public static AppModule_ProvideClientHeadersFactory create(AppModule module) {
    return new AppModule_ProvideClientHeadersFactory(module);
  }

  /**
   * The factory itself calls the module on every invocation. A null map is rejected with
   * NullPointerException, while an empty map passes through unchanged.
   */
  public static Map<String, String> provideClientHeaders(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientHeaders());
  }
}
