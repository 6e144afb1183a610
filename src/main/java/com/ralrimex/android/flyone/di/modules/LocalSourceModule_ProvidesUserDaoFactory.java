/*
 * Supplies UserDao to the injection graph by giving the TMADatabase from its provider to
 * LocalSourceModule.providesUserDao. get() goes through the static providesUserDao, which adds a
 * non-null check. The factory holds only the module and the provider and caches no dao.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.UserDao;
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
public final class LocalSourceModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesUserDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The database provider is resolved on every call, before the module is asked for the dao.
    return providesUserDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesUserDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao providesUserDao(LocalSourceModule instance, TMADatabase appDatabase) {
    // checkNotNullFromProvides fails with NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.providesUserDao(appDatabase));
  }
}
