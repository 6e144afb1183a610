/*
 * Supplies the coroutine dispatcher for I/O work to the app-wide Hilt singleton component. Its
 * factory calls the provider method on one shared module object.
 */
package com.ralrimex.android.flyone.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@dagger.Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public final class DispatcherModule {
    public static final int $stable = 0;
    /**
     * This is the only instance, because the constructor is private; the factory reaches
     * provideIODispatcher through this field.
     */
    public static final DispatcherModule INSTANCE = new DispatcherModule();

    private DispatcherModule() {}

    @Provides
    @Singleton
    public final CoroutineDispatcher provideIODispatcher() {
        // Reading the dispatcher holder makes sure it is initialised before the IO dispatcher is returned.
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        return Dispatchers.getIO();
    }
}
