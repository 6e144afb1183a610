/*
 * Dagger factory that builds a BookingDetailViewModel from four repositories (booking, user,
 * station and boarding pass) plus an RxSchedulers instance. The constructor stores the five
 * Providers unchanged. get() reads each provider and passes the five results to newInstance, which
 * calls the view model constructor directly. create() is a static wrapper around the constructor.
 * newInstance can also be called on its own when all five dependencies are already resolved.
 */
package com.ralrimex.android.flyone.ui.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.repository.BoardingPassRepository;
import app.repository.BookingRepository;
import app.repository.StationRepository;
import app.repository.UserRepository;
import app.location.RxSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingDetailViewModel_Factory implements Factory<BookingDetailViewModel> {
  /**
   * Providers are held instead of instances, so no dependency is resolved until get() runs.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<BoardingPassRepository> boardingPassRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  public BookingDetailViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BoardingPassRepository> boardingPassRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.boardingPassRepositoryProvider = boardingPassRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public BookingDetailViewModel get() {
    // All five providers are read on every call, in the constructor's parameter order. Each call
    // therefore yields a new view model, and whether the repositories inside it are shared between
    // calls depends on what the providers return.
    return newInstance(bookingRepositoryProvider.get(), userRepositoryProvider.get(), stationRepositoryProvider.get(), boardingPassRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static BookingDetailViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<BoardingPassRepository> boardingPassRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    return new BookingDetailViewModel_Factory(bookingRepositoryProvider, userRepositoryProvider, stationRepositoryProvider, boardingPassRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * The parameter order here must follow the view model constructor, because get() forwards its
   * arguments in this same order.
   */
  public static BookingDetailViewModel newInstance(BookingRepository bookingRepository,
      UserRepository userRepository, StationRepository stationRepository,
      BoardingPassRepository boardingPassRepository, RxSchedulers schedulersFacade) {
    return new BookingDetailViewModel(bookingRepository, userRepository, stationRepository, boardingPassRepository, schedulersFacade);
  }
}
