/*
 * Supplies the FareInfoDao by resolving the database provider and asking
 * LocalSourceModule.providesFareInfoDao for the DAO. get() repeats both steps on each call.
 * Caching a single instance, as the Singleton scope metadata implies, falls to whoever holds this
 * factory. The static helper can be called directly with a module and a database.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.FareInfoDao;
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
public final class LocalSourceModule_ProvidesFareInfoDaoFactory implements Factory<FareInfoDao> {
  private final LocalSourceModule module;

  /**
   * This provider is resolved only when get() runs, and it is passed to the module each time.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesFareInfoDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FareInfoDao get() {
    return providesFareInfoDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesFareInfoDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesFareInfoDaoFactory(module, appDatabaseProvider);
  }

  public static FareInfoDao providesFareInfoDao(LocalSourceModule instance, TMADatabase database) {
    // Throws a NullPointerException if the module returns null for the FareInfoDao.
    return Preconditions.checkNotNullFromProvides(instance.providesFareInfoDao(database));
  }
}
