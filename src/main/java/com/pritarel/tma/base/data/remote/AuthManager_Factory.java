/*
 * Builds AuthManager objects for Dagger from five dependency providers kept in final fields. get()
 * asks each provider for one value, in constructor order, and passes the results to the static
 * newInstance, which calls the AuthManager constructor. create() is the static way to wrap a set
 * of providers, and newInstance can also be called directly with ready values. Nothing is cached
 * here, so every get() call constructs a new AuthManager; whether the dependencies are shared
 * depends only on what each provider returns.
 */
package com.pritarel.tma.base.data.remote;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Map<String, String>> extraHeadersProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The Boolean from this provider is unboxed into newInstance's primitive boolean parameter, so a
   * null value makes get() throw NullPointerException.
   */
  private final Provider<Boolean> mode1dot5Provider;

  public AuthManager_Factory(Provider<Context> contextProvider,
      Provider<Map<String, String>> extraHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Boolean> mode1dot5Provider) {
    this.contextProvider = contextProvider;
    this.extraHeadersProvider = extraHeadersProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mode1dot5Provider = mode1dot5Provider;
  }

  @Override
  public AuthManager get() {
    // Each provider is queried once per call, left to right, matching the parameter order of the
    // AuthManager constructor.
    return newInstance(contextProvider.get(), extraHeadersProvider.get(), remoteConfigProvider.get(), okHttpClientProvider.get(), mode1dot5Provider.get());
  }

  public static AuthManager_Factory create(Provider<Context> contextProvider,
      Provider<Map<String, String>> extraHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Boolean> mode1dot5Provider) {
    return new AuthManager_Factory(contextProvider, extraHeadersProvider, remoteConfigProvider, okHttpClientProvider, mode1dot5Provider);
  }

  public static AuthManager newInstance(Context context, Map<String, String> extraHeaders,
      RemoteConfig remoteConfig, OkHttpClient okHttpClient, boolean mode1dot5) {
    return new AuthManager(context, extraHeaders, remoteConfig, okHttpClient, mode1dot5);
  }
}
