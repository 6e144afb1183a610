/*
 * Supplies a CurrencyRepository through RepositoryModule.provideCurrenciesRepository. The inputs
 * are a TMAService, a CurrencyDao, a FirebaseFirestore, a LocalizationManager, an RxSchedulers and
 * a RemoteConfig, each read from its own Provider. The constructor and create only record the
 * providers. get() reads them in order and delegates to the static provideCurrenciesRepository,
 * which calls the module and rejects null. The factory keeps no result of its own, so the module
 * method runs once for each get().
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.CurrencyDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocalizationManager;
import app.repository.CurrencyRepository;

import app.location.RxSchedulers;

/**
 * Scope is stated only as metadata on the class; the code below never stores the
 * CurrencyRepository it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCurrenciesRepositoryFactory implements Factory<CurrencyRepository> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<CurrencyDao> currencyDaoProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Plain assignment of references; a null provider is not detected until get() calls it and hits
   * a NullPointerException.
   */
  public RepositoryModule_ProvideCurrenciesRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<CurrencyDao> currencyDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.currencyDaoProvider = currencyDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Providers are asked in argument order, from tmaServiceProvider to remoteConfigProvider. A
   * failure in one skips the later providers and the module call. Because the six types are
   * distinct, a misordered argument fails to compile.
   */
  @Override
  public CurrencyRepository get() {
    return provideCurrenciesRepository(module, tmaServiceProvider.get(), currencyDaoProvider.get(), firebaseFirestoreProvider.get(), localizationRepositoryProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Equivalent to the constructor with identical parameter order; it returns a fresh factory each
   * time.
   */
  public static RepositoryModule_ProvideCurrenciesRepositoryFactory create(
      RepositoryModule module, Provider<TMAService> tmaServiceProvider,
      Provider<CurrencyDao> currencyDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideCurrenciesRepositoryFactory(module, tmaServiceProvider, currencyDaoProvider, firebaseFirestoreProvider, localizationRepositoryProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Direct path for callers that already have the six objects, bypassing Provider lookups but
   * keeping the null check.
   */
  public static CurrencyRepository provideCurrenciesRepository(RepositoryModule instance,
      TMAService tmaService, CurrencyDao currencyDao, FirebaseFirestore firebaseFirestore,
      LocalizationManager localizationRepository, RxSchedulers schedulersFacade,
      RemoteConfig remoteConfig) {
    // A null from the module method becomes a NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrenciesRepository(tmaService, currencyDao, firebaseFirestore, localizationRepository, schedulersFacade, remoteConfig));
  }
}
