/*
 * Builds AddonsViewModel instances from six stored Providers, one for each constructor dependency.
 * The constructor or create stores them. On each get, the providers are asked for values in
 * parameter order and the results go to newInstance, which calls the AddonsViewModel constructor.
 * Every get call builds a new view model, while the providers decide whether their own values are
 * fresh or shared.
 */
package com.ralrimex.android.flyone.ui.booking.addons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.SeatImageRepository;
import app.repository.BookingRepository;
import app.repository.SsrGroupLocalizer;
import app.repository.SsrStoreRepository;
import app.repository.UserRepository;
import app.repository.StationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddonsViewModel_Factory implements Factory<AddonsViewModel> {
  /**
   * Field names such as ssrGroupRepositoryProvider and seatRepositoryProvider do not match their
   * types, so go by type when matching fields to constructor parameters. The order here follows
   * the AddonsViewModel constructor.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SsrGroupLocalizer> ssrGroupRepositoryProvider;

  private final Provider<SsrStoreRepository> ssrRepositoryProvider;

  private final Provider<SeatImageRepository> seatRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  public AddonsViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SsrGroupLocalizer> ssrGroupRepositoryProvider,
      Provider<SsrStoreRepository> ssrRepositoryProvider,
      Provider<SeatImageRepository> seatRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ssrGroupRepositoryProvider = ssrGroupRepositoryProvider;
    this.ssrRepositoryProvider = ssrRepositoryProvider;
    this.seatRepositoryProvider = seatRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public AddonsViewModel get() {
    // Providers are asked in argument order; if one throws, the remaining ones are not asked and
    // no view model is created.
    return newInstance(bookingRepositoryProvider.get(), userRepositoryProvider.get(), ssrGroupRepositoryProvider.get(), ssrRepositoryProvider.get(), seatRepositoryProvider.get(), stationRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor with no caching, so each call wraps the given providers in a
   * new factory.
   */
  public static AddonsViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SsrGroupLocalizer> ssrGroupRepositoryProvider,
      Provider<SsrStoreRepository> ssrRepositoryProvider,
      Provider<SeatImageRepository> seatRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider) {
    return new AddonsViewModel_Factory(bookingRepositoryProvider, userRepositoryProvider, ssrGroupRepositoryProvider, ssrRepositoryProvider, seatRepositoryProvider, stationRepositoryProvider);
  }

  /**
   * Creates the view model directly from resolved dependencies, skipping the providers; get relies
   * on it, so a change to the constructor only needs updating here.
   */
  public static AddonsViewModel newInstance(BookingRepository bookingRepository,
      UserRepository userRepository, SsrGroupLocalizer ssrGroupRepository,
      SsrStoreRepository ssrRepository, SeatImageRepository seatRepository,
      StationRepository stationRepository) {
    return new AddonsViewModel(bookingRepository, userRepository, ssrGroupRepository, ssrRepository, seatRepository, stationRepository);
  }
}
