/*
 * Supplies LocaleHelper for injection by calling RepositoryModule.provideSettingsRepository with
 * the Application taken from its single provider. get() resolves that provider on every call and
 * stores no result. The static helper throws if the module returns null.
 */
package com.ralrimex.android.flyone.di.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocaleHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Factory<LocaleHelper> {
  private final RepositoryModule module;

  private final Provider<Application> appProvider;

  public RepositoryModule_ProvideSettingsRepositoryFactory(RepositoryModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LocaleHelper get() {
    return provideSettingsRepository(module, appProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepositoryFactory create(RepositoryModule module,
      Provider<Application> appProvider) {
    return new RepositoryModule_ProvideSettingsRepositoryFactory(module, appProvider);
  }

  /**
   * Passes the application to the module. checkNotNullFromProvides raises a NullPointerException
   * on a null result.
   */
  public static LocaleHelper provideSettingsRepository(RepositoryModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(app));
  }
}
