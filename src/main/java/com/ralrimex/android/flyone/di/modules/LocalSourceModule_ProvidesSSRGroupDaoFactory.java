/*
 * Supplies SSRGroupDao for injection by passing the TMADatabase from its provider to
 * LocalSourceModule.providesSSRGroupDao. get() is a thin wrapper around the static
 * providesSSRGroupDao, which performs the module call and the non-null check. Nothing is cached,
 * so repeated get() calls each reach the module.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao;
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
public final class LocalSourceModule_ProvidesSSRGroupDaoFactory implements Factory<SSRGroupDao> {
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesSSRGroupDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SSRGroupDao get() {
    // The database provider is resolved on each call before the module is asked for the dao.
    return providesSSRGroupDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesSSRGroupDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesSSRGroupDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static, so the module call and null check can be used without building a factory instance.
   */
  public static SSRGroupDao providesSSRGroupDao(LocalSourceModule instance,
      TMADatabase appDatabase) {
    // A null dao from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providesSSRGroupDao(appDatabase));
  }
}
