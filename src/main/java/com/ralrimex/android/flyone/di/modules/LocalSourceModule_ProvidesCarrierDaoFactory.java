/*
 * Yields the CarrierDao by taking the TMADatabase from its provider and calling
 * LocalSourceModule.providesCarrierDao. get() repeats this on every call. The Singleton scope
 * metadata states the intended one-per-component lifetime, which this class does not keep on its
 * own. The static helper fails on a null result.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.CarrierDao;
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
public final class LocalSourceModule_ProvidesCarrierDaoFactory implements Factory<CarrierDao> {
  private final LocalSourceModule module;

  /**
   * This provider is fetched once per get() and passed straight to the module.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesCarrierDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CarrierDao get() {
    return providesCarrierDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesCarrierDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesCarrierDaoFactory(module, appDatabaseProvider);
  }

  public static CarrierDao providesCarrierDao(LocalSourceModule instance, TMADatabase database) {
    // A null DAO from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesCarrierDao(database));
  }
}
