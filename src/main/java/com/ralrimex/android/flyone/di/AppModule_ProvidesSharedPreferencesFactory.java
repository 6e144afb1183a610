/*
 * Builds the PreferencesHelper bound under the PreferencesInfo qualifier. It takes an Application
 * and a preferences name from two providers and hands them to AppModule.providesSharedPreferences.
 * get() resolves both providers again on every call and goes through the static helper, so each
 * call asks the module for a new helper. The Singleton scope metadata records that one instance
 * per component is expected, but keeping a single instance is up to whoever holds this factory.
 */
package com.ralrimex.android.flyone.di;

import android.app.Application;

import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pritarel.tma.base.annotations.PreferencesInfo")
@DaggerGenerated
public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the name that travels with the Application into the module method; it is read fresh
   * at each get().
   */
  private final Provider<String> preferencesNameProvider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<String> preferencesNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesNameProvider = preferencesNameProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providesSharedPreferences(module, applicationProvider.get(), preferencesNameProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<String> preferencesNameProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(module, applicationProvider, preferencesNameProvider);
  }

  public static PreferencesHelper providesSharedPreferences(AppModule instance,
      Application application, String preferencesName) {
    // Throws a NullPointerException if the module method returns null, so get() never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(application, preferencesName));
  }
}
