/*
 * Supplies the BookingRepository by calling RepositoryModule.provideBookingRepository with seven
 * dependencies: the TMAService, four DAOs (booking, booking card, boarding pass and profile), the
 * PreferencesHelper and the RemoteConfig. The constructor only stores the providers. Get reads
 * each of them in argument order and passes the values to the static provideBookingRepository,
 * which throws a NullPointerException if the module returns null.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao;
import com.pritarel.tma.base.data.local.database.dao.BookingCardDao;
import com.pritarel.tma.base.data.local.database.dao.BookingDao;
import com.pritarel.tma.base.data.local.database.dao.ProfileDao;
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.BookingRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideBookingRepositoryFactory implements Factory<BookingRepository> {
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  private final Provider<BookingDao> bookingDaoProvider;

  private final Provider<BookingCardDao> bookingCardDaoProvider;

  /**
   * The BoardingPassDao reaches both this repository and the boarding pass repository. Whether
   * they get the same DAO instance depends on the scope of that binding, not on this factory.
   */
  private final Provider<BoardingPassDao> boardingPassDaoProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<PreferencesHelper> sharedPreferencesProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvideBookingRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<BookingDao> bookingDaoProvider,
      Provider<BookingCardDao> bookingCardDaoProvider,
      Provider<BoardingPassDao> boardingPassDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.bookingDaoProvider = bookingDaoProvider;
    this.bookingCardDaoProvider = bookingCardDaoProvider;
    this.boardingPassDaoProvider = boardingPassDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BookingRepository get() {
    // All seven providers are read on each call to get, so a failure while building any one
    // dependency surfaces here, before the module method runs.
    return provideBookingRepository(module, tmaServiceProvider.get(), bookingDaoProvider.get(), bookingCardDaoProvider.get(), boardingPassDaoProvider.get(), profileDaoProvider.get(), sharedPreferencesProvider.get(), remoteConfigProvider.get());
  }

  public static RepositoryModule_ProvideBookingRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<BookingDao> bookingDaoProvider,
      Provider<BookingCardDao> bookingCardDaoProvider,
      Provider<BoardingPassDao> boardingPassDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Create returns a new factory on each call, and it accepts the same arguments, in the same
    // order, as the constructor.
    return new RepositoryModule_ProvideBookingRepositoryFactory(module, tmaServiceProvider, bookingDaoProvider, bookingCardDaoProvider, boardingPassDaoProvider, profileDaoProvider, sharedPreferencesProvider, remoteConfigProvider);
  }

  public static BookingRepository provideBookingRepository(RepositoryModule instance,
      TMAService tmaService, BookingDao bookingDao, BookingCardDao bookingCardDao,
      BoardingPassDao boardingPassDao, ProfileDao profileDao,
      PreferencesHelper sharedPreferences, RemoteConfig remoteConfig) {
    // A null from the module method turns into a NullPointerException here rather than leaking to
    // the classes that inject BookingRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingRepository(tmaService, bookingDao, bookingCardDao, boardingPassDao, profileDao, sharedPreferences, remoteConfig));
  }
}
