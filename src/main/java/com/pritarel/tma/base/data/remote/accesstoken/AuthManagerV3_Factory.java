/*
 * Builds AuthManagerV3 objects for Dagger from five providers, one of which supplies an
 * IntegrityManagerV3 instead of a flag. get() takes one value from each provider in constructor
 * order and forwards them to the static newInstance, which constructs the object. create() wraps
 * an existing set of providers, and newInstance lets callers skip the providers entirely. Each
 * get() call builds a fresh AuthManagerV3, and no result is stored in the factory.
 */
package com.pritarel.tma.base.data.remote.accesstoken;

import android.content.Context;

import com.pritarel.tma.base.data.remote.RemoteConfig;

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
public final class AuthManagerV3_Factory implements Factory<AuthManagerV3> {
  private final Provider<Context> contextProvider;

  private final Provider<Map<String, String>> extraHeadersProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * When this provider is backed by IntegrityManagerV3_Factory, each get() here also builds a new
   * IntegrityManagerV3, and that in turn asks its own providers for a CaptchaAssistant and the
   * other shared dependencies.
   */
  private final Provider<IntegrityManagerV3> integrityManagerProvider;

  public AuthManagerV3_Factory(Provider<Context> contextProvider,
      Provider<Map<String, String>> extraHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<IntegrityManagerV3> integrityManagerProvider) {
    this.contextProvider = contextProvider;
    this.extraHeadersProvider = extraHeadersProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.integrityManagerProvider = integrityManagerProvider;
  }

  @Override
  public AuthManagerV3 get() {
    // The argument order must match newInstance's signature, because the Context, Map,
    // RemoteConfig and OkHttpClient values are passed purely by position.
    return newInstance(contextProvider.get(), extraHeadersProvider.get(), remoteConfigProvider.get(), okHttpClientProvider.get(), integrityManagerProvider.get());
  }

  public static AuthManagerV3_Factory create(Provider<Context> contextProvider,
      Provider<Map<String, String>> extraHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<IntegrityManagerV3> integrityManagerProvider) {
    return new AuthManagerV3_Factory(contextProvider, extraHeadersProvider, remoteConfigProvider, okHttpClientProvider, integrityManagerProvider);
  }

  public static AuthManagerV3 newInstance(Context context, Map<String, String> extraHeaders,
      RemoteConfig remoteConfig, OkHttpClient okHttpClient,
      IntegrityManagerV3 integrityManagerV3) {
    return new AuthManagerV3(context, extraHeaders, remoteConfig, okHttpClient, integrityManagerV3);
  }
}
