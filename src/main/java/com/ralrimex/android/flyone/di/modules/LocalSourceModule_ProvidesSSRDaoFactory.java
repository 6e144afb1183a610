/*
 * Supplies SSRDao for injection. get() takes the TMADatabase from its provider and passes it to
 * the static providesSSRDao along with the stored LocalSourceModule. That method calls the module
 * and rejects null. The factory itself keeps no dao, so every get() runs this path again.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.SSRDao;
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
public final class LocalSourceModule_ProvidesSSRDaoFactory implements Factory<SSRDao> {
  private final LocalSourceModule module;

  private final Provider<TMADatabase> appDatabaseProvider;

  public LocalSourceModule_ProvidesSSRDaoFactory(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SSRDao get() {
    // Database lookup precedes the module call, so a failing database provider stops get() before
    // the module runs.
    return providesSSRDao(module, appDatabaseProvider.get());
  }

  public static LocalSourceModule_ProvidesSSRDaoFactory create(LocalSourceModule module,
      Provider<TMADatabase> appDatabaseProvider) {
    return new LocalSourceModule_ProvidesSSRDaoFactory(module, appDatabaseProvider);
  }

  public static SSRDao providesSSRDao(LocalSourceModule instance, TMADatabase appDatabase) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSSRDao(appDatabase));
  }
}
