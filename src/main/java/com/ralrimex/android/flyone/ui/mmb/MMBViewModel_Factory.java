/*
 * Builds MMBViewModel instances from seven injected dependencies. The factory holds one Provider
 * per constructor argument. get() asks every provider for its current value and hands the seven
 * results to newInstance, which calls the MMBViewModel constructor directly. create is a static
 * route to the same constructor. newInstance lets callers that already hold the dependencies skip
 * the providers. The argument order is the same in the constructor, create, get and newInstance,
 * so adding or reordering a dependency means changing all four together.
 */
package com.ralrimex.android.flyone.ui.mmb;

import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.BookingRepository;
import app.repository.CurrencyRepository;
import app.repository.FlightSearchRepository;
import app.repository.UserRepository;

import app.location.RxSchedulers;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MMBViewModel_Factory implements Factory<MMBViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and their declared order matches
   * the MMBViewModel constructor's parameter order.
   */
  private final Provider<FlyonePreferences> flyonePreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CurrencyRepository> currenciesRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  private final Provider<FlightSearchRepository> flightRepositoryProvider;

  public MMBViewModel_Factory(Provider<FlyonePreferences> flyonePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider) {
    this.flyonePreferencesProvider = flyonePreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
  }

  @Override
  public MMBViewModel get() {
    // A new MMBViewModel is built on every call. Whether the dependencies themselves are shared
    // depends on what each provider returns, which this class does not decide.
    return newInstance(flyonePreferencesProvider.get(), userRepositoryProvider.get(), bookingRepositoryProvider.get(), currenciesRepositoryProvider.get(), schedulersFacadeProvider.get(), dispatcherIoProvider.get(), flightRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving a factory over the same seven providers.
   */
  public static MMBViewModel_Factory create(
      Provider<FlyonePreferences> flyonePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<FlightSearchRepository> flightRepositoryProvider) {
    return new MMBViewModel_Factory(flyonePreferencesProvider, userRepositoryProvider, bookingRepositoryProvider, currenciesRepositoryProvider, schedulersFacadeProvider, dispatcherIoProvider, flightRepositoryProvider);
  }

  /**
   * Constructs the view model without providers, passing all seven arguments through unchanged and
   * in this order.
   */
  public static MMBViewModel newInstance(FlyonePreferences flyonePreferences,
      UserRepository userRepository, BookingRepository bookingRepository,
      CurrencyRepository currenciesRepository, RxSchedulers schedulersFacade, CoroutineDispatcher dispatcherIo,
      FlightSearchRepository flightRepository) {
    return new MMBViewModel(flyonePreferences, userRepository, bookingRepository, currenciesRepository, schedulersFacade, dispatcherIo, flightRepository);
  }
}
