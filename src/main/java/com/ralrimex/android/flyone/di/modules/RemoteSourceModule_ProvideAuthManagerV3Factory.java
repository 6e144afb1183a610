/*
 * Builds AuthManagerV3 for injection from three dependencies: an OkHttpClient, a RemoteConfig and
 * an IntegrityManagerV3, each taken from its own provider. get() resolves all three and passes
 * them, together with the stored RemoteSourceModule, to the static provideAuthManagerV3. That
 * method calls the module and rejects a null result. No value is cached in this class, so every
 * get() resolves every provider again and calls the module again.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.accesstoken.AuthManagerV3;
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityManagerV3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteSourceModule_ProvideAuthManagerV3Factory implements Factory<AuthManagerV3> {
  private final RemoteSourceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Kept as a provider like the other two, so the integrity manager is looked up only inside get()
   * and never during construction.
   */
  private final Provider<IntegrityManagerV3> integrityManagerV3Provider;

  /**
   * Only stores the module and the three providers; no provider is resolved here and no argument
   * is null-checked.
   */
  public RemoteSourceModule_ProvideAuthManagerV3Factory(RemoteSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<IntegrityManagerV3> integrityManagerV3Provider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.integrityManagerV3Provider = integrityManagerV3Provider;
  }

  @Override
  public AuthManagerV3 get() {
    // Providers resolve left to right: OkHttpClient, then RemoteConfig, then IntegrityManagerV3. An exception
    // from one leaves the later ones unrequested.
    return provideAuthManagerV3(module, okHttpClientProvider.get(), remoteConfigProvider.get(), integrityManagerV3Provider.get());
  }

  public static RemoteSourceModule_ProvideAuthManagerV3Factory create(RemoteSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<IntegrityManagerV3> integrityManagerV3Provider) {
    // Argument order must match the constructor: module, OkHttpClient, RemoteConfig,
    // IntegrityManagerV3.
    return new RemoteSourceModule_ProvideAuthManagerV3Factory(module, okHttpClientProvider, remoteConfigProvider, integrityManagerV3Provider);
  }

  public static AuthManagerV3 provideAuthManagerV3(RemoteSourceModule instance,
      OkHttpClient okHttpClient, RemoteConfig remoteConfig,
      IntegrityManagerV3 integrityManagerV3) {
    // The module receives its arguments in the same order as the factory fields, and a null
    // AuthManagerV3 from it becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManagerV3(okHttpClient, remoteConfig, integrityManagerV3));
  }
}
