/*
 * Assembles the RemoteConfig used by the client, integrity manager and repository factories. Get
 * reads a PreferencesHelper and six qualified Strings from their providers and passes them, with
 * the stored module, to the static provideRemoteConfig. That method calls
 * RemoteSourceModule.provideRemoteConfig and throws a NullPointerException if it returns null.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.pritarel.tma.base.annotations.ApiInfo",
    "com.pritarel.tma.base.annotations.ClientIdInfo",
    "com.pritarel.tma.base.annotations.AnonymousClientIdInfo",
    "com.pritarel.tma.base.annotations.AnonymousSecretInfo",
    "com.pritarel.tma.base.annotations.AnonymousGrantTypeInfo",
    "com.pritarel.tma.base.annotations.AuthGrantTypeInfo"
})
@DaggerGenerated
public final class RemoteSourceModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final RemoteSourceModule module;

  // Despite its name, this provider yields a PreferencesHelper object, which is handed through
  // unchanged as the first argument after the module.
  private final Provider<PreferencesHelper> sharedPreferencesProvider;

  private final Provider<String> apiUrlProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<String> anonymousClientIdInfoProvider;

  private final Provider<String> anonymousClientSecretProvider;

  private final Provider<String> anonymousGrantTypeInfoProvider;

  private final Provider<String> grantTypeProvider;

  public RemoteSourceModule_ProvideRemoteConfigFactory(RemoteSourceModule module,
      Provider<PreferencesHelper> sharedPreferencesProvider, Provider<String> apiUrlProvider,
      Provider<String> clientIdProvider, Provider<String> anonymousClientIdInfoProvider,
      Provider<String> anonymousClientSecretProvider,
      Provider<String> anonymousGrantTypeInfoProvider, Provider<String> grantTypeProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.clientIdProvider = clientIdProvider;
    this.anonymousClientIdInfoProvider = anonymousClientIdInfoProvider;
    this.anonymousClientSecretProvider = anonymousClientSecretProvider;
    this.anonymousGrantTypeInfoProvider = anonymousGrantTypeInfoProvider;
    this.grantTypeProvider = grantTypeProvider;
  }

  @Override
  public RemoteConfig get() {
    // Arguments go to provideRemoteConfig by position, so the order of the get calls here must
    // match its parameter list. Swapping two String providers would still compile but would mix up
    // the values.
    return provideRemoteConfig(module, sharedPreferencesProvider.get(), apiUrlProvider.get(), clientIdProvider.get(), anonymousClientIdInfoProvider.get(), anonymousClientSecretProvider.get(), anonymousGrantTypeInfoProvider.get(), grantTypeProvider.get());
  }

  public static RemoteSourceModule_ProvideRemoteConfigFactory create(RemoteSourceModule module,
      Provider<PreferencesHelper> sharedPreferencesProvider, Provider<String> apiUrlProvider,
      Provider<String> clientIdProvider, Provider<String> anonymousClientIdInfoProvider,
      Provider<String> anonymousClientSecretProvider,
      Provider<String> anonymousGrantTypeInfoProvider, Provider<String> grantTypeProvider) {
    return new RemoteSourceModule_ProvideRemoteConfigFactory(module, sharedPreferencesProvider, apiUrlProvider, clientIdProvider, anonymousClientIdInfoProvider, anonymousClientSecretProvider, anonymousGrantTypeInfoProvider, grantTypeProvider);
  }

  // Parameters are matched by position, not by name. For example, the fifth parameter,
  // clientIdInfo, receives the value read from anonymousClientIdInfoProvider, and the last,
  // authGrantTypeInfo, receives the value from grantTypeProvider.
  public static RemoteConfig provideRemoteConfig(RemoteSourceModule instance,
      PreferencesHelper sharedPreferences, String apiUrl, String clientId, String clientIdInfo,
      String anonymousSecret, String anonymousGrantTypeInfo, String authGrantTypeInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(sharedPreferences, apiUrl, clientId, clientIdInfo, anonymousSecret, anonymousGrantTypeInfo, authGrantTypeInfo));
  }
}
