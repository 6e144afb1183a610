/*
 * Supplies a FlightSearchRepository by calling RepositoryModule.provideFlightRepository with a
 * TMAService, a SearchFlightFormDao, a PreferencesHelper, an RxSchedulers and a RemoteConfig.
 * Unlike most factories here, it needs neither FirebaseFirestore nor LocalizationManager.
 * Providers are stored at construction and read only inside get(), which forwards their values to
 * the static provideFlightRepository; that method rejects a null result. No repository is kept, so
 * each get() builds through the module again.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao;
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.FlightSearchRepository;

import app.location.RxSchedulers;

/**
 * Singleton scope is recorded only as annotation metadata; the factory has no field that holds a
 * built repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFlightRepositoryFactory implements Factory<FlightSearchRepository> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<SearchFlightFormDao> searchFlightFormDaoProvider;

  private final Provider<PreferencesHelper> sharedPreferencesProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores the providers as given; null checks happen only implicitly, as a NullPointerException,
   * when get() uses them.
   */
  public RepositoryModule_ProvideFlightRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider,
      Provider<SearchFlightFormDao> searchFlightFormDaoProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.searchFlightFormDaoProvider = searchFlightFormDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Arguments are evaluated left to right, so the SearchFlightFormDao is fetched after the
   * TMAService and before the PreferencesHelper. An exception from any provider leaves the module
   * method uncalled.
   */
  @Override
  public FlightSearchRepository get() {
    return provideFlightRepository(module, tmaServiceProvider.get(), searchFlightFormDaoProvider.get(), sharedPreferencesProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Mirrors the constructor parameter for parameter and returns a new factory per call.
   */
  public static RepositoryModule_ProvideFlightRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider,
      Provider<SearchFlightFormDao> searchFlightFormDaoProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideFlightRepositoryFactory(module, tmaServiceProvider, searchFlightFormDaoProvider, sharedPreferencesProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Builds a FlightSearchRepository from ready objects, with no Provider involved, applying the
   * same non-null rule as get().
   */
  public static FlightSearchRepository provideFlightRepository(RepositoryModule instance,
      TMAService tmaService, SearchFlightFormDao searchFlightFormDao,
      PreferencesHelper sharedPreferencesHelper, RxSchedulers schedulersFacade,
      RemoteConfig remoteConfig) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideFlightRepository(tmaService, searchFlightFormDao, sharedPreferencesHelper, schedulersFacade, remoteConfig));
  }
}
