/*
 * Produces the BoardingPassDao by pulling a TMADatabase from its provider and handing it to
 * LocalSourceModule.providesBoardingPassDao. Each get() repeats both steps, so caching the DAO
 * under the recorded Singleton scope falls to the code holding this factory. The static helper can
 * also be called on its own with a module and a database already in hand.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao;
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
public final class LocalSourceModule_ProvidesBoardingPassDaoFactory implements Factory<BoardingPassDao> {
  private final LocalSourceModule module;

  /**
   * This provider is read once per get(), never at construction, so building the factory does not
   * open the database.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesBoardingPassDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BoardingPassDao get() {
    return providesBoardingPassDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesBoardingPassDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesBoardingPassDaoFactory(module, appDatabaseProvider);
  }

  public static BoardingPassDao providesBoardingPassDao(LocalSourceModule instance,
      TMADatabase database) {
    // A null DAO from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBoardingPassDao(database));
  }
}
