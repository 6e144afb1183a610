/*
 * Supplies FirebaseAppversionDao for injection. get() pulls the TMADatabase from its provider and
 * passes it with the stored LocalSourceModule to the static providesFireBaseAppVersionDao. That
 * method calls the module and rejects a null return. The factory holds only the module and the
 * provider, so it caches nothing.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao;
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
public final class LocalSourceModule_ProvidesFireBaseAppVersionDaoFactory implements Factory<FirebaseAppversionDao> {
  private final LocalSourceModule module;

  /**
   * Only the provider is stored, so no database is requested until get() runs; constructing the
   * factory does not need the database to exist yet.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesFireBaseAppVersionDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FirebaseAppversionDao get() {
    return providesFireBaseAppVersionDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesFireBaseAppVersionDaoFactory create(
      LocalSourceModule module, Provider<TMADatabase> appDatabaseProvider) {
    // Same as calling the constructor; no argument is checked here, and a null module would only
    // fail later, inside get().
    return new LocalSourceModule_ProvidesFireBaseAppVersionDaoFactory(module, appDatabaseProvider);
  }

  public static FirebaseAppversionDao providesFireBaseAppVersionDao(LocalSourceModule instance,
      TMADatabase appDatabase) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesFireBaseAppVersionDao(appDatabase));
  }
}
