/*
 * Supplies a CountryRepository by calling RepositoryModule.provideCountryRepository with a
 * TMAService, CountryDao, FirebaseFirestore, LocalizationManager, RxSchedulers and RemoteConfig.
 * Construction only stores the providers. Each get() pulls one value from every provider and
 * passes them, with the module, to the static provideCountryRepository, which refuses a null
 * result. The class holds no built instance, so the module method runs once per get().
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.CountryDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocalizationManager;
import app.repository.CountryRepository;

import app.location.RxSchedulers;

/**
 * The singleton scope appears only as annotation metadata. get() does no caching, so reuse of a
 * single CountryRepository depends on how this factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores the providers without calling or checking them; a null provider or module only fails,
   * with a NullPointerException, at the first get().
   */
  public RepositoryModule_ProvideCountryRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<CountryDao> countryDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Arguments are evaluated left to right, so the TMAService is fetched before the CountryDao, and
   * so on. An exception from one provider stops the rest, and provideCountryRepository is never
   * reached.
   */
  @Override
  public CountryRepository get() {
    return provideCountryRepository(module, tmaServiceProvider.get(), countryDaoProvider.get(), firebaseFirestoreProvider.get(), localizationRepositoryProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Same effect as the constructor, parameter for parameter; each call yields a new factory.
   */
  public static RepositoryModule_ProvideCountryRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<CountryDao> countryDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideCountryRepositoryFactory(module, tmaServiceProvider, countryDaoProvider, firebaseFirestoreProvider, localizationRepositoryProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Lets code that already holds the six dependencies build a CountryRepository directly, without
   * Provider objects, under the same null rule.
   */
  public static CountryRepository provideCountryRepository(RepositoryModule instance,
      TMAService tmaService, CountryDao countryDao, FirebaseFirestore firebaseFirestore,
      LocalizationManager localizationRepository, RxSchedulers schedulersFacade,
      RemoteConfig remoteConfig) {
    // Throws a NullPointerException if the module returns null, which keeps null out of every
    // get() result.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository(tmaService, countryDao, firebaseFirestore, localizationRepository, schedulersFacade, remoteConfig));
  }
}
