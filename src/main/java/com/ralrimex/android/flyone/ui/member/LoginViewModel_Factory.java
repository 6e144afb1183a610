/*
 * Dagger factory that builds LoginViewModel from four providers: preferences, user repository, Rx
 * schedulers and content repository. On every call, get pulls a value from each provider and
 * passes them in constructor order to newInstance, which calls the constructor directly. The
 * static create wraps a set of providers in a new factory.
 */
package com.ralrimex.android.flyone.ui.member;

import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences;

import app.location.RxSchedulers;
import app.repository.ContentRepository;
import app.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<FlyonePreferences> flyonePreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxSchedulers> schedulersFacadeProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public LoginViewModel_Factory(Provider<FlyonePreferences> flyonePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.flyonePreferencesProvider = flyonePreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The factory caches nothing, so each call builds a new LoginViewModel; whether its
    // dependencies are shared depends on how each provider is scoped.
    return newInstance(flyonePreferencesProvider.get(), userRepositoryProvider.get(), schedulersFacadeProvider.get(), contentRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<FlyonePreferences> flyonePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxSchedulers> schedulersFacadeProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new LoginViewModel_Factory(flyonePreferencesProvider, userRepositoryProvider, schedulersFacadeProvider, contentRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved instances, with no providers involved.
   */
  public static LoginViewModel newInstance(FlyonePreferences flyonePreferences,
      UserRepository userRepository, RxSchedulers schedulersFacade,
      ContentRepository contentRepository) {
    return new LoginViewModel(flyonePreferences, userRepository, schedulersFacade, contentRepository);
  }
}
