/*
 * Builds PasswordViewModel instances from two providers: each get() call pulls a UserRepository
 * and an RxSchedulers from them and passes both to the view model constructor. create() wraps
 * given providers in a new factory, while newInstance() builds a view model directly from
 * dependencies that are already resolved.
 */
package com.ralrimex.android.flyone.ui.password;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
  // Queried on every get() call rather than once, so the provider's own scope decides whether view
  // models share a repository instance.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  public PasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public PasswordViewModel get() {
    // Each call builds a new view model; nothing is cached in this factory.
    return newInstance(userRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static PasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider) {
    return new PasswordViewModel_Factory(userRepositoryProvider, schedulersFacadeProvider);
  }

  public static PasswordViewModel newInstance(UserRepository userRepository,
      RxSchedulers schedulersFacade) {
    return new PasswordViewModel(userRepository, schedulersFacade);
  }
}
