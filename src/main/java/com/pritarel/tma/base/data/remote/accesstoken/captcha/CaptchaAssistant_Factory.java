/*
 * Builds CaptchaAssistant objects for Dagger from a Context provider and a RemoteConfig provider.
 * get() reads both providers and constructs the object through the static newInstance. create()
 * wraps the providers, and each get() call returns a new instance.
 */
package com.pritarel.tma.base.data.remote.accesstoken.captcha;

import android.content.Context;

import com.pritarel.tma.base.data.remote.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptchaAssistant_Factory implements Factory<CaptchaAssistant> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public CaptchaAssistant_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CaptchaAssistant get() {
    // Context is fetched before RemoteConfig, in the same order as the constructor parameters.
    return newInstance(contextProvider.get(), remoteConfigProvider.get());
  }

  public static CaptchaAssistant_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new CaptchaAssistant_Factory(contextProvider, remoteConfigProvider);
  }

  public static CaptchaAssistant newInstance(Context context, RemoteConfig remoteConfig) {
    return new CaptchaAssistant(context, remoteConfig);
  }
}
