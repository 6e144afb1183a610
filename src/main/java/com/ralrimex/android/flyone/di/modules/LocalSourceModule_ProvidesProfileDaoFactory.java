/*
 * Builds ProfileDao for injection from the TMADatabase that its provider supplies, through the
 * LocalSourceModule method of the same name. get() delegates to the static providesProfileDao,
 * which applies a non-null check to the module's result. No dao is stored between calls.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.ProfileDao;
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
public final class LocalSourceModule_ProvidesProfileDaoFactory implements Factory<ProfileDao> {
  /**
   * The module instance whose providesProfileDao does the actual construction; it is used on every
   * get().
   */
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesProfileDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    // A new provider lookup and module call happen on every invocation.
    return providesProfileDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesProfileDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesProfileDaoFactory(module, appDatabaseProvider);
  }

  public static ProfileDao providesProfileDao(LocalSourceModule instance, TMADatabase appDatabase) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileDao(appDatabase));
  }
}
