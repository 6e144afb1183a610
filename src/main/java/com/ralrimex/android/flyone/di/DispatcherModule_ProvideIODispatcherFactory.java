/*
 * Hands out the I/O coroutine dispatcher from DispatcherModule through a factory that has no
 * state. create() returns one shared factory, and get() forwards to the static provider method,
 * which rejects a null result.
 */
package com.ralrimex.android.flyone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DispatcherModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static DispatcherModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIODispatcher());
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE, and
   * the JVM's class initialisation builds it only once.
   */
  public static final class InstanceHolder {
    static final DispatcherModule_ProvideIODispatcherFactory INSTANCE = new DispatcherModule_ProvideIODispatcherFactory();

    private InstanceHolder() {}
  }
}
