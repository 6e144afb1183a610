/*
 * Supplies a LocationViewModel, marked singleton, from AppModule.provideLocationManager. Unlike
 * the no-argument factories, it also holds a Provider of the Application and resolves it on each
 * get before calling the module.
 */
package com.ralrimex.android.flyone.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.location.LocationViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationViewModel> {
  private final AppModule module;

  /**
   * The Application is fetched lazily from this provider at get time rather than being captured
   * when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideLocationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationViewModel get() {
    // Resolving the provider first means the module always receives the current Application
    // supplied by the provider's owner.
    return provideLocationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideLocationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideLocationManagerFactory(module, applicationProvider);
  }

  public static LocationViewModel provideLocationManager(AppModule instance,
      Application application) {
    // A null LocationViewModel from the module throws NullPointerException. The static form lets a
    // caller that already has an Application skip the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(application));
  }
}
