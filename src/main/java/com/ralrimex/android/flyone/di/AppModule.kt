/*
 * Supplies app-wide values to the Hilt singleton graph, each told apart by its qualifier
 * annotation. The strings feed RemoteConfig and the database and preferences builders in the other
 * modules. The unqualified Boolean is the debug switch that RemoteSourceModule's client reads, and
 * the platform and Firebase objects are created once per process.
 */
package com.ralrimex.android.flyone.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import app.location.LocationViewModel
import app.location.NetworkLiveData

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.pritarel.tma.base.annotations.AnonymousClientIdInfo
import com.pritarel.tma.base.annotations.AnonymousGrantTypeInfo
import com.pritarel.tma.base.annotations.AnonymousSecretInfo
import com.pritarel.tma.base.annotations.ApiInfo
import com.pritarel.tma.base.annotations.AppVersionName
import com.pritarel.tma.base.annotations.AuthGrantTypeInfo
import com.pritarel.tma.base.annotations.ClientIdInfo
import com.pritarel.tma.base.annotations.DatabaseInfo
import com.pritarel.tma.base.annotations.PreferencesInfo
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.ralrimex.android.flyone.BuildConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * The app's settings: the API address from BuildConfig (a run or a test points it elsewhere), the
 * OAuth client identities, the names of the database and the preferences file, and the platform
 * services.
 */
@Module
@InstallIn(SingletonComponent::class)
open class AppModule {

    @Provides
    @ApiInfo
    fun provideApiUrl(): String = BuildConfig.API_URL

    /**
     * All five OAuth values here are handed to RemoteConfig in RemoteSourceModule, which is where
     * they are used.
     */
    @Provides
    @ClientIdInfo
    fun provideClientId(): String = "flyone-android"

    @Provides
    @AnonymousClientIdInfo
    fun provideAnonymouseClientId(): String = "flyone-android-anonymous"

    @Provides
    @AnonymousSecretInfo
    fun provideAnonymouseSecret(): String = "flyone-android-anonymous"

    @Provides
    @AnonymousGrantTypeInfo
    fun provideAnonymouseGrantType(): String = "client_credentials"

    @Provides
    @AuthGrantTypeInfo
    fun provideAuthGrantType(): String = "password"

    /**
     * Read by LocalSourceModule as the Room file name; changing it opens a new, empty database.
     */
    @Provides
    @DatabaseInfo
    fun provideDatabaseName(): String = "flyone.db"

    /**
     * Names the preferences file used just below. A new name starts with no stored values.
     */
    @Provides
    @PreferencesInfo
    fun providePreferencesName(): String = "flyone_preferences"

    /**
     * Has no qualifier, so any plain Boolean injected in this graph is this debug flag, such as
     * the one that turns on body logging in RemoteSourceModule.
     */
    @Provides
    fun provideDebugInfo(): Boolean = BuildConfig.DEBUG

    @Provides
    @AppVersionName
    fun provideVersionName(): String = BuildConfig.VERSION_NAME

    /**
     * Passed to the interceptor in InterceptorModule; the map is empty here.
     */
    @Provides
    @Singleton
    fun provideClientHeaders(): Map<String, String> = mapOf()

    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application, @PreferencesInfo preferencesName: String): PreferencesHelper =
        PreferencesHelper(application, preferencesName)

    @Provides
    @Singleton
    fun provideNetManager(application: Application): NetworkLiveData =
        NetworkLiveData(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /**
     * Created directly with the Application rather than through a ViewModelProvider, so one
     * instance lives for the whole process.
     */
    @Provides
    @Singleton
    fun provideLocationManager(application: Application): LocationViewModel = LocationViewModel(application)

    /**
     * Each Firebase provider returns the default app's shared instance.
     */
    @Provides
    @Singleton
    fun provideFirebaseFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseStorage(): FirebaseStorage = FirebaseStorage.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}
