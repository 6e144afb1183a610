/*
 * Builds SettingsViewModel instances for Dagger. The three providers are stored at construction.
 * Each get() call takes one value from each provider and passes them in order to newInstance,
 * which calls the constructor. create is a static alternative to the constructor, and newInstance
 * lets a caller that already holds the three dependencies skip the providers.
 */
package com.ralrimex.android.flyone.ui.settings;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.repository.ContentRepository;
import app.repository.CurrencyRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currenciesRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are read in the order application, currencies, content. Nothing is cached
    // here, so every call returns a new ViewModel built from whatever the providers return at that
    // moment.
    return newInstance(applicationProvider.get(), currenciesRepositoryProvider.get(), contentRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currenciesRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new SettingsViewModel_Factory(applicationProvider, currenciesRepositoryProvider, contentRepositoryProvider);
  }

  public static SettingsViewModel newInstance(Application application,
      CurrencyRepository currenciesRepository, ContentRepository contentRepository) {
    return new SettingsViewModel(application, currenciesRepository, contentRepository);
  }
}
