/*
 * Builds PaymentViewModel instances from five providers: booking, currency and user repositories,
 * an RxSchedulers object and a coroutine dispatcher. Providers are stored by the constructor or by
 * create. Each get resolves all five and passes them to newInstance, which calls the
 * PaymentViewModel constructor directly. Nothing is cached, so every get returns a new view model.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.BookingRepository;
import app.repository.CurrencyRepository;
import app.repository.UserRepository;

import app.location.RxSchedulers;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CurrencyRepository> currenciesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  /**
   * Typed only as CoroutineDispatcher, and the class's QualifierMetadata is empty, so this is
   * requested under an unqualified dispatcher key.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PaymentViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Same order as the PaymentViewModel constructor. ioDispatcher is a CoroutineDispatcher and is passed through
    // as it is.
    return newInstance(bookingRepositoryProvider.get(), currenciesRepositoryProvider.get(), userRepositoryProvider.get(), schedulersFacadeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart to the constructor; it stores the providers and calls none of them.
   */
  public static PaymentViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PaymentViewModel_Factory(bookingRepositoryProvider, currenciesRepositoryProvider, userRepositoryProvider, schedulersFacadeProvider, ioDispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a PaymentViewModel can be built without
   * providers; the argument order mirrors the constructor it calls.
   */
  public static PaymentViewModel newInstance(BookingRepository bookingRepository,
      CurrencyRepository currenciesRepository, UserRepository userRepository,
      RxSchedulers schedulersFacade, CoroutineDispatcher ioDispatcher) {
    return new PaymentViewModel(bookingRepository, currenciesRepository, userRepository, schedulersFacade, ioDispatcher);
  }
}
