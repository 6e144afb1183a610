/*
 * Builds MoreViewModel instances for the Dagger graph. The factory holds one provider per
 * constructor dependency, and each get() call asks all three providers for a value and passes them
 * to newInstance. create() wraps ready providers into a factory, while newInstance lets a caller
 * that already holds the dependencies build the view model directly.
 */
package com.ralrimex.android.flyone.ui.more;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.ContentRepository;
import app.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is obtained until a view model is
   * actually requested through get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public MoreViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    // Values are requested in constructor order; whether a provider returns a shared or new object
    // is up to that provider.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), contentRepositoryProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new MoreViewModel_Factory(applicationProvider, userRepositoryProvider, contentRepositoryProvider);
  }

  public static MoreViewModel newInstance(Application application, UserRepository userRepository,
      ContentRepository contentRepository) {
    return new MoreViewModel(application, userRepository, contentRepository);
  }
}
