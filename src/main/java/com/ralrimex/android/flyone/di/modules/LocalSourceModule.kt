/*
 * Builds the app's single Room database under the name from AppModule and exposes each of its DAOs
 * as a singleton. Every DAO comes from the same TMADatabase instance, so they share one database
 * and one set of migrations. Injecting any DAO forces the database to be built first.
 */
package com.ralrimex.android.flyone.di.modules

import android.app.Application

import androidx.room.Room

import com.pritarel.tma.base.annotations.DatabaseInfo
import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao
import com.pritarel.tma.base.data.local.database.dao.BookingCardDao
import com.pritarel.tma.base.data.local.database.dao.BookingClassDao
import com.pritarel.tma.base.data.local.database.dao.BookingDao
import com.pritarel.tma.base.data.local.database.dao.CarrierDao
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao
import com.pritarel.tma.base.data.local.database.dao.CountryDao
import com.pritarel.tma.base.data.local.database.dao.CurrencyDao
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao
import com.pritarel.tma.base.data.local.database.dao.FeeDao
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao
import com.pritarel.tma.base.data.local.database.dao.MessagesDao
import com.pritarel.tma.base.data.local.database.dao.ProfileDao
import com.pritarel.tma.base.data.local.database.dao.SSRDao
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao
import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao
import com.pritarel.tma.base.data.local.database.dao.StationDao
import com.pritarel.tma.base.data.local.database.dao.UserDao
import com.ralrimex.android.flyone.data.local.database.*

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/** The Room database and its DAOs. */
@Module
@InstallIn(SingletonComponent::class)
open class LocalSourceModule {

    /**
     * Room applies these migrations one after another, from the version found on disk up to the
     * one TMADatabase declares. No destructive fallback is set, so a file from which no chain of
     * listed steps reaches the current version makes opening throw rather than wiping it. build()
     * does not open the file; the first DAO access does.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(app: Application, @DatabaseInfo databaseName: String): TMADatabase =
        Room.databaseBuilder(app, TMADatabase::class.java, databaseName)
            .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
                MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                MIGRATION_14_15, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20,
                MIGRATION_20_21, MIGRATION_21_22)
            // The repositories and view models read and write the DAOs on the calling thread
            .allowMainThreadQueries()
            .build()

    /**
     * The singleton scope gives every injection point the same DAO object, all backed by the
     * database above. Which DAO each getter returns is fixed by the return types declared on
     * TMADatabase.
     */
    @Provides @Singleton fun providesUserDao(appDatabase: TMADatabase): UserDao = appDatabase.userDao()
    @Provides @Singleton fun providesSearchFlightFormDao(appDatabase: TMADatabase): SearchFlightFormDao = appDatabase.searchFlightFormDao()
    @Provides @Singleton fun providesBookingDao(database: TMADatabase): BookingDao = database.bookingDao()
    @Provides @Singleton fun providesBookingCardDao(database: TMADatabase): BookingCardDao = database.bookingCardDao()
    @Provides @Singleton fun providesProfileDao(appDatabase: TMADatabase): ProfileDao = appDatabase.profileDao()
    @Provides @Singleton fun providesBoardingPassDao(database: TMADatabase): BoardingPassDao = database.boardingPassDao()
    @Provides @Singleton fun providesContentFirestoreDao(database: TMADatabase): ContentFirestoreDao = database.contentFirestoreDAO()
    @Provides @Singleton fun providesSSRDao(appDatabase: TMADatabase): SSRDao = appDatabase.ssrDAO()
    @Provides @Singleton fun providesStationDao(appDatabase: TMADatabase): StationDao = appDatabase.stationDAO()
    @Provides @Singleton fun providesBookingClassDao(database: TMADatabase): BookingClassDao = database.bookingClassDAO()
    @Provides @Singleton fun providesFeeDao(appDatabase: TMADatabase): FeeDao = appDatabase.feeDAO()
    @Provides @Singleton fun provideMessagesDao(database: TMADatabase): MessagesDao = database.messagesDao()
    @Provides @Singleton fun providesFareInfoDao(database: TMADatabase): FareInfoDao = database.fareInfoDAO()
    @Provides @Singleton fun providesFireBaseAppVersionDao(appDatabase: TMADatabase): FirebaseAppversionDao = appDatabase.firebaseAppVersionDAO()
    @Provides @Singleton fun providesCountryDao(database: TMADatabase): CountryDao = database.countryDAO()
    @Provides @Singleton fun providesCarrierDao(database: TMADatabase): CarrierDao = database.carrierDAO()
    @Provides @Singleton fun providesCurrencyDao(database: TMADatabase): CurrencyDao = database.currencyDAO()
    @Provides @Singleton fun providesSSRGroupDao(appDatabase: TMADatabase): SSRGroupDao = appDatabase.ssrGroupDAO()
    @Provides @Singleton fun providesSeatDao(appDatabase: TMADatabase): SeatFirestoreDao = appDatabase.seatDAO()
    @Provides @Singleton fun providesLocalizationDao(appDatabase: TMADatabase): LocalizationDao = appDatabase.localizationDAO()
}
