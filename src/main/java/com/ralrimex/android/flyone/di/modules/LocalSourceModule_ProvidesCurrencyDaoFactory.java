/*
 * Returns the CurrencyDao by passing the TMADatabase from its provider to
 * LocalSourceModule.providesCurrencyDao. Each get() resolves the database and calls the module
 * again. The static create() builds a factory from a module and a provider, and the static
 * providesCurrencyDao runs the module method and rejects a null result.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.CurrencyDao;
import com.ralrimex.android.flyone.data.local.database.TMADatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalSourceModule_ProvidesCurrencyDaoFactory implements Factory<CurrencyDao> {
  private final LocalSourceModule module;

  /**
   * This provider is fetched at each get(), not held as a resolved database.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesCurrencyDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CurrencyDao get() {
    return providesCurrencyDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesCurrencyDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesCurrencyDaoFactory(module, appDatabaseProvider);
  }

  public static CurrencyDao providesCurrencyDao(LocalSourceModule instance, TMADatabase database) {
    // A null CurrencyDao from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCurrencyDao(database));
  }
}
