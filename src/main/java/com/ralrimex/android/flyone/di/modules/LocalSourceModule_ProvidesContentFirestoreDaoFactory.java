/*
 * Provides the ContentFirestoreDao by resolving the database provider and handing the TMADatabase
 * to LocalSourceModule.providesContentFirestoreDao. The factory stores only the module and the
 * provider, so each get() asks the module afresh. create() wraps both into a new factory, and the
 * static helper calls the module directly and checks the result for null.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao;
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
public final class LocalSourceModule_ProvidesContentFirestoreDaoFactory implements Factory<ContentFirestoreDao> {
  private final LocalSourceModule module;

  /**
   * This provider is resolved lazily, on each get(), not when the factory is built.
   */
  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesContentFirestoreDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ContentFirestoreDao get() {
    return providesContentFirestoreDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesContentFirestoreDaoFactory create(
      LocalSourceModule module, Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesContentFirestoreDaoFactory(module, appDatabaseProvider);
  }

  public static ContentFirestoreDao providesContentFirestoreDao(LocalSourceModule instance,
      TMADatabase database) {
    // Throws a NullPointerException if the module returns null, so no null DAO reaches the code
    // that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providesContentFirestoreDao(database));
  }
}
