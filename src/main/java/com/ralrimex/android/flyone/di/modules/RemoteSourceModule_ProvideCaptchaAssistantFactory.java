/*
 * Supplies CaptchaAssistant for injection. Its only input is a RemoteConfig from its provider.
 * get() resolves that provider and passes the result, together with the stored RemoteSourceModule,
 * to the static provideCaptchaAssistant. That method calls the module and refuses a null return.
 * The factory keeps nothing between calls.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteSourceModule_ProvideCaptchaAssistantFactory implements Factory<CaptchaAssistant> {
  private final RemoteSourceModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteSourceModule_ProvideCaptchaAssistantFactory(RemoteSourceModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CaptchaAssistant get() {
    // The RemoteConfig is fetched anew on every call, and the module is called every time.
    return provideCaptchaAssistant(module, remoteConfigProvider.get());
  }

  public static RemoteSourceModule_ProvideCaptchaAssistantFactory create(RemoteSourceModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteSourceModule_ProvideCaptchaAssistantFactory(module, remoteConfigProvider);
  }

  public static CaptchaAssistant provideCaptchaAssistant(RemoteSourceModule instance,
      RemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaAssistant(remoteConfig));
  }
}
