/*
 * Supplies Gson for injection by calling RemoteSourceModule.provideGson with no other
 * dependencies. The result is null-checked, and no instance is cached in this class.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteSourceModule_ProvideGsonFactory implements Factory<Gson> {
  private final RemoteSourceModule module;

  public RemoteSourceModule_ProvideGsonFactory(RemoteSourceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static RemoteSourceModule_ProvideGsonFactory create(RemoteSourceModule module) {
    return new RemoteSourceModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(RemoteSourceModule instance) {
    // A null Gson from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
