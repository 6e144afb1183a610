package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.remote.AuthManager;
import com.pritarel.tma.base.data.remote.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Builds AuthManager from the OkHttpClient instance and RemoteConfig. Both are fetched from their providers
 * on every get(), and nothing is cached here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteSourceModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  private final RemoteSourceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteSourceModule_ProvideAuthManagerFactory(RemoteSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AuthManager get() {
    // Java evaluates arguments left to right, so the OkHttpClient provider runs before the RemoteConfig
    // provider. If the first throws, the second is never asked.
    return provideAuthManager(module, okHttpClientProvider.get(), remoteConfigProvider.get());
  }

  public static RemoteSourceModule_ProvideAuthManagerFactory create(RemoteSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteSourceModule_ProvideAuthManagerFactory(module, okHttpClientProvider, remoteConfigProvider);
  }

  /**
   * A null from provideAuthManager becomes a NullPointerException.
   */
  public static AuthManager provideAuthManager(RemoteSourceModule instance,
      OkHttpClient okHttpClient, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManager(okHttpClient, remoteConfig));
  }
}
