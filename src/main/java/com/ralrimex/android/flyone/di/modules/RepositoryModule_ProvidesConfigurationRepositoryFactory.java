/*
 * Supplies the AppVersionListener binding by calling
 * RepositoryModule.providesConfigurationRepository. Five providers are stored along with the
 * module. get() resolves them in the order service, Firestore, schedulers, app-version DAO, remote
 * config, and that same order is the module method's parameter order. The static helper guards
 * against a null from the module. Each get() repeats the whole construction, since the factory
 * caches nothing and the Singleton annotation is descriptive only.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.AppVersionListener;

import app.location.RxSchedulers;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidesConfigurationRepositoryFactory implements Factory<AppVersionListener> {
  /**
   * Receives each construction request; its providesConfigurationRepository does the work.
   */
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  /**
   * DAO provider; in get() it is resolved fourth, after the schedulers.
   */
  private final Provider<FirebaseAppversionDao> firebaseAppversionDaoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvidesConfigurationRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<FirebaseAppversionDao> firebaseAppversionDaoProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.firebaseAppversionDaoProvider = firebaseAppversionDaoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Left-to-right evaluation fixes the order in which the providers run. An exception from one
   * stops the call before the module is reached. No result is retained between calls.
   */
  @Override
  public AppVersionListener get() {
    return providesConfigurationRepository(module, tmaServiceProvider.get(), firebaseFirestoreProvider.get(), schedulersFacadeProvider.get(), firebaseAppversionDaoProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static way to build the factory; the parameters pass through unchanged to the constructor.
   */
  public static RepositoryModule_ProvidesConfigurationRepositoryFactory create(
      RepositoryModule module, Provider<TMAService> tmaServiceProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<FirebaseAppversionDao> firebaseAppversionDaoProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvidesConfigurationRepositoryFactory(module, tmaServiceProvider, firebaseFirestoreProvider, schedulersFacadeProvider, firebaseAppversionDaoProvider, remoteConfigProvider);
  }

  /**
   * Can be invoked without a factory when the values are already resolved. A null returned by the
   * module is rejected with a NullPointerException.
   */
  public static AppVersionListener providesConfigurationRepository(RepositoryModule instance,
      TMAService tmaService, FirebaseFirestore firestore, RxSchedulers schedulersFacade,
      FirebaseAppversionDao firebaseAppversionDao, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigurationRepository(tmaService, firestore, schedulersFacade, firebaseAppversionDao, remoteConfig));
  }
}
