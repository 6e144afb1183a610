/*
 * Supplies LocalizationDao to the injection graph. get() resolves the TMADatabase provider, then
 * calls the static providesLocalizationDao with the stored LocalSourceModule. That method
 * delegates to the module and null-checks the result. Each get() repeats the whole path, because
 * no instance is cached in this class.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.LocalizationDao;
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
public final class LocalSourceModule_ProvidesLocalizationDaoFactory implements Factory<LocalizationDao> {
  private final LocalSourceModule module;

  /**
   * Kept as a provider rather than a database, so the database is looked up lazily at each get().
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesLocalizationDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocalizationDao get() {
    // The database is fetched first. If that provider throws, the module is never called.
    return providesLocalizationDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesLocalizationDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesLocalizationDaoFactory(module, appDatabaseProvider);
  }

  public static LocalizationDao providesLocalizationDao(LocalSourceModule instance,
      TMADatabase appDatabase) {
    // A null from the module's providesLocalizationDao fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLocalizationDao(appDatabase));
  }
}
