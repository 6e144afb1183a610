/*
 * Supplies SeatFirestoreDao for injection. The TMADatabase comes from its provider and goes to
 * LocalSourceModule.providesSeatDao, reached through the static providesSeatDao. That method
 * null-checks the module's result. No dao is held by the factory, so each get() calls the module
 * again.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao;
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
public final class LocalSourceModule_ProvidesSeatDaoFactory implements Factory<SeatFirestoreDao> {
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesSeatDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SeatFirestoreDao get() {
    // The database is resolved before the module call; an exception from the provider leaves the
    // module uncalled.
    return providesSeatDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesSeatDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesSeatDaoFactory(module, appDatabaseProvider);
  }

  public static SeatFirestoreDao providesSeatDao(LocalSourceModule instance,
      TMADatabase appDatabase) {
    // A null return from the module's providesSeatDao is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSeatDao(appDatabase));
  }
}
