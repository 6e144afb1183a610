/*
 * Supplies a ConfigRepository by calling RepositoryModule.providePaymentRepository with a
 * TMAService, a PreferencesHelper and a RemoteConfig. The constructor stores the providers. get()
 * reads them in that order and delegates to the static providePaymentRepository, which rejects a
 * null result. No instance is kept, so each get() runs the module method again.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.ConfigRepository;

/**
 * Scope appears only as metadata; this factory has no field for a built ConfigRepository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePaymentRepositoryFactory implements Factory<ConfigRepository> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<PreferencesHelper> sharedPreferencesProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores the providers unchecked; a null one throws a NullPointerException only when get() calls
   * it.
   */
  public RepositoryModule_ProvidePaymentRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The TMAService is fetched first and the RemoteConfig last. If one provider throws, the rest
   * are skipped and the module is not called.
   */
  @Override
  public ConfigRepository get() {
    return providePaymentRepository(module, tmaServiceProvider.get(), sharedPreferencesProvider.get(), remoteConfigProvider.get());
  }

  public static RepositoryModule_ProvidePaymentRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvidePaymentRepositoryFactory(module, tmaServiceProvider, sharedPreferencesProvider, remoteConfigProvider);
  }

  /**
   * Accepts ready objects instead of providers and applies the same non-null check as get().
   */
  public static ConfigRepository providePaymentRepository(RepositoryModule instance,
      TMAService tmaService, PreferencesHelper sharedPreferencesHelper,
      RemoteConfig remoteConfig) {
    // A null from providePaymentRepository becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(tmaService, sharedPreferencesHelper, remoteConfig));
  }
}
