/*
 * Supplies StationDao for injection. get() resolves the TMADatabase provider and calls the static
 * providesStationDao with the stored LocalSourceModule. That method delegates construction to the
 * module and refuses a null dao. Since nothing is stored, each get() runs the full path again.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.StationDao;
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
public final class LocalSourceModule_ProvidesStationDaoFactory implements Factory<StationDao> {
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesStationDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StationDao get() {
    // A fresh provider lookup and module call happen on each invocation.
    return providesStationDao(module, appDatabaseProvider.get());
  }

  /**
   * Same as the constructor; the arguments are stored unchecked, so a null module shows up only
   * when get() is called.
   */
  public static LocalSourceModule_ProvidesStationDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesStationDaoFactory(module, appDatabaseProvider);
  }

  public static StationDao providesStationDao(LocalSourceModule instance, TMADatabase appDatabase) {
    // NullPointerException is thrown if the module returns null for the dao.
    return Preconditions.checkNotNullFromProvides(instance.providesStationDao(appDatabase));
  }
}
