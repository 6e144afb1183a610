/*
 * Builds the network stack in dependency order. RemoteConfig gathers the API address and OAuth
 * values from AppModule. The OkHttp client carries the access-token interceptor and, in debug
 * builds, body logging. Retrofit then creates TMAService on that client with Gson and RxJava 2.
 * The auth, integrity and captcha helpers are singletons built over the same client and config,
 * each given the application instance.
 */
package com.ralrimex.android.flyone.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pritarel.tma.base.annotations.AnonymousClientIdInfo
import com.pritarel.tma.base.annotations.AnonymousGrantTypeInfo
import com.pritarel.tma.base.annotations.AnonymousSecretInfo
import com.pritarel.tma.base.annotations.ApiInfo
import com.pritarel.tma.base.annotations.AuthGrantTypeInfo
import com.pritarel.tma.base.annotations.ClientIdInfo
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.data.remote.accesstoken.AuthManagerV3
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityManagerV3
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.Config
import com.ralrimex.android.flyone.application.FlyOneApplication

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The API client: settings, the OkHttp client with the access-token interceptor, and Retrofit. */
@Module
@InstallIn(SingletonComponent::class)
open class RemoteSourceModule {

    /**
     * Packs the app settings, the preferences store, and the user agent and app version from
     * Config into the one RemoteConfig. The interceptor, the auth managers and the captcha helper
     * all read it.
     */
    @Provides
    @Singleton
    fun provideRemoteConfig(
        sharedPreferences: PreferencesHelper,
        @ApiInfo apiUrl: String,
        @ClientIdInfo clientId: String,
        @AnonymousClientIdInfo clientIdInfo: String,
        @AnonymousSecretInfo anonymousSecret: String,
        @AnonymousGrantTypeInfo anonymousGrantTypeInfo: String,
        @AuthGrantTypeInfo authGrantTypeInfo: String
    ): RemoteConfig = RemoteConfig(
        sharedPreferences, apiUrl, BuildConfig.DEBUG, clientId, clientIdInfo, anonymousSecret,
        anonymousGrantTypeInfo, authGrantTypeInfo, Config.USER_AGENT, Config.APP_VERSION, 0L,
        // Tokens go through Play Integrity; where its challenge fails, the plain token endpoint serves
        usePlayIntegrity = true, allowFallback = true
    )

    /** The interceptor renews tokens through an AuthManager on this same client. */
    @Provides
    @Singleton
    fun provideOkHttpClient(remoteConfig: RemoteConfig, interceptor: AccessTokenInterceptorV2, debug: Boolean): OkHttpClient {
        // Interceptors run in the order added, so the token interceptor handles each request
        // before the logger sees it.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .apply {
                // Logs full request and response bodies only when the debug flag is true.
                if (debug) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            .build()
        // The AuthManager needs the finished client, so it can only be attached after build(); no
        // request can run before this, because the client is not yet returned. This direct call
        // creates its own AuthManager, separate from the singleton provided further down.
        interceptor.provideAuthManager(provideAuthManager(client, remoteConfig))
        return client
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * Retrofit requires the base URL path to end with a slash. Gson converts bodies, and the
     * RxJava 2 adapter lets TMAService methods return Rx types.
     */
    @Provides
    @Singleton
    fun provideTmaService(client: OkHttpClient, @ApiInfo apiUrl: String, gson: Gson): TMAService = Retrofit.Builder()
        .baseUrl(apiUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(TMAService::class.java)

    @Provides
    @Singleton
    fun provideAuthManager(okHttpClient: OkHttpClient, remoteConfig: RemoteConfig): AuthManager =
        AuthManager(FlyOneApplication.instance, null, remoteConfig, okHttpClient)

    @Provides
    @Singleton
    fun provideCaptchaAssistant(remoteConfig: RemoteConfig): CaptchaAssistant =
        CaptchaAssistant(FlyOneApplication.instance, remoteConfig)

    @Provides
    @Singleton
    fun provideIntegrityManager(okHttpClient: OkHttpClient, remoteConfig: RemoteConfig, captchaAssistant: CaptchaAssistant): IntegrityManagerV3 =
        IntegrityManagerV3(FlyOneApplication.instance, null, remoteConfig, okHttpClient, captchaAssistant)

    /**
     * Asking for AuthManagerV3 builds the chain CaptchaAssistant, IntegrityManagerV3,
     * AuthManagerV3, all on the client that already carries the token interceptor.
     */
    @Provides
    @Singleton
    fun provideAuthManagerV3(okHttpClient: OkHttpClient, remoteConfig: RemoteConfig, integrityManagerV3: IntegrityManagerV3): AuthManagerV3 =
        AuthManagerV3(FlyOneApplication.instance, null, remoteConfig, okHttpClient, integrityManagerV3)
}
