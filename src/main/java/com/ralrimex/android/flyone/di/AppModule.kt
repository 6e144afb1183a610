package com.ralrimex.android.flyone.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import app.location.LocationViewModel
import app.location.NetworkLiveData

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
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
    fun provideApiUrl(): String = BuildConfig.API_URL

    @Provides
    fun provideClientId(): String = "flyone-android"

    @Provides
    fun provideAnonymouseClientId(): String = "flyone-android-anonymous"

    @Provides
    fun provideAnonymouseSecret(): String = "flyone-android-anonymous"

    @Provides
    fun provideAnonymouseGrantType(): String = "client_credentials"

    @Provides
    fun provideAuthGrantType(): String = "password"

    @Provides
    fun provideDatabaseName(): String = "flyone.db"

    @Provides
    fun providePreferencesName(): String = "flyone_preferences"

    @Provides
    fun provideDebugInfo(): Boolean = BuildConfig.DEBUG

    @Provides
    fun provideVersionName(): String = BuildConfig.VERSION_NAME

    @Provides
    @Singleton
    fun provideClientHeaders(): Map<String, String> = mapOf()

    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application, preferencesName: String): PreferencesHelper =
        PreferencesHelper(application, preferencesName)

    @Provides
    @Singleton
    fun provideNetManager(application: Application): NetworkLiveData =
        NetworkLiveData(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Provides
    @Singleton
    fun provideLocationManager(application: Application): LocationViewModel = LocationViewModel(application)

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
