/*
 * Builds HomeViewModel instances for Dagger from six providers, one for each constructor
 * parameter. Each call to get() asks every provider for a value and passes the results, in
 * constructor order, to newInstance, so every call yields a new HomeViewModel. create() only wraps
 * the providers and resolves nothing, so no dependency is built until get() runs.
 */
package com.ralrimex.android.flyone.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.ContentRepository;
import app.repository.BookingRepository;
import app.repository.FlightSearchRepository;
import app.repository.StationRepository;
import app.repository.UserRepository;

import app.location.RxSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each of the six provider fields is set once in the constructor and read on every get() call.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  /**
   * The provider names don't follow their types: bookingRepositoryProvider supplies a
   * BookingRepository and contentRepositoryProvider a ContentRepository. Match by type, and keep
   * the order aligned with HomeViewModel's constructor.
   */
  public HomeViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public HomeViewModel get() {
    // The arguments are positional and follow newInstance's parameter order. All six types differ,
    // so swapping two of them would fail to compile rather than wire the wrong repository.
    return newInstance(bookingRepositoryProvider.get(), contentRepositoryProvider.get(), userRepositoryProvider.get(), stationRepositoryProvider.get(), flightRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling any of them, so creating the
   * factory has no side effects on the dependency graph.
   */
  public static HomeViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    return new HomeViewModel_Factory(bookingRepositoryProvider, contentRepositoryProvider, userRepositoryProvider, stationRepositoryProvider, flightRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Calls the HomeViewModel constructor directly with ready instances. get() routes through here,
   * so any change to HomeViewModel's constructor must be matched in this parameter list and in the
   * call inside get().
   */
  public static HomeViewModel newInstance(BookingRepository bookingRepository,
      ContentRepository contentRepository, UserRepository userRepository,
      StationRepository stationRepository, FlightSearchRepository flightRepository,
      RxSchedulers schedulersFacade) {
    return new HomeViewModel(bookingRepository, contentRepository, userRepository, stationRepository, flightRepository, schedulersFacade);
  }
}
