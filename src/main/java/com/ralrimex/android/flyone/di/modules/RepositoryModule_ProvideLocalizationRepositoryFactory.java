/*
 * Supplies the LocalizationManager that the content, country, currency and SSR group factories
 * take as an input type. It calls RepositoryModule.provideLocalizationRepository with a
 * TMAService, a LocalizationDao, a FirebaseFirestore, a LocaleHelper, an RxSchedulers and a
 * RemoteConfig. The constructor stores the providers. get() reads one value from each in order and
 * passes them to the static provideLocalizationRepository, which refuses null. The class keeps no
 * instance, so every get() calls the module method anew.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocalizationManager;
import app.repository.LocaleHelper;

import app.location.RxSchedulers;

/**
 * The scope shows only in metadata; get() itself creates through the module on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLocalizationRepositoryFactory implements Factory<LocalizationManager> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<LocalizationDao> localizationDaoProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  /**
   * Supplies the LocaleHelper handed to the module as its fourth dependency.
   */
  private final Provider<LocaleHelper> settingsRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Assignment only; a null provider goes unnoticed until get() dereferences it and throws a
   * NullPointerException.
   */
  public RepositoryModule_ProvideLocalizationRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<LocalizationDao> localizationDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocaleHelper> settingsRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.localizationDaoProvider = localizationDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Providers are queried in argument order, with the TMAService first and the RemoteConfig last.
   * If one throws, the later ones are skipped and the module is not called. Distinct parameter
   * types make a swapped argument a compile error.
   */
  @Override
  public LocalizationManager get() {
    return provideLocalizationRepository(module, tmaServiceProvider.get(), localizationDaoProvider.get(), firebaseFirestoreProvider.get(), settingsRepositoryProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Same construction as the public constructor, in the same parameter order; it returns a new
   * factory on every call.
   */
  public static RepositoryModule_ProvideLocalizationRepositoryFactory create(
      RepositoryModule module, Provider<TMAService> tmaServiceProvider,
      Provider<LocalizationDao> localizationDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocaleHelper> settingsRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideLocalizationRepositoryFactory(module, tmaServiceProvider, localizationDaoProvider, firebaseFirestoreProvider, settingsRepositoryProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Builds a LocalizationManager from objects already at hand, without providers, under the same
   * null rule as get().
   */
  public static LocalizationManager provideLocalizationRepository(RepositoryModule instance,
      TMAService tmaService, LocalizationDao localizationDao,
      FirebaseFirestore firebaseFirestore, LocaleHelper localizationPreferenceRepository,
      RxSchedulers schedulersFacade, RemoteConfig remoteConfig) {
    // Turns a null module result into a NullPointerException, so no null LocalizationManager
    // reaches its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationRepository(tmaService, localizationDao, firebaseFirestore, localizationPreferenceRepository, schedulersFacade, remoteConfig));
  }
}
