/*
 * Builds the app's repository objects for Hilt's application-wide component, each from the remote
 * service, a DAO, preferences, remote config and helper objects bound elsewhere in the graph.
 * Dagger fills every provider parameter from the graph, so providers here also feed each other:
 * Application builds LocaleHelper, LocaleHelper feeds LocalizationManager, and LocalizationManager
 * feeds the country, station, carrier, currency, content and both SSR repositories.
 * StationRepository also takes CountryRepository. Each binding is @Singleton, so the component
 * creates one instance per type on first request and hands that same object to every consumer.
 */
package com.ralrimex.android.flyone.di.modules

import android.app.Application

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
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
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.data.remote.accesstoken.AuthManagerV3

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import app.location.RxSchedulers

import app.repository.AppVersionListener
import app.repository.BoardingPassRepository
import app.repository.BookingRepository
import app.repository.CarrierRepository
import app.repository.ConfigRepository
import app.repository.ContentRepository
import app.repository.CountryRepository
import app.repository.CurrencyRepository
import app.repository.FlightSearchRepository
import app.repository.LocaleHelper
import app.repository.LocalizationManager
import app.repository.SeatImageRepository
import app.repository.SsrGroupLocalizer
import app.repository.SsrStoreRepository
import app.repository.StationRepository
import app.repository.UserRepository

/**
 * Installed in SingletonComponent, so these bindings live as long as the application component.
 * The class and most providers are open, so a subclass can override how individual repositories
 * are built.
 */
@Module
@InstallIn(SingletonComponent::class)
open class RepositoryModule {

    @Provides
    @Singleton
    open fun provideFlightRepository(
            tmaService: TMAService,
            searchFlightFormDao: SearchFlightFormDao,
            sharedPreferences: PreferencesHelper,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): FlightSearchRepository {
        // Arguments are positional and follow the FlightSearchRepository constructor: service,
        // form DAO, preferences, then remote config.
        return FlightSearchRepository(tmaService, searchFlightFormDao, sharedPreferences, remoteConfig)
    }

    /**
     * BoardingPassDao is also requested by provideBookingRepository. Both repositories get
     * whatever instance the DAO's own binding yields.
     */
    @Provides
    @Singleton
    open fun provideBoardingPassRepository(
        tmaService: TMAService,
        boardingPassDao: BoardingPassDao,
        sharedPreferences: PreferencesHelper,
        remoteConfig: RemoteConfig,
    ): BoardingPassRepository {
        return BoardingPassRepository(tmaService, boardingPassDao, sharedPreferences, remoteConfig)
    }

    @Provides
    @Singleton
    open fun provideCountryRepository(
            tmaService: TMAService,
            countryDao: CountryDao,
            firebaseFirestore: FirebaseFirestore,
            localizationRepository: LocalizationManager,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): CountryRepository {
        // Dagger resolves LocalizationManager through provideLocalizationRepository. The first
        // CountryRepository request therefore also builds LocalizationManager, and through it
        // LocaleHelper, if they do not exist yet.
        return CountryRepository(tmaService, countryDao, localizationRepository, schedulersFacade, remoteConfig)
    }

    /**
     * This provider depends on provideCountryRepository, so StationRepository and any other
     * consumer share one CountryRepository. Dagger rejects dependency cycles at compile time, so
     * CountryRepository cannot itself require StationRepository through a plain injection.
     */
    @Provides
    @Singleton
    open fun provideStationRepository(
            tmaService: TMAService,
            stationDao: StationDao,
            firebaseFirestore: FirebaseFirestore,
            localizationRepository: LocalizationManager,
            countryRepository: CountryRepository,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): StationRepository {
        // Order here is service, DAO, localization, country repository, schedulers, config.
        // Country sits between localization and schedulers, unlike in the sibling providers.
        return StationRepository(tmaService, stationDao, localizationRepository, countryRepository, schedulersFacade, remoteConfig)
    }

    @Provides
    @Singleton
    open fun provideCarriersRepository(
            tmaService: TMAService,
            carrierDao: CarrierDao,
            firebaseFirestore: FirebaseFirestore,
            localizationRepository: LocalizationManager,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): CarrierRepository {
        return CarrierRepository(tmaService, carrierDao, localizationRepository, schedulersFacade, remoteConfig)
    }

    /**
     * SeatImageRepository receives FirebaseStorage and no LocalizationManager, so building it does
     * not pull in the localization chain.
     */
    @Provides
    @Singleton
    open fun provideSeatRepository(
            tmaService: TMAService,
            seatDao: SeatFirestoreDao,
            firebaseFirestore: FirebaseFirestore,
            firebaseStorage: FirebaseStorage,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): SeatImageRepository {
        // The storage instance goes in third, where the sibling repositories take
        // LocalizationManager.
        return SeatImageRepository(tmaService, seatDao, firebaseStorage, schedulersFacade, remoteConfig)
    }

    @Provides
    @Singleton
    open fun provideCurrenciesRepository(
            tmaService: TMAService,
            currencyDao: CurrencyDao,
            firebaseFirestore: FirebaseFirestore,
            localizationRepository: LocalizationManager,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): CurrencyRepository {
        // Same argument shape as CarrierRepository and CountryRepository: service, DAO,
        // localization, schedulers, config.
        return CurrencyRepository(tmaService, currencyDao, localizationRepository, schedulersFacade, remoteConfig)
    }

    /**
     * LocalizationManager is the hub of the localization chain. Every provider here that takes a
     * LocalizationManager shares this single instance. Its LocaleHelper comes from
     * provideSettingsRepository at the end of this module.
     */
    @Provides
    @Singleton
    open fun provideLocalizationRepository(
            tmaService: TMAService,
            localizationDao: LocalizationDao,
            firebaseFirestore: FirebaseFirestore,
            settingsRepository: LocaleHelper,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): LocalizationManager {
        // Unlike the repositories that depend on it, LocalizationManager is given
        // FirebaseFirestore directly, between the DAO and the LocaleHelper.
        return LocalizationManager(tmaService, localizationDao, firebaseFirestore, settingsRepository, schedulersFacade, remoteConfig)
    }

    /**
     * Unlike the other providers this one is not open, so a subclass module cannot override it.
     * The binding it creates is the ContentRepository type.
     */
    @Provides
    @Singleton
    fun provideContentRepository(
            tmaService: TMAService,
            firebaseFirestore: FirebaseFirestore,
            firestoreStorage: FirebaseStorage,
            firebaseAuth: FirebaseAuth,
            localizationRepository: LocalizationManager,
            bookingClassDao: BookingClassDao,
            feeDao: FeeDao,
            messagesDao: MessagesDao,
            fareInfoDao: FareInfoDao,
            contentFirestoreDao: ContentFirestoreDao,
            schedulersFacade: RxSchedulers,
            sharedPreferences: PreferencesHelper,
            remoteConfig: RemoteConfig,
    ): ContentRepository {
        // The arguments are positional and must follow the ContentRepository constructor's order.
        // That order differs from this method's parameter list, so the two cannot be matched by
        // position.
        return ContentRepository(
                tmaService,
                firebaseAuth,
                firestoreStorage,
                bookingClassDao,
                feeDao,
                messagesDao,
                fareInfoDao,
                contentFirestoreDao,
                localizationRepository,
                schedulersFacade,
                sharedPreferences,
            remoteConfig,
        )
    }

    /**
     * The return type SsrStoreRepository is the key that consumers inject, whatever the method is
     * called.
     */
    @Provides
    @Singleton
    open fun provideSSRRepository(
            tmaService: TMAService,
            ssrDao: SSRDao,
            firebaseFirestore: FirebaseFirestore,
            localizationRepository: LocalizationManager,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): SsrStoreRepository {
        return SsrStoreRepository(tmaService, ssrDao, localizationRepository, schedulersFacade, remoteConfig)
    }

    @Provides
    @Singleton
    open fun provideSSRGroupRepository(
            tmaService: TMAService,
            ssrGroupDao: SSRGroupDao,
            firebaseFirestore: FirebaseFirestore,
            localizationRepository: LocalizationManager,
            schedulersFacade: RxSchedulers,
            remoteConfig: RemoteConfig
    ): SsrGroupLocalizer {
        // Here remoteConfig comes before schedulersFacade, the reverse of the sibling providers.
        // The two have distinct types, so a swapped order fails to compile rather than mixing
        // values.
        return SsrGroupLocalizer(tmaService, ssrGroupDao, localizationRepository, remoteConfig, schedulersFacade)
    }

    /**
     * Bound under ConfigRepository. It needs only the service, preferences and remote config, with
     * no DAO or localization, so it has no ordering dependency on other providers here.
     */
    @Provides
    @Singleton
    open fun providePaymentRepository(
        tmaService: TMAService,
        sharedPreferences: PreferencesHelper,
        remoteConfig: RemoteConfig
    ): ConfigRepository {
        // Positional order: service, preferences, remote config.
        return ConfigRepository(tmaService, sharedPreferences, remoteConfig)
    }

    /**
     * Bound under UserRepository. ProfileDao is also passed to BookingRepository, so both
     * repositories receive whatever instance the DAO binding yields.
     */
    @Provides
    @Singleton
    open fun provideUserRepository(tmaService: TMAService,
        authManager: AuthManager,
         authManagerV3: AuthManagerV3,
                              userDao: UserDao,
                              profileDao: ProfileDao,
                              remoteConfig: RemoteConfig,
                              sharedPreferences: PreferencesHelper
    ): UserRepository {
        // Arguments follow the UserRepository constructor: service, AuthManager, user DAO, profile
        // DAO, remote config, then preferences last. In most other providers here preferences come
        // before remote config.
        return UserRepository(tmaService, authManager, userDao, profileDao,
            remoteConfig, sharedPreferences)
    }

    /**
     * Dagger keys this binding by its return type, so it supplies every injected BookingRepository
     * whatever the method is called. A second provider returning the same type in this component
     * would be a duplicate-binding error.
     */
    @Provides
    @Singleton
    open fun provideBookingRepository(tmaService: TMAService,
                                 bookingDao: BookingDao,
                                 bookingCardDao: BookingCardDao,
                                 boardingPassDao: BoardingPassDao,
                                 profileDao: ProfileDao,
                                 sharedPreferences: PreferencesHelper,
                                 remoteConfig: RemoteConfig
    ): BookingRepository {
        // BookingRepository takes three booking-related DAOs plus ProfileDao, followed by
        // preferences and remote config in that order.
        return BookingRepository(tmaService, bookingDao, bookingCardDao, boardingPassDao, profileDao,
            sharedPreferences, remoteConfig)
    }

    /**
     * Bound under AppVersionListener, not under a configuration type, so consumers inject it by
     * that type.
     */
    @Provides
    @Singleton
    open fun providesConfigurationRepository(
        tmaService: TMAService,
        firebaseFirestore: FirebaseFirestore,
        schedulersFacade: RxSchedulers,
        firebaseAppversionDao: FirebaseAppversionDao,
        remoteConfig: RemoteConfig
    ): AppVersionListener {
        // FirebaseFirestore is passed through directly, together with the app-version DAO, between
        // the schedulers and remote config.
        return AppVersionListener(tmaService, firebaseFirestore, schedulersFacade,
            firebaseAppversionDao, remoteConfig)
    }

    /**
     * Hilt supplies Application in SingletonComponent by default. LocaleHelper therefore needs
     * nothing else from this module and is the root of the localization chain.
     */
    @Provides
    @Singleton
    open fun provideSettingsRepository(app: Application): LocaleHelper {
        // Built from the Application alone. Because it is a singleton, LocalizationManager and any
        // other consumer of LocaleHelper see one shared instance.
        return LocaleHelper(app)
    }
}
