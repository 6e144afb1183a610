/*
 * Builds SearchFlightViewModel instances for Dagger. It holds one Provider for each constructor
 * dependency, and on every get() it pulls a value from all five and passes them to newInstance in
 * constructor order. create wraps five providers into a factory, and newInstance is the only place
 * that calls the view model constructor. A change to that constructor's parameters must therefore
 * be mirrored in the fields, both parameter lists and both call sites.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.BookingRepository;
import app.repository.StationRepository;
import app.repository.UserRepository;
import app.repository.FlightSearchRepository;

import app.location.RxSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchFlightViewModel_Factory implements Factory<SearchFlightViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  public SearchFlightViewModel_Factory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SearchFlightViewModel get() {
    // Each call asks all five providers again, so whether the repositories are shared or new
    // depends on how each Provider is scoped, not on this factory; the argument order must match
    // newInstance.
    return newInstance(bookingRepositoryProvider.get(), userRepositoryProvider.get(), stationRepositoryProvider.get(), flightRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static SearchFlightViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    return new SearchFlightViewModel_Factory(bookingRepositoryProvider, userRepositoryProvider, stationRepositoryProvider, flightRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Calls the constructor directly with no null checks, so it can also build the view model from
   * dependencies that already exist.
   */
  public static SearchFlightViewModel newInstance(BookingRepository bookingRepository,
      UserRepository userRepository, StationRepository stationRepository,
      FlightSearchRepository flightRepository, RxSchedulers schedulersFacade) {
    return new SearchFlightViewModel(bookingRepository, userRepository, stationRepository, flightRepository, schedulersFacade);
  }
}
