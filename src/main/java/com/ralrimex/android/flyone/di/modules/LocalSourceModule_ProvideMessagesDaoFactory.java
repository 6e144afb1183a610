/*
 * Gets the MessagesDao from the TMADatabase. It resolves the database provider on each get() and
 * passes the result to LocalSourceModule.provideMessagesDao. The static create() builds the
 * factory, and the static provideMessagesDao calls the module directly. Singleton scope metadata
 * records one DAO per component as the expected lifetime.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.MessagesDao;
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
public final class LocalSourceModule_ProvideMessagesDaoFactory implements Factory<MessagesDao> {
  private final LocalSourceModule module;

  /**
   * This provider is resolved at every get(), so the DAO is taken from whatever database it
   * returns at that moment.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvideMessagesDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MessagesDao get() {
    return provideMessagesDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvideMessagesDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvideMessagesDaoFactory(module, appDatabaseProvider);
  }

  public static MessagesDao provideMessagesDao(LocalSourceModule instance, TMADatabase database) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesDao(database));
  }
}
