/*
 * Supplies a NetworkLiveData, marked singleton, from AppModule.provideNetManager, passing in the
 * Application taken from a Provider. The factory keeps the module and the provider and nothing
 * else.
 */
package com.ralrimex.android.flyone.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.location.NetworkLiveData;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideNetManagerFactory implements Factory<NetworkLiveData> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideNetManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkLiveData get() {
    // The provider is asked for the Application on every get, so this factory never holds one
    // itself.
    return provideNetManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideNetManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNetManagerFactory(module, applicationProvider);
  }

  public static NetworkLiveData provideNetManager(AppModule instance, Application application) {
    // The module's result is checked for null, and a null value throws NullPointerException. A
    // caller holding an Application can call this directly without the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideNetManager(application));
  }
}
