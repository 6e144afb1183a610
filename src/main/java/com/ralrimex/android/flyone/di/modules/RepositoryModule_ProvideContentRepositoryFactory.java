/*
 * Supplies a ContentRepository by wrapping RepositoryModule.provideContentRepository. The
 * constructor or create only stores the module and the providers. get() then asks each provider
 * for one value, left to right, and hands the values and the module to the static
 * provideContentRepository, which calls the module method and rejects a null result. Nothing in
 * this class keeps the built repository, so each get() call runs the module method again. The
 * LocalizationManager it consumes is the same type that
 * RepositoryModule_ProvideLocalizationRepositoryFactory returns.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.pritarel.tma.base.data.local.database.dao.BookingClassDao;
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao;
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao;
import com.pritarel.tma.base.data.local.database.dao.FeeDao;
import com.pritarel.tma.base.data.local.database.dao.MessagesDao;
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.LocalizationManager;
import app.repository.ContentRepository;

import app.location.RxSchedulers;

/**
 * Binds ContentRepository by calling RepositoryModule.provideContentRepository with thirteen
 * dependencies. Each dependency is pulled from its own Provider at the moment get() runs, not when
 * this factory is built.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideContentRepositoryFactory implements Factory<ContentRepository> {
  /**
   * Receiver for the module method on every get(). A null module is not caught here; it fails with
   * a NullPointerException only when get() first runs.
   */
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<FirebaseStorage> firestoreStorageProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  private final Provider<BookingClassDao> bookingClassDaoProvider;

  private final Provider<FeeDao> feeDaoProvider;

  private final Provider<MessagesDao> messagesDaoProvider;

  private final Provider<FareInfoDao> fareInfoDaoProvider;

  private final Provider<ContentFirestoreDao> contentFirestoreDaoProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<PreferencesHelper> sharedPreferencesProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only assigns references; no provider is called and none is null-checked, so a null provider
   * surfaces later as a NullPointerException from get() rather than at construction.
   */
  public RepositoryModule_ProvideContentRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseStorage> firestoreStorageProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<BookingClassDao> bookingClassDaoProvider, Provider<FeeDao> feeDaoProvider,
      Provider<MessagesDao> messagesDaoProvider, Provider<FareInfoDao> fareInfoDaoProvider,
      Provider<ContentFirestoreDao> contentFirestoreDaoProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.firestoreStorageProvider = firestoreStorageProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.bookingClassDaoProvider = bookingClassDaoProvider;
    this.feeDaoProvider = feeDaoProvider;
    this.messagesDaoProvider = messagesDaoProvider;
    this.fareInfoDaoProvider = fareInfoDaoProvider;
    this.contentFirestoreDaoProvider = contentFirestoreDaoProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Java evaluates the arguments in order, so tmaServiceProvider is asked first and
   * remoteConfigProvider last. If one provider throws, the providers after it are never called and
   * the module method is not reached. All thirteen parameter types differ, so swapping two
   * arguments fails to compile instead of passing the wrong object.
   */
  @Override
  public ContentRepository get() {
    return provideContentRepository(module, tmaServiceProvider.get(), firebaseFirestoreProvider.get(), firestoreStorageProvider.get(), firebaseAuthProvider.get(), localizationRepositoryProvider.get(), bookingClassDaoProvider.get(), feeDaoProvider.get(), messagesDaoProvider.get(), fareInfoDaoProvider.get(), contentFirestoreDaoProvider.get(), schedulersFacadeProvider.get(), sharedPreferencesProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Does exactly what the constructor does, with the same parameters in the same order, and
   * returns a new factory on every call.
   */
  public static RepositoryModule_ProvideContentRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseStorage> firestoreStorageProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<BookingClassDao> bookingClassDaoProvider, Provider<FeeDao> feeDaoProvider,
      Provider<MessagesDao> messagesDaoProvider, Provider<FareInfoDao> fareInfoDaoProvider,
      Provider<ContentFirestoreDao> contentFirestoreDaoProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideContentRepositoryFactory(module, tmaServiceProvider, firebaseFirestoreProvider, firestoreStorageProvider, firebaseAuthProvider, localizationRepositoryProvider, bookingClassDaoProvider, feeDaoProvider, messagesDaoProvider, fareInfoDaoProvider, contentFirestoreDaoProvider, schedulersFacadeProvider, sharedPreferencesProvider, remoteConfigProvider);
  }

  /**
   * Lets a caller that already holds all the objects build a ContentRepository without any
   * Provider, and it applies the same null check that get() relies on.
   */
  public static ContentRepository provideContentRepository(RepositoryModule instance,
      TMAService tmaService, FirebaseFirestore firebaseFirestore, FirebaseStorage firestorageReference, FirebaseAuth firebaseAuth,
      LocalizationManager contentLocalizationRepository,
      BookingClassDao bookingClassDao, FeeDao feeDao, MessagesDao messagesDao,
      FareInfoDao fareInfoDao, ContentFirestoreDao contentFirestoreDao,
      RxSchedulers schedulersFacade, PreferencesHelper sharedPreferencesHelper,
      RemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out a null ContentRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideContentRepository(tmaService, firebaseFirestore, firestorageReference, firebaseAuth, contentLocalizationRepository, bookingClassDao, feeDao, messagesDao, fareInfoDao, contentFirestoreDao, schedulersFacade, sharedPreferencesHelper, remoteConfig));
  }
}
