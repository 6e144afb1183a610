/*
 * Returns the BookingDao by passing the TMADatabase from its provider to
 * LocalSourceModule.providesBookingDao. The work happens in get(), which resolves the database
 * anew each time. The static create() builds the factory, and the static providesBookingDao lets a
 * component skip the factory and call the module with a database it already has.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.BookingDao;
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
public final class LocalSourceModule_ProvidesBookingDaoFactory implements Factory<BookingDao> {
  private final LocalSourceModule module;

  /**
   * This provider is resolved inside get(), not when the factory is constructed.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesBookingDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookingDao get() {
    return providesBookingDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesBookingDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesBookingDaoFactory(module, appDatabaseProvider);
  }

  public static BookingDao providesBookingDao(LocalSourceModule instance, TMADatabase database) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesBookingDao(database));
  }
}
