/*
 * Builds the AccessTokenInterceptorV2 by taking a map of client headers and a RemoteConfig from
 * two providers and passing them to InterceptorModule.provideInterceptor. get() resolves both
 * providers on every call, so each call yields a new interceptor unless the holder of this factory
 * caches it under the recorded Singleton scope. The static helper lets a component call the module
 * without a factory object, and it fails at once on a null result.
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

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideInterceptorFactory implements Factory<AccessTokenInterceptorV2> {
  private final InterceptorModule module;

  /**
   * A String-to-String map of headers, fetched again at every get() and passed to the module
   * unchanged.
   */
  private final Provider<Map<String, String>> clientHeadersProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public InterceptorModule_ProvideInterceptorFactory(InterceptorModule module,
      Provider<Map<String, String>> clientHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.clientHeadersProvider = clientHeadersProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AccessTokenInterceptorV2 get() {
    return provideInterceptor(module, clientHeadersProvider.get(), remoteConfigProvider.get());
  }

  public static InterceptorModule_ProvideInterceptorFactory create(InterceptorModule module,
      Provider<Map<String, String>> clientHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new InterceptorModule_ProvideInterceptorFactory(module, clientHeadersProvider, remoteConfigProvider);
  }

  public static AccessTokenInterceptorV2 provideInterceptor(InterceptorModule instance,
      Map<String, String> clientHeaders, RemoteConfig remoteConfig) {
    // Throws a NullPointerException when the module method returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(clientHeaders, remoteConfig));
  }
}
