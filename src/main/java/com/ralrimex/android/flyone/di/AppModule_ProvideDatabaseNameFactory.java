/*
 * Supplies the String qualified by DatabaseInfo, read from AppModule.provideDatabaseName. The
 * factory stores only its module and carries no other state.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pritarel.tma.base.annotations.DatabaseInfo")
@DaggerGenerated
public final class AppModule_ProvideDatabaseNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideDatabaseNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDatabaseName(module);
  }

  public static AppModule_ProvideDatabaseNameFactory create(AppModule module) {
    return new AppModule_ProvideDatabaseNameFactory(module);
  }

  /**
   * A null database name causes a NullPointerException here. Otherwise the module's string is
   * returned unchanged on each call.
   */
  public static String provideDatabaseName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseName());
  }
}
