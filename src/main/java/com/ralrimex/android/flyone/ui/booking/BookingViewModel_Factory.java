/*
 * Builds BookingViewModel instances by holding one Provider per constructor dependency. Either the
 * constructor or the static create method stores the six providers. Each call to get asks every
 * provider for a value, in constructor-parameter order, and passes the results to newInstance,
 * which calls the BookingViewModel constructor. Whether a provider hands back a fresh or a shared
 * object is up to that provider, but get itself builds a new view model on every call.
 */
package com.ralrimex.android.flyone.ui.booking;

import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences;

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
public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  /**
   * Providers are kept instead of resolved values, so dependencies are fetched only when get runs.
   * The six fields follow the order of the BookingViewModel constructor parameters.
   */
  private final Provider<FlyonePreferences> flyonePreferencesProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  public BookingViewModel_Factory(Provider<FlyonePreferences> flyonePreferencesProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    this.flyonePreferencesProvider = flyonePreferencesProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public BookingViewModel get() {
    // Providers are asked left to right in argument order, so if one throws, the rest are not
    // asked and no view model is built.
    return newInstance(flyonePreferencesProvider.get(), bookingRepositoryProvider.get(), userRepositoryProvider.get(), stationRepositoryProvider.get(), flightRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Does the same as calling the constructor and adds no caching, so each call returns a new
   * factory around the given providers.
   */
  public static BookingViewModel_Factory create(
      Provider<FlyonePreferences> flyonePreferencesProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    return new BookingViewModel_Factory(flyonePreferencesProvider, bookingRepositoryProvider, userRepositoryProvider, stationRepositoryProvider, flightRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, skipping the providers; get
   * routes through here so construction happens in one place.
   */
  public static BookingViewModel newInstance(FlyonePreferences flyonePreferences,
      BookingRepository bookingRepository, UserRepository userRepository,
      StationRepository stationRepository, FlightSearchRepository flightRepository,
      RxSchedulers schedulersFacade) {
    return new BookingViewModel(flyonePreferences, bookingRepository, userRepository, stationRepository, flightRepository, schedulersFacade);
  }
}
