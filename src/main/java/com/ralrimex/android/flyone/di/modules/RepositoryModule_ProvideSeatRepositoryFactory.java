/*
 * Supplies SeatImageRepository for injection by forwarding to
 * RepositoryModule.provideSeatRepository. The constructor, or create, stores the module and six
 * providers, including ones for Firestore and Firebase Storage. On each get() the factory resolves
 * every provider and passes the results through the static provideSeatRepository, which refuses a
 * null from the module. Nothing is cached here, so scoping to a single instance is left to whoever
 * holds the factory; the singleton annotation is metadata only.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.SeatImageRepository;

import app.location.RxSchedulers;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSeatRepositoryFactory implements Factory<SeatImageRepository> {
  /**
   * Target of every construction call; its provideSeatRepository receives the resolved
   * dependencies.
   */
  private final RepositoryModule module;

  /**
   * Providers are stored unresolved so that creating the factory does not force any dependency to
   * be built.
   */
  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<SeatFirestoreDao> seatDaoProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<FirebaseStorage> firebaseStorageProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvideSeatRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<SeatFirestoreDao> seatDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseStorage> firebaseStorageProvider,
      Provider<RxSchedulers> schedulersFacadeProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Each provider's get() runs once per call, in argument order from left to right. An exception
   * from any of them aborts the call before the module method runs. Repeated calls create repeated
   * module invocations, because no result is stored.
   */
  @Override
  public SeatImageRepository get() {
    return provideSeatRepository(module, tmaServiceProvider.get(), seatDaoProvider.get(), firebaseFirestoreProvider.get(), firebaseStorageProvider.get(), schedulersFacadeProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static factory method mirroring the constructor's parameter list exactly.
   */
  public static RepositoryModule_ProvideSeatRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<SeatFirestoreDao> seatDaoProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseStorage> firebaseStorageProvider,
      Provider<RxSchedulers> schedulersFacadeProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideSeatRepositoryFactory(module, tmaServiceProvider, seatDaoProvider, firebaseFirestoreProvider, firebaseStorageProvider, schedulersFacadeProvider, remoteConfigProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already in hand. A null from the
   * module method is turned into a NullPointerException here instead of being injected.
   */
  public static SeatImageRepository provideSeatRepository(RepositoryModule instance,
      TMAService tmaService, SeatFirestoreDao seatDao, FirebaseFirestore firebaseFirestore,
      FirebaseStorage firebaseStorage, RxSchedulers schedulersFacade, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideSeatRepository(tmaService, seatDao, firebaseFirestore, firebaseStorage, schedulersFacade, remoteConfig));
  }
}
