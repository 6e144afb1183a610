/*
 * Builds IntegrityManagerV3 objects for Dagger from providers for a Context, a header map, a
 * RemoteConfig, an OkHttpClient and a CaptchaAssistant. get() reads each provider once, in that
 * order, and passes the values to the static newInstance, which calls the constructor. create() is
 * the static way to wrap the providers. newInstance is public so code that already holds the five
 * values can build the object without providers. The factory keeps no state beyond the providers,
 * so it returns a new object on every get().
 */
package com.pritarel.tma.base.data.remote.accesstoken;

import android.content.Context;

import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant;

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
public final class IntegrityManagerV3_Factory implements Factory<IntegrityManagerV3> {
  private final Provider<Context> contextProvider;

  private final Provider<Map<String, String>> extraHeadersProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * When this provider is CaptchaAssistant_Factory, each IntegrityManagerV3 gets its own
   * CaptchaAssistant, built from that factory's separate Context and RemoteConfig providers.
   */
  private final Provider<CaptchaAssistant> captchaAssistantProvider;

  public IntegrityManagerV3_Factory(Provider<Context> contextProvider,
      Provider<Map<String, String>> extraHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CaptchaAssistant> captchaAssistantProvider) {
    this.contextProvider = contextProvider;
    this.extraHeadersProvider = extraHeadersProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.captchaAssistantProvider = captchaAssistantProvider;
  }

  @Override
  public IntegrityManagerV3 get() {
    // A provider that throws stops construction here, and the providers after it in this argument
    // list are not queried.
    return newInstance(contextProvider.get(), extraHeadersProvider.get(), remoteConfigProvider.get(), okHttpClientProvider.get(), captchaAssistantProvider.get());
  }

  public static IntegrityManagerV3_Factory create(Provider<Context> contextProvider,
      Provider<Map<String, String>> extraHeadersProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CaptchaAssistant> captchaAssistantProvider) {
    return new IntegrityManagerV3_Factory(contextProvider, extraHeadersProvider, remoteConfigProvider, okHttpClientProvider, captchaAssistantProvider);
  }

  public static IntegrityManagerV3 newInstance(Context context, Map<String, String> extraHeaders,
      RemoteConfig remoteConfig, OkHttpClient okHttpClient,
      CaptchaAssistant captchaAssistant) {
    return new IntegrityManagerV3(context, extraHeaders, remoteConfig, okHttpClient, captchaAssistant);
  }
}
