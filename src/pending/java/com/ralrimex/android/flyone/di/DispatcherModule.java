package com.ralrimex.android.flyone.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fk.d_2;
import fk.e_2;

import javax.inject.Singleton;

import xj.m0_2;
import xj.w_2;

/**
 * Stateless module exposed as one shared INSTANCE, which the factory calls directly.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public final class DispatcherModule {
    public static final int $stable = 0;
    public static final DispatcherModule INSTANCE = new DispatcherModule();

    private DispatcherModule() {}

    /**
     * Singleton scope lets the component reuse the returned dispatcher.
     */
    @Provides
    @Singleton
    public final w_2 provideIODispatcher() {
        // Reading the dispatcher holder makes sure it is initialised before the IO dispatcher is returned.
        e_2 scheduler = m0_2.a;
        return d_2.a;
    }
}
