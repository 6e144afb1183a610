/*
 * Runs SelectFlightViewModel against a local HTTP backend process that the class starts once and
 * stops after all its tests. Each test instance wires a real OkHttp client whose token interceptor
 * is bound to an AuthManager, a Gson and RxJava2 Retrofit service, Room DAOs, Firebase instances
 * and RepositoryModule providers. The test fills the FlightRepository's search form for a route
 * two days ahead, runs search(), waits for availabilityResults, and checks that the stored search
 * item holds the same outbound journeys.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.app.Application
import app.location.RxSchedulers
import app.repository.LocaleHelper
import app.repository.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import com.ralrimex.android.flyone.di.modules.RepositoryModule
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

/** The flight search of the select-flight screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectFlightViewModelTest {

    /**
     * Holds the server process for the whole class, since tests share one backend.
     */
    companion object {
        private lateinit var server: Process
        private lateinit var apiUrl: String

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Passes port 0 to the script, and inherits its stderr so the server's errors show in
            // the test output.
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            apiUrl = "http://127.0.0.1:${server.inputStream.bufferedReader().readLine().split(" ").last()}/"
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.destroy()
    }

    /**
     * These fields are set up in declaration order for each test instance, after startBackend has
     * run, so apiUrl is already set.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesHelper(app, "select_test")
    /**
     * Unlike the other tests' configs, this one uses the real backend URL and sets
     * usePlayIntegrity to true.
     */
    private val config = RemoteConfig(
        prefs, apiUrl, false, "flyone-android", "flyone-android-anonymous", "flyone-android-anonymous",
        "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = true, allowFallback = true
    )
    /**
     * The interceptor has to exist before the client, and the AuthManager needs that client, so
     * the AuthManager is handed back to the interceptor only once it is built.
     */
    private val interceptor = AccessTokenInterceptorV2(mapOf(), config)
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    private val auth = AuthManager(app, null, config, client).also { interceptor.provideAuthManager(it) }
    /**
     * The Gson converter and the RxJava2 call adapter let the service parse JSON into models and
     * return Rx types.
     */
    private val service = Retrofit.Builder().baseUrl(apiUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(TMAService::class.java)
    private val db = LocalSourceModule().provideAppDatabase(app, "select_test.db")
    /**
     * The module's provider methods are called by hand here, with the same shared service, DAOs
     * and config, instead of being injected.
     */
    private val modules = RepositoryModule()
    private val firestore = FirebaseFirestore.getInstance()
    private val localization = modules.provideLocalizationRepository(
        service, db.localizationDAO(), firestore, LocaleHelper(app), RxSchedulers, config)
    private val countries = modules.provideCountryRepository(service, db.countryDAO(), firestore, localization, RxSchedulers, config)
    private val flights = modules.provideFlightRepository(service, db.searchFlightFormDao(), prefs, RxSchedulers, config)
    /**
     * The arguments are positional, so their order must follow the view model's constructor.
     */
    private val model = SelectFlightViewModel(
        modules.provideBookingRepository(service, db.bookingDao(), db.bookingCardDao(), db.boardingPassDao(), db.profileDao(), prefs, config),
        modules.provideContentRepository(service, firestore, FirebaseStorage.getInstance(), FirebaseAuth.getInstance(), localization,
            db.bookingClassDAO(), db.feeDAO(), db.messagesDao(), db.fareInfoDAO(), db.contentFirestoreDAO(), RxSchedulers, prefs, config),
        UserRepository(service, auth, db.userDao(), db.profileDao(), config, prefs),
        modules.provideStationRepository(service, db.stationDAO(), firestore, localization, countries, RxSchedulers, config),
        flights,
        modules.provideCurrenciesRepository(service, db.currencyDAO(), firestore, localization, RxSchedulers, config),
        RxSchedulers,
        modules.provideCarriersRepository(service, db.carrierDAO(), firestore, localization, RxSchedulers, config),
    )

    @Test
    fun searchShowsTheRouteOnItsDayAndKeepsItForTheForm() {
        // Two days from now in the default time zone.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }.time
        // The model got this same FlightRepository, so search() reads the form set here.
        flights.searchForm.apply { origin = "KIV"; destination = "IST"; selectedDates = arrayListOf(day) }
        model.search()
        // The shared await helper keeps polling until availabilityResults holds a value.
        val journeys = await { model.availabilityResults.value }.searchResult.outbound
        assertTrue(journeys.isNotEmpty())
        assertEquals(listOf("KIV", "IST"), listOf(journeys[0].origin, journeys[0].destination))
        assertTrue(journeys[0].products.isNotEmpty())
        // The item stored for the current form must hold exactly the journeys that the search
        // produced.
        assertEquals(journeys, model.getSearchItem(model.getSearchFlightForm())!!.searchResult.outbound)
    }
}
