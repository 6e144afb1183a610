/*
 * Supplies the BookingClassDao by resolving the database provider and calling
 * LocalSourceModule.providesBookingClassDao with the result. Each get() asks the module again, and
 * any single-instance caching implied by the Singleton scope metadata is left to the holder of the
 * factory. The static helper rejects a null result.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.BookingClassDao;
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
public final class LocalSourceModule_ProvidesBookingClassDaoFactory implements Factory<BookingClassDao> {
  private final LocalSourceModule module;

  /**
   * The same database provider feeds every DAO factory shown here, and this one reads it once per
   * get().
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesBookingClassDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookingClassDao get() {
    return providesBookingClassDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesBookingClassDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesBookingClassDaoFactory(module, appDatabaseProvider);
  }

  public static BookingClassDao providesBookingClassDao(LocalSourceModule instance,
      TMADatabase database) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesBookingClassDao(database));
  }
}
