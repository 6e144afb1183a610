/*
 * Supplies the BoardingPassRepository by calling RepositoryModule.provideBoardingPassRepository.
 * Its inputs are the TMAService, a BoardingPassDao, the PreferencesHelper and the RemoteConfig,
 * which also feed other factories in this graph. Get reads them from their providers left to
 * right, and the static method throws a NullPointerException if the module hands back null.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao;
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.BoardingPassRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideBoardingPassRepositoryFactory implements Factory<BoardingPassRepository> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<BoardingPassDao> boardingPassDaoProvider;

  private final Provider<PreferencesHelper> sharedPreferencesProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvideBoardingPassRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<BoardingPassDao> boardingPassDaoProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.boardingPassDaoProvider = boardingPassDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BoardingPassRepository get() {
    // Getting the repository may first build the TMAService, and through it the OkHttpClient and
    // RemoteConfig, because the providers are only read here.
    return provideBoardingPassRepository(module, tmaServiceProvider.get(), boardingPassDaoProvider.get(), sharedPreferencesProvider.get(), remoteConfigProvider.get());
  }

  public static RepositoryModule_ProvideBoardingPassRepositoryFactory create(
      RepositoryModule module, Provider<TMAService> tmaServiceProvider,
      Provider<BoardingPassDao> boardingPassDaoProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideBoardingPassRepositoryFactory(module, tmaServiceProvider, boardingPassDaoProvider, sharedPreferencesProvider, remoteConfigProvider);
  }

  public static BoardingPassRepository provideBoardingPassRepository(RepositoryModule instance,
      TMAService tmaService, BoardingPassDao boardingPassDao,
      PreferencesHelper sharedPreferences, RemoteConfig remoteConfig) {
    // The static form lets the repository be built without a factory object, as long as a non-null
    // module instance is passed, since it is dereferenced directly.
    return Preconditions.checkNotNullFromProvides(instance.provideBoardingPassRepository(tmaService, boardingPassDao, sharedPreferences, remoteConfig));
  }
}
