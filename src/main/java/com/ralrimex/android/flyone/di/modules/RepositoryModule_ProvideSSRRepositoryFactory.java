/*
 * Builds the SsrStoreRepository that dependency injection hands out, by delegating to
 * RepositoryModule.provideSSRRepository. The constructor, or create, stores the module and six
 * dependency providers. get() takes one value from each provider and passes them to the static
 * provideSSRRepository, which rejects a null result. The class keeps no built instance, so any
 * singleton reuse happens outside it; the ScopeMetadata annotation only records the scope.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.SSRDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocalizationManager;
import app.repository.SsrStoreRepository;

import app.location.RxSchedulers;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSSRRepositoryFactory implements Factory<SsrStoreRepository> {
  /**
   * The module whose provideSSRRepository method does the actual construction; it is kept so every
   * get() can call it again.
   */
  private final RepositoryModule module;

  /**
   * These fields hold providers rather than resolved values, so each dependency is fetched at
   * get() time and not when the factory is built.
   */
  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<SSRDao> ssrDaoProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvideSSRRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<SSRDao> ssrDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.ssrDaoProvider = ssrDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in declared order. If
   * one throws, the later ones are not queried and no repository is built. Each call builds a new
   * repository through the module.
   */
  @Override
  public SsrStoreRepository get() {
    return provideSSRRepository(module, tmaServiceProvider.get(), ssrDaoProvider.get(), firebaseFirestoreProvider.get(), localizationRepositoryProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order, so
   * callers need not use new.
   */
  public static RepositoryModule_ProvideSSRRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<SSRDao> ssrDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideSSRRepositoryFactory(module, tmaServiceProvider, ssrDaoProvider, firebaseFirestoreProvider, localizationRepositoryProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Can also be called directly with already-resolved dependencies. checkNotNullFromProvides
   * throws a NullPointerException when the module returns null, so null never reaches an injection
   * site.
   */
  public static SsrStoreRepository provideSSRRepository(RepositoryModule instance,
      TMAService tmaService, SSRDao ssrDao, FirebaseFirestore firebaseFirestore,
      LocalizationManager localizationRepository, RxSchedulers schedulersFacade,
      RemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideSSRRepository(tmaService, ssrDao, firebaseFirestore, localizationRepository, schedulersFacade, remoteConfig));
  }
}
