/*
 * Builds the CountryDao by fetching the TMADatabase from its provider and calling
 * LocalSourceModule.providesCountryDao with it. get() runs these steps on every call. The
 * Singleton scope metadata records one DAO per component as intended, which is left to the
 * factory's holder. The static method can also be used without a factory.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.CountryDao;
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
public final class LocalSourceModule_ProvidesCountryDaoFactory implements Factory<CountryDao> {
  private final LocalSourceModule module;

  /**
   * This provider is read inside get(), so the database is not opened until a CountryDao is
   * requested.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesCountryDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CountryDao get() {
    return providesCountryDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesCountryDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesCountryDaoFactory(module, appDatabaseProvider);
  }

  public static CountryDao providesCountryDao(LocalSourceModule instance, TMADatabase database) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCountryDao(database));
  }
}
