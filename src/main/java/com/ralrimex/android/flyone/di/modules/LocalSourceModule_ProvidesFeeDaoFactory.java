/*
 * Supplies FeeDao for dependency injection by taking the TMADatabase from its provider and handing
 * it to the LocalSourceModule method that builds the dao. Every get() goes through the static
 * providesFeeDao, which refuses a null result, and no instance is kept between calls.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.FeeDao;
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
public final class LocalSourceModule_ProvidesFeeDaoFactory implements Factory<FeeDao> {
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesFeeDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FeeDao get() {
    // The database provider is asked again on each call, so every get() makes a fresh call into
    // the module.
    return providesFeeDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesFeeDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesFeeDaoFactory(module, appDatabaseProvider);
  }

  public static FeeDao providesFeeDao(LocalSourceModule instance, TMADatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // classes never receive a null dao.
    return Preconditions.checkNotNullFromProvides(instance.providesFeeDao(appDatabase));
  }
}
