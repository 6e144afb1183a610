/*
 * Produces the OkHttpClient that the manager, service and repository factories in this graph
 * consume, by calling RemoteSourceModule.provideOkHttpClient. Get reads a RemoteConfig, an
 * AccessTokenInterceptorV2 and a debug flag from their providers and passes them, with the stored
 * module, to the static provideOkHttpClient, which throws if the module returns null.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2;
import com.pritarel.tma.base.data.remote.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pritarel.tma.base.annotations.DebugInfo")
@DaggerGenerated
public final class RemoteSourceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RemoteSourceModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AccessTokenInterceptorV2> interceptorProvider;

  /**
   * The Boolean from this provider is unboxed into the boolean parameter of provideOkHttpClient,
   * so a null value from it throws a NullPointerException inside get.
   */
  private final Provider<Boolean> debugProvider;

  public RemoteSourceModule_ProvideOkHttpClientFactory(RemoteSourceModule module,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessTokenInterceptorV2> interceptorProvider, Provider<Boolean> debugProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.interceptorProvider = interceptorProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call to get asks the module for a client again, so one shared client relies on the
    // Singleton scope applied around this factory.
    return provideOkHttpClient(module, remoteConfigProvider.get(), interceptorProvider.get(), debugProvider.get());
  }

  public static RemoteSourceModule_ProvideOkHttpClientFactory create(RemoteSourceModule module,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AccessTokenInterceptorV2> interceptorProvider, Provider<Boolean> debugProvider) {
    return new RemoteSourceModule_ProvideOkHttpClientFactory(module, remoteConfigProvider, interceptorProvider, debugProvider);
  }

  public static OkHttpClient provideOkHttpClient(RemoteSourceModule instance,
      RemoteConfig remoteConfig, AccessTokenInterceptorV2 interceptor, boolean debug) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(remoteConfig, interceptor, debug));
  }
}
