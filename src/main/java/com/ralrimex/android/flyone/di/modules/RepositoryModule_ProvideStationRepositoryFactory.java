/*
 * Produces StationRepository for injection through RepositoryModule.provideStationRepository.
 * Seven providers are stored at construction, one of them a CountryRepository provider, so
 * building a station repository may in turn trigger construction of that repository. get()
 * resolves all seven in parameter order and passes the values to the static
 * provideStationRepository, which forbids a null result. The factory holds no instance between
 * calls; the Singleton scope annotation records intent but is not enforced by this class.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.StationDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocalizationManager;
import app.repository.StationRepository;
import app.repository.CountryRepository;

import app.location.RxSchedulers;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideStationRepositoryFactory implements Factory<StationRepository> {
  /**
   * Module instance that actually constructs the StationRepository.
   */
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<StationDao> stationDaoProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  /**
   * Provider of another repository; resolving it in get() builds or fetches that dependency before
   * the station repository exists.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  /**
   * Last of the seven providers; the constructor, create and get() all keep this same parameter
   * order.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvideStationRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<StationDao> stationDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.stationDaoProvider = stationDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Arguments are evaluated left to right, so the TMAService is resolved first and RemoteConfig
   * last. A failure in any provider stops the chain, and the later providers are never asked.
   * Every call reaches the module again.
   */
  @Override
  public StationRepository get() {
    return provideStationRepository(module, tmaServiceProvider.get(), stationDaoProvider.get(), firebaseFirestoreProvider.get(), localizationRepositoryProvider.get(), countryRepositoryProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static counterpart to the constructor; argument order must match it, because all eight
   * parameters are passed straight through.
   */
  public static RepositoryModule_ProvideStationRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<StationDao> stationDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideStationRepositoryFactory(module, tmaServiceProvider, stationDaoProvider, firebaseFirestoreProvider, localizationRepositoryProvider, countryRepositoryProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Lets callers build the repository from ready values without a factory. A null returned by the
   * module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static StationRepository provideStationRepository(RepositoryModule instance,
      TMAService tmaService, StationDao stationDao, FirebaseFirestore firebaseFirestore,
      LocalizationManager localizationRepository, CountryRepository countryRepository,
      RxSchedulers schedulersFacade, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideStationRepository(tmaService, stationDao, firebaseFirestore, localizationRepository, countryRepository, schedulersFacade, remoteConfig));
  }
}
