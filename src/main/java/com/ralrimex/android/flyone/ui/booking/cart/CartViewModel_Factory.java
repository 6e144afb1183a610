/*
 * Builds CartViewModel instances from seven providers: booking, station, flight search, SSR store,
 * currency and content repositories plus a LocalizationManager. The constructor or create stores
 * one Provider per dependency. Each get asks every provider for a value and hands the results to
 * newInstance, which calls the CartViewModel constructor. No view model is kept between calls, so
 * each get returns a new CartViewModel; whether the repositories inside are shared depends on how
 * each provider is scoped.
 */
package com.ralrimex.android.flyone.ui.booking.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.ContentRepository;
import app.repository.FlightSearchRepository;
import app.repository.LocalizationManager;
import app.repository.SsrStoreRepository;
import app.repository.BookingRepository;
import app.repository.CurrencyRepository;
import app.repository.StationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Providers are held rather than resolved values, so no dependency is looked up until get runs.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  private final Provider<SsrStoreRepository> ssrRepositoryProvider;

  private final Provider<CurrencyRepository> currenciesRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory has no effect on any
   * repository.
   */
  public CartViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<SsrStoreRepository> ssrRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LocalizationManager> localizationRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.ssrRepositoryProvider = ssrRepositoryProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Providers are called left to right in constructor parameter order, so any work done while
    // building a repository happens in that order, once per view model.
    return newInstance(bookingRepositoryProvider.get(), stationRepositoryProvider.get(), flightRepositoryProvider.get(), ssrRepositoryProvider.get(), currenciesRepositoryProvider.get(), contentRepositoryProvider.get(), localizationRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor; it wraps the providers and resolves none of them.
   */
  public static CartViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<SsrStoreRepository> ssrRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LocalizationManager> localizationRepositoryProvider) {
    return new CartViewModel_Factory(bookingRepositoryProvider, stationRepositoryProvider, flightRepositoryProvider, ssrRepositoryProvider, currenciesRepositoryProvider, contentRepositoryProvider, localizationRepositoryProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so a CartViewModel can be built without
   * providers; the argument order must match the CartViewModel constructor it calls.
   */
  public static CartViewModel newInstance(BookingRepository bookingRepository,
      StationRepository stationRepository, FlightSearchRepository flightRepository,
      SsrStoreRepository ssrRepository, CurrencyRepository currenciesRepository,
      ContentRepository contentRepository, LocalizationManager localizationRepository) {
    return new CartViewModel(bookingRepository, stationRepository, flightRepository, ssrRepository, currenciesRepository, contentRepository, localizationRepository);
  }
}
