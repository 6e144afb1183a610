package com.ralrimex.android.flyone.di.modules

import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2
import com.pritarel.tma.base.data.remote.RemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/** The interceptor that adds the app's headers and access token to every API call. */
@Module
@InstallIn(SingletonComponent::class)
open class InterceptorModule {

    @Provides
    @Singleton
    fun provideInterceptor(clientHeaders: @JvmSuppressWildcards Map<String, String>, remoteConfig: RemoteConfig): AccessTokenInterceptorV2 =
        AccessTokenInterceptorV2(clientHeaders, remoteConfig)
}
