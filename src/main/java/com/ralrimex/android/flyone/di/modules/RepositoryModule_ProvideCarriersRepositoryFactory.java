/*
 * Supplies the CarrierRepository by calling RepositoryModule.provideCarriersRepository. The
 * repository is given the TMAService, a CarrierDao, a FirebaseFirestore instance, a
 * LocalizationManager, an RxSchedulers object and the RemoteConfig. Get reads each of them from
 * its provider at call time, and the static provideCarriersRepository throws a
 * NullPointerException if the module returns null.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.CarrierDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.CarrierRepository;
import app.repository.LocalizationManager;

import app.location.RxSchedulers;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCarriersRepositoryFactory implements Factory<CarrierRepository> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<CarrierDao> carrierDaoProvider;

  /**
   * The Firestore client is taken from the graph like the other inputs, so this factory never
   * creates or configures it.
   */
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  /**
   * The field is named for a repository but holds a provider of LocalizationManager, and its value
   * is passed through unchanged.
   */
  private final Provider<LocalizationManager> localizationRepositoryProvider;

  /**
   * The RxSchedulers instance is passed straight to the module. Which threads the repository uses
   * is decided there, not in this factory.
   */
  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvideCarriersRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<CarrierDao> carrierDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.carrierDaoProvider = carrierDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CarrierRepository get() {
    // The six values are read in parameter order. Adding an input to the module method means
    // adding a field, a constructor and create parameter, and an argument here in the same
    // position.
    return provideCarriersRepository(module, tmaServiceProvider.get(), carrierDaoProvider.get(), firebaseFirestoreProvider.get(), localizationRepositoryProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  public static RepositoryModule_ProvideCarriersRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<CarrierDao> carrierDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideCarriersRepositoryFactory(module, tmaServiceProvider, carrierDaoProvider, firebaseFirestoreProvider, localizationRepositoryProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  public static CarrierRepository provideCarriersRepository(RepositoryModule instance,
      TMAService tmaService, CarrierDao carrierDao, FirebaseFirestore firebaseFirestore,
      LocalizationManager localizationRepository, RxSchedulers schedulersFacade,
      RemoteConfig remoteConfig) {
    // The static method calls the module method under its own name, provideCarriersRepository, and
    // checkNotNullFromProvides turns a null result into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCarriersRepository(tmaService, carrierDao, firebaseFirestore, localizationRepository, schedulersFacade, remoteConfig));
  }
}
