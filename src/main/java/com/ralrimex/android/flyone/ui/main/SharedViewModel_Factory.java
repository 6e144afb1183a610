/*
 * Builds SharedViewModel instances from eight providers, which are kept unresolved at construction
 * and asked for one value each only when get() runs. get() passes those values in parameter order
 * to newInstance(), which calls the SharedViewModel constructor. create() wraps providers in a new
 * factory, and newInstance() also accepts ready-made dependencies directly.
 */
package com.ralrimex.android.flyone.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.location.LocationViewModel;
import app.repository.BookingRepository;
import app.repository.LocalizationManager;
import app.repository.StationRepository;
import app.repository.ContentRepository;
import app.repository.CountryRepository;
import app.repository.CurrencyRepository;
import app.repository.FlightSearchRepository;

/**
 * No scope or qualifier is recorded and nothing is cached here, so every get() returns a new
 * SharedViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  /**
   * Holds a LocationViewModel, which get() passes third to the constructor as locationManager.
   */
  private final Provider<LocationViewModel> locationManagerProvider;

  private final Provider<CurrencyRepository> currenciesRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Holds a LocalizationManager, the eighth and last constructor argument.
   */
  private final Provider<LocalizationManager> localizationRepositoryProvider;

  /**
   * None of the providers is checked for null; a null one fails with NullPointerException only
   * when get() calls it.
   */
  public SharedViewModel_Factory(Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<LocationViewModel> locationManagerProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LocalizationManager> localizationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  @Override
  public SharedViewModel get() {
    // The eight get() calls run left to right, from stationRepositoryProvider to
    // localizationRepositoryProvider. If one throws, the rest are not asked and no view model is
    // created. Whether repeated calls share dependency objects is decided by the providers.
    return newInstance(stationRepositoryProvider.get(), flightRepositoryProvider.get(), locationManagerProvider.get(), currenciesRepositoryProvider.get(), countryRepositoryProvider.get(), bookingRepositoryProvider.get(), contentRepositoryProvider.get(), localizationRepositoryProvider.get());
  }

  /**
   * Makes a new factory on each call, forwarding the providers unchanged.
   */
  public static SharedViewModel_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<LocationViewModel> locationManagerProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LocalizationManager> localizationRepositoryProvider) {
    return new SharedViewModel_Factory(stationRepositoryProvider, flightRepositoryProvider, locationManagerProvider, currenciesRepositoryProvider, countryRepositoryProvider, bookingRepositoryProvider, contentRepositoryProvider, localizationRepositoryProvider);
  }

  /**
   * The direct construction path that get() uses; callers must pass the arguments positionally in
   * the SharedViewModel constructor's order.
   */
  public static SharedViewModel newInstance(StationRepository stationRepository,
      FlightSearchRepository flightRepository, LocationViewModel locationManager,
      CurrencyRepository currenciesRepository, CountryRepository countryRepository,
      BookingRepository bookingRepository, ContentRepository contentRepository,
      LocalizationManager localizationRepository) {
    return new SharedViewModel(stationRepository, flightRepository, locationManager, currenciesRepository, countryRepository, bookingRepository, contentRepository, localizationRepository);
  }
}
