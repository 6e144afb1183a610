/*
 * Builds the IntegrityManagerV3 for the dependency graph by delegating to
 * RemoteSourceModule.provideIntegrityManager. The component makes one factory through create or
 * the constructor, then calls get. Get pulls an OkHttpClient, a RemoteConfig and a
 * CaptchaAssistant from their providers at that moment and hands them, with the stored module, to
 * the static provideIntegrityManager, which rejects a null result.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityManagerV3;
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is only recorded here. Get builds a new manager on every call, so keeping
 * one per graph depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteSourceModule_ProvideIntegrityManagerFactory implements Factory<IntegrityManagerV3> {
  private final RemoteSourceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CaptchaAssistant> captchaAssistantProvider;

  public RemoteSourceModule_ProvideIntegrityManagerFactory(RemoteSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<CaptchaAssistant> captchaAssistantProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.captchaAssistantProvider = captchaAssistantProvider;
  }

  @Override
  public IntegrityManagerV3 get() {
    // Providers are read left to right, only when get runs, so asking for a manager can first
    // trigger creation of the OkHttpClient and RemoteConfig it needs.
    return provideIntegrityManager(module, okHttpClientProvider.get(), remoteConfigProvider.get(), captchaAssistantProvider.get());
  }

  public static RemoteSourceModule_ProvideIntegrityManagerFactory create(RemoteSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<CaptchaAssistant> captchaAssistantProvider) {
    return new RemoteSourceModule_ProvideIntegrityManagerFactory(module, okHttpClientProvider, remoteConfigProvider, captchaAssistantProvider);
  }

  public static IntegrityManagerV3 provideIntegrityManager(RemoteSourceModule instance,
      OkHttpClient okHttpClient, RemoteConfig remoteConfig, CaptchaAssistant captchaAssistant) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrityManager(okHttpClient, remoteConfig, captchaAssistant));
  }
}
