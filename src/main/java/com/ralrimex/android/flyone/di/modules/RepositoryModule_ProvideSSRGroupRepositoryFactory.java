/*
 * Supplies an SsrGroupLocalizer by calling RepositoryModule.provideSSRGroupRepository with a
 * TMAService, an SSRGroupDao, a FirebaseFirestore, a LocalizationManager, an RxSchedulers and a
 * RemoteConfig. The constructor and create only keep the providers. get() draws one value from
 * each in order and hands them, with the module, to the static provideSSRGroupRepository, which
 * rejects null. The class stores no result, so the module method runs on each get().
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocalizationManager;
import app.repository.SsrGroupLocalizer;

import app.location.RxSchedulers;

/**
 * The singleton scope is recorded only as metadata; nothing in get() reuses an earlier
 * SsrGroupLocalizer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSSRGroupRepositoryFactory implements Factory<SsrGroupLocalizer> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<SSRGroupDao> ssrGroupDaoProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Plain field assignment; a null provider or module is not caught until get() runs, when it
   * throws a NullPointerException.
   */
  public RepositoryModule_ProvideSSRGroupRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<SSRGroupDao> ssrGroupDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.ssrGroupDaoProvider = ssrGroupDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Arguments are evaluated left to right, so the SSRGroupDao is read after the TMAService and
   * before the FirebaseFirestore. A throwing provider stops the sequence before the module is
   * reached. The six parameter types differ, so a swapped argument will not compile.
   */
  @Override
  public SsrGroupLocalizer get() {
    return provideSSRGroupRepository(module, tmaServiceProvider.get(), ssrGroupDaoProvider.get(), firebaseFirestoreProvider.get(), localizationRepositoryProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Same result as the constructor with the same parameter order; each call creates a new factory.
   */
  public static RepositoryModule_ProvideSSRGroupRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<SSRGroupDao> ssrGroupDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideSSRGroupRepositoryFactory(module, tmaServiceProvider, ssrGroupDaoProvider, firebaseFirestoreProvider, localizationRepositoryProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Lets a caller with the six objects already in hand build an SsrGroupLocalizer directly, under
   * the null rule that get() uses.
   */
  public static SsrGroupLocalizer provideSSRGroupRepository(RepositoryModule instance,
      TMAService tmaService, SSRGroupDao ssrGroupDao, FirebaseFirestore firebaseFirestore,
      LocalizationManager localizationRepository, RxSchedulers schedulersFacade,
      RemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws a NullPointerException for a null module result, so get()
    // always returns a non-null SsrGroupLocalizer or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideSSRGroupRepository(tmaService, ssrGroupDao, firebaseFirestore, localizationRepository, schedulersFacade, remoteConfig));
  }
}
