/*
 * Opens the TMADatabase for the binding qualified with DatabaseInfo. get() fetches the Application
 * and the database name from their providers and passes both to
 * LocalSourceModule.provideAppDatabase. Each DAO factory shown here takes a TMADatabase provider
 * as input, so they all depend on this binding. The Singleton scope metadata records that one
 * database per component is expected, which this factory alone does not enforce.
 */
package com.ralrimex.android.flyone.di.modules;

import android.app.Application;

import com.ralrimex.android.flyone.data.local.database.TMADatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pritarel.tma.base.annotations.DatabaseInfo")
@DaggerGenerated
public final class LocalSourceModule_ProvideAppDatabaseFactory implements Factory<TMADatabase> {
  private final LocalSourceModule module;

  private final Provider<Application> appProvider;

  private final Provider<String> databaseNameProvider;

  public LocalSourceModule_ProvideAppDatabaseFactory(LocalSourceModule module,
      Provider<Application> appProvider, Provider<String> databaseNameProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.databaseNameProvider = databaseNameProvider;
  }

  @Override
  public TMADatabase get() {
    return provideAppDatabase(module, appProvider.get(), databaseNameProvider.get());
  }

  public static LocalSourceModule_ProvideAppDatabaseFactory create(LocalSourceModule module,
      Provider<Application> appProvider, Provider<String> databaseNameProvider) {
    return new LocalSourceModule_ProvideAppDatabaseFactory(module, appProvider, databaseNameProvider);
  }

  public static TMADatabase provideAppDatabase(LocalSourceModule instance, Application app,
      String databaseName) {
    // A null database from the module throws a NullPointerException here rather than reaching the
    // DAO factories.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(app, databaseName));
  }
}
