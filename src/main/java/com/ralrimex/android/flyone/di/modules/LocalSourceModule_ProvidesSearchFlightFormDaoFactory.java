/*
 * Supplies SearchFlightFormDao for injection. On each get(), the TMADatabase provider is resolved
 * and its database is handed to the static providesSearchFlightFormDao together with the stored
 * LocalSourceModule. That method calls the module and enforces a non-null result. The class keeps
 * only its two constructor arguments.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao;
import com.ralrimex.android.flyone.data.local.database.TMADatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata; this class itself keeps no instance and calls
 * the module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalSourceModule_ProvidesSearchFlightFormDaoFactory implements Factory<SearchFlightFormDao> {
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesSearchFlightFormDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SearchFlightFormDao get() {
    // Every call repeats the database lookup and the module call.
    return providesSearchFlightFormDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesSearchFlightFormDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesSearchFlightFormDaoFactory(module, appDatabaseProvider);
  }

  public static SearchFlightFormDao providesSearchFlightFormDao(LocalSourceModule instance,
      TMADatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchFlightFormDao(appDatabase));
  }
}
