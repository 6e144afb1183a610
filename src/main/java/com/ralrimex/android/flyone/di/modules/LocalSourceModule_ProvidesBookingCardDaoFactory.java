/*
 * Produces the BookingCardDao by fetching the TMADatabase from its provider and asking
 * LocalSourceModule.providesBookingCardDao for the DAO. get() does this on every call. The static
 * create() and providesBookingCardDao give a component two entry points: one builds a factory and
 * the other calls the module directly.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.BookingCardDao;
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
public final class LocalSourceModule_ProvidesBookingCardDaoFactory implements Factory<BookingCardDao> {
  private final LocalSourceModule module;

  /**
   * The factory does not resolve this provider until get() is called.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesBookingCardDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookingCardDao get() {
    return providesBookingCardDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesBookingCardDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesBookingCardDaoFactory(module, appDatabaseProvider);
  }

  public static BookingCardDao providesBookingCardDao(LocalSourceModule instance,
      TMADatabase database) {
    // Throws a NullPointerException if the module returns null for the DAO.
    return Preconditions.checkNotNullFromProvides(instance.providesBookingCardDao(database));
  }
}
