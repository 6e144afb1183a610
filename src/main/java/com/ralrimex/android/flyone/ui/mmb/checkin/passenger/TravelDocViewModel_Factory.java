/*
 * Builds TravelDocViewModel instances for dependency injection from three stored providers. Each
 * get call pulls a value from the booking repository, user repository and dispatcher providers, in
 * that order, and passes them to newInstance, which calls the constructor. create wraps the given
 * providers in a new factory.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.BookingRepository;
import app.repository.UserRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TravelDocViewModel_Factory implements Factory<TravelDocViewModel> {
  /**
   * Providers are stored rather than their values, so every get call asks each provider again
   * instead of reusing one resolved value.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TravelDocViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TravelDocViewModel get() {
    // The arguments must stay in the constructor's order: booking repository, user repository,
    // then dispatcher.
    return newInstance(bookingRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static TravelDocViewModel_Factory create(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TravelDocViewModel_Factory(bookingRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * any providers.
   */
  public static TravelDocViewModel newInstance(BookingRepository bookingRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new TravelDocViewModel(bookingRepository, userRepository, ioDispatcher);
  }
}
