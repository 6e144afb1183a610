/*
 * Builds MainViewModel instances from seventeen dependency providers. The providers are stored at
 * construction and resolved only when get() runs. get() takes one value from each provider, in the
 * constructor's parameter order, and hands them to newInstance(), which calls the MainViewModel
 * constructor. create() wraps a set of providers in a new factory, and newInstance() can also be
 * called directly with ready-made dependencies, skipping the providers.
 */
package com.ralrimex.android.flyone.ui.main;

import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.location.RxSchedulers;
import app.repository.AppVersionListener;
import app.repository.BoardingPassRepository;
import app.repository.BookingRepository;
import app.repository.LocalizationManager;
import app.repository.SeatImageRepository;
import app.repository.LocaleHelper;
import app.repository.SsrGroupLocalizer;
import app.repository.SsrStoreRepository;
import app.repository.StationRepository;
import app.repository.CarrierRepository;
import app.repository.UserRepository;
import app.repository.ContentRepository;
import app.repository.CountryRepository;
import app.repository.CurrencyRepository;
import app.repository.FlightSearchRepository;

/**
 * The metadata annotations record no scope or qualifier, and nothing here caches a result, so each
 * get() returns a new MainViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each provider is held unresolved, so no dependency is created until get() calls its get().
   * None is checked for null, so a null provider fails with NullPointerException only at that
   * point.
   */
  private final Provider<FlyonePreferences> flyOnePreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  private final Provider<LocalizationManager> localizationRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  /**
   * Holds an SsrGroupLocalizer, which get() passes eighth as the ssrGroupRepository argument.
   */
  private final Provider<SsrGroupLocalizer> ssrGroupRepositoryProvider;

  private final Provider<SsrStoreRepository> ssrRepositoryProvider;

  private final Provider<BoardingPassRepository> boardingPassRepositoryProvider;

  /**
   * Holds the RxSchedulers instance, passed as the eleventh argument, schedulersFacade.
   */
  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<SeatImageRepository> seatRepositoryProvider;

  private final Provider<CarrierRepository> carriersRepositoryProvider;

  /**
   * Holds a LocaleHelper, passed fifteenth as settingsRepository.
   */
  private final Provider<LocaleHelper> settingsRepositoryProvider;

  /**
   * Holds an AppVersionListener, passed sixteenth as configurationsRepository.
   */
  private final Provider<AppVersionListener> configurationsRepositoryProvider;

  private final Provider<CurrencyRepository> currenciesRepositoryProvider;

  /**
   * Parameters arrive in the order that MainViewModel's constructor expects, which is also the
   * order in which get() later resolves them; create() forwards to this constructor unchanged.
   */
  public MainViewModel_Factory(Provider<FlyonePreferences> flyOnePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SsrGroupLocalizer> ssrGroupRepositoryProvider,
      Provider<SsrStoreRepository> ssrRepositoryProvider,
      Provider<BoardingPassRepository> boardingPassRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SeatImageRepository> seatRepositoryProvider,
      Provider<CarrierRepository> carriersRepositoryProvider,
      Provider<LocaleHelper> settingsRepositoryProvider,
      Provider<AppVersionListener> configurationsRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider) {
    // Plain assignments in parameter order; the factory keeps exactly the provider objects it was
    // given.
    this.flyOnePreferencesProvider = flyOnePreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.ssrGroupRepositoryProvider = ssrGroupRepositoryProvider;
    this.ssrRepositoryProvider = ssrRepositoryProvider;
    this.boardingPassRepositoryProvider = boardingPassRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.seatRepositoryProvider = seatRepositoryProvider;
    this.carriersRepositoryProvider = carriersRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.configurationsRepositoryProvider = configurationsRepositoryProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates the seventeen get() calls left to right, from flyOnePreferencesProvider to
    // currenciesRepositoryProvider. If one of them throws, the later providers are not asked and
    // no view model is built. Whether two calls hand back the same dependency object is decided by
    // each provider, not by this method.
    return newInstance(flyOnePreferencesProvider.get(), userRepositoryProvider.get(), bookingRepositoryProvider.get(), contentRepositoryProvider.get(), flightRepositoryProvider.get(), localizationRepositoryProvider.get(), stationRepositoryProvider.get(), ssrGroupRepositoryProvider.get(), ssrRepositoryProvider.get(), boardingPassRepositoryProvider.get(), schedulersFacadeProvider.get(), countryRepositoryProvider.get(), seatRepositoryProvider.get(), carriersRepositoryProvider.get(), settingsRepositoryProvider.get(), configurationsRepositoryProvider.get(), currenciesRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call and keeps no shared instance, so two calls with the same
   * providers give two distinct factories.
   */
  public static MainViewModel_Factory create(
      Provider<FlyonePreferences> flyOnePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider,
      Provider<LocalizationManager> localizationRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<SsrGroupLocalizer> ssrGroupRepositoryProvider,
      Provider<SsrStoreRepository> ssrRepositoryProvider,
      Provider<BoardingPassRepository> boardingPassRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SeatImageRepository> seatRepositoryProvider,
      Provider<CarrierRepository> carriersRepositoryProvider,
      Provider<LocaleHelper> settingsRepositoryProvider,
      Provider<AppVersionListener> configurationsRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider) {
    return new MainViewModel_Factory(flyOnePreferencesProvider, userRepositoryProvider, bookingRepositoryProvider, contentRepositoryProvider, flightRepositoryProvider, localizationRepositoryProvider, stationRepositoryProvider, ssrGroupRepositoryProvider, ssrRepositoryProvider, boardingPassRepositoryProvider, schedulersFacadeProvider, countryRepositoryProvider, seatRepositoryProvider, carriersRepositoryProvider, settingsRepositoryProvider, configurationsRepositoryProvider, currenciesRepositoryProvider);
  }

  /**
   * Calls the MainViewModel constructor with the seventeen values in the same order. get() uses
   * it, and a direct caller must pass the arguments positionally in this order.
   */
  public static MainViewModel newInstance(FlyonePreferences flyOnePreferences,
      UserRepository userRepository, BookingRepository bookingRepository,
      ContentRepository contentRepository, FlightSearchRepository flightRepository,
      LocalizationManager localizationRepository, StationRepository stationRepository,
      SsrGroupLocalizer ssrGroupRepository, SsrStoreRepository ssrRepository,
      BoardingPassRepository boardingPassRepository, RxSchedulers schedulersFacade,
      CountryRepository countryRepository, SeatImageRepository seatRepository,
      CarrierRepository carriersRepository, LocaleHelper settingsRepository,
      AppVersionListener configurationsRepository, CurrencyRepository currenciesRepository) {
    return new MainViewModel(flyOnePreferences, userRepository, bookingRepository, contentRepository, flightRepository, localizationRepository, stationRepository, ssrGroupRepository, ssrRepository, boardingPassRepository, schedulersFacade, countryRepository, seatRepository, carriersRepository, settingsRepository, configurationsRepository, currenciesRepository);
  }
}
