/*
 * Dagger factory that builds a FlyonePreferences from the Application and a preferences name. By
 * the qualifier metadata, the String provider is the binding qualified with PreferencesInfo. The
 * empty scope metadata means the factory itself keeps no instance.
 */
package com.ralrimex.android.flyone.data.local.preferences;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.PreferencesInfo")
@DaggerGenerated
public final class FlyonePreferences_Factory implements Factory<FlyonePreferences> {
  private final Provider<Application> tmlAppProvider;

  private final Provider<String> nameProvider;

  public FlyonePreferences_Factory(Provider<Application> tmlAppProvider,
      Provider<String> nameProvider) {
    this.tmlAppProvider = tmlAppProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public FlyonePreferences get() {
    // Reads both providers on every call and returns a new instance each time.
    return newInstance(tmlAppProvider.get(), nameProvider.get());
  }

  public static FlyonePreferences_Factory create(Provider<Application> tmlAppProvider,
      Provider<String> nameProvider) {
    return new FlyonePreferences_Factory(tmlAppProvider, nameProvider);
  }

  public static FlyonePreferences newInstance(Application tmlApp, String name) {
    return new FlyonePreferences(tmlApp, name);
  }
}
