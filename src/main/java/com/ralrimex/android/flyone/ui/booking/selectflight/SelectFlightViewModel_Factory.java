/*
 * Builds SelectFlightViewModel instances for Dagger from eight providers: seven repositories and
 * one RxSchedulers. The constructor only stores the providers and fetches nothing. Each get() asks
 * every provider again and passes the results to newInstance, which calls the view model
 * constructor in a fixed argument order. The static create() wraps the same eight providers in a
 * new factory.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.ContentRepository;
import app.repository.BookingRepository;
import app.repository.CarrierRepository;
import app.repository.CurrencyRepository;
import app.repository.FlightSearchRepository;
import app.repository.StationRepository;
import app.repository.UserRepository;

import app.location.RxSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectFlightViewModel_Factory implements Factory<SelectFlightViewModel> {
  /**
   * Providers are held instead of values, so each get() receives whatever each provider supplies
   * at that moment, either a fresh dependency or a shared one.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  private final Provider<CurrencyRepository> currenciesRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<CarrierRepository> carriersRepositoryProvider;

  public SelectFlightViewModel_Factory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CarrierRepository> carriersRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.carriersRepositoryProvider = carriersRepositoryProvider;
  }

  /**
   * Resolves all eight providers in constructor order and builds a new view model on every call.
   * Whether the repositories are shared across calls depends on the providers, not on this class.
   */
  @Override
  public SelectFlightViewModel get() {
    return newInstance(bookingRepositoryProvider.get(), contentRepositoryProvider.get(), userRepositoryProvider.get(), stationRepositoryProvider.get(), flightRepositoryProvider.get(), currenciesRepositoryProvider.get(), schedulersFacadeProvider.get(), carriersRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It resolves nothing, so a provider that fails does so
   * only later, when get() runs.
   */
  public static SelectFlightViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CarrierRepository> carriersRepositoryProvider) {
    return new SelectFlightViewModel_Factory(bookingRepositoryProvider, contentRepositoryProvider, userRepositoryProvider, stationRepositoryProvider, flightRepositoryProvider, currenciesRepositoryProvider, schedulersFacadeProvider, carriersRepositoryProvider);
  }

  /**
   * Arguments are passed by position to the SelectFlightViewModel constructor. All eight parameter
   * types differ, so any reordering here or there shows up as a compile error, not as a silent
   * swap.
   */
  public static SelectFlightViewModel newInstance(BookingRepository bookingRepository,
      ContentRepository contentRepository, UserRepository userRepository,
      StationRepository stationRepository, FlightSearchRepository flightRepository,
      CurrencyRepository currenciesRepository, RxSchedulers schedulersFacade,
      CarrierRepository carriersRepository) {
    return new SelectFlightViewModel(bookingRepository, contentRepository, userRepository, stationRepository, flightRepository, currenciesRepository, schedulersFacade, carriersRepository);
  }
}
