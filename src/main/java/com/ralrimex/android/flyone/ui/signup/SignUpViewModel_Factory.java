/*
 * Dagger factory that builds a SignUpViewModel from a UserRepository and an RxSchedulers instance.
 * The constructor only stores the two Providers. get() reads both providers and passes the results
 * to newInstance, which calls the view model constructor directly. create() is a static wrapper
 * around the constructor.
 */
package com.ralrimex.android.flyone.ui.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.repository.UserRepository;
import app.location.RxSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  public SignUpViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are read at each call rather than at construction, so every get() builds a new
    // view model with whatever the providers supply at that moment.
    return newInstance(userRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    return new SignUpViewModel_Factory(userRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static SignUpViewModel newInstance(UserRepository userRepository,
      RxSchedulers schedulersFacade) {
    return new SignUpViewModel(userRepository, schedulersFacade);
  }
}
