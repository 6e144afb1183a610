/*
 * Builds a BookingDetailViewModel by hand under a plain Application, over the real repositories, a
 * Room database and a Retrofit service whose base address is a local port nobody answers. One test
 * puts a made-up booking into the model's result and reads which passengers each journey's
 * check-in offers. The other stores a booking in the database first and lets the failing fetch
 * fall back to it.
 */
package com.ralrimex.android.flyone.ui.trips

import android.app.Application
import app.location.RxSchedulers
import app.repository.BoardingPassRepository
import app.repository.BookingRepository
import app.repository.CountryRepository
import app.repository.LocaleHelper
import app.repository.LocalizationManager
import app.repository.StationRepository
import app.repository.UserRepository
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.AuthManager
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.flight.PassengerInfo
import com.pritarel.tma.base.models.flight.SegmentInfo
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.Segment
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Which passengers of a booking the check-in offers, and which it shows as checked in; a booking kept on the device when the backend can't be reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckinPassengersTest {

    /**
     * Each call makes fresh objects over the same preference name and database file, so rows
     * written through another database handle with that name before the call are there for the
     * model to read.
     */
    private fun viewModel(): BookingDetailViewModel {
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = PreferencesHelper(app, "mmb_test")
        val config = RemoteConfig(
            prefs, "http://127.0.0.1:9/", false, "flyone-android", "anonymous", "anonymous",
            "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = false, allowFallback = true
        )
        // Its base address matches the config's; the RxJava2 adapter is there for service methods
        // that return Rx types.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(TMAService::class.java)
        val db = LocalSourceModule().provideAppDatabase(app, "mmb_test.db")
        // One localization manager serves both the station and the country repository.
        val texts = LocalizationManager(service, db.localizationDAO(), null, LocaleHelper(app), RxSchedulers, config)
        return BookingDetailViewModel(
            BookingRepository(service, db.bookingDao(), db.bookingCardDao(), db.boardingPassDao(), db.profileDao(), prefs, config),
            UserRepository(service, AuthManager(app, null, config, OkHttpClient()), db.userDao(), db.profileDao(), config, prefs),
            StationRepository(service, db.stationDAO(), texts,
                CountryRepository(service, db.countryDAO(), texts, RxSchedulers, config), RxSchedulers, config),
            BoardingPassRepository(service, db.boardingPassDao(), prefs, config),
            RxSchedulers
        )
    }

    @Test
    fun onlyPassengersWhoseCheckinIsOpenAndNotDoneMayBeChosen() {
        val passengers = (0..3).map { Passenger("ADT", passengerNumber = it) }
        // Journey 0 has segments S1 and S2; journey 1 has only S3, which has no segment info. S1
        // lists the passengers out of booking order, with 0 already checked in and 1 not enabled.
        val booking = Booking(
            passengers = ArrayList(passengers),
            journeys = arrayListOf(
                Journey(segments = arrayListOf(Segment(reference = "S1"), Segment(reference = "S2"))),
                Journey(segments = arrayListOf(Segment(reference = "S3")))
            ),
            segmentInfo = arrayListOf(
                SegmentInfo("S1", passengers = arrayListOf(
                    PassengerInfo(checkInEnabled = true, passengerNumber = 3),
                    PassengerInfo(checkInEnabled = true, passengerNumber = 0, checkedIn = true),
                    PassengerInfo(checkInEnabled = false, passengerNumber = 1),
                    PassengerInfo(checkInEnabled = true, passengerNumber = 2),
                )),
                // the journey's later segments do not count
                SegmentInfo("S2", passengers = arrayListOf(PassengerInfo(checkInEnabled = true, passengerNumber = 1))),
            )
        )
        val model = viewModel()
        // Set directly, so the passenger queries below read this booking without any fetch.
        model.bookingDetailResult.value = Resource.success(booking)

        // Journey 0 goes by S1, where passengers 3 and 2 are enabled and not checked in; the
        // result follows the booking's passenger order, giving [2, 3]. Passenger 1 stays out even
        // though S2 enables it.
        assertEquals(listOf(2, 3), model.getPassengersPerCheckedIn(0, false).map { it.passengerNumber })
        // Asking for checked-in passengers on the same segment gives only 0.
        assertEquals(listOf(0), model.getPassengersPerCheckedIn(0, true).map { it.passengerNumber })
        // a journey without check-in information offers nobody
        assertEquals(emptyList<Passenger>(), model.getPassengersPerCheckedIn(1, false))
    }

    @Test
    fun theBookingKeptOnTheDeviceShowsWhenTheBackendCantBeReached() {
        // Written before the model is built, through a separate database handle on the same file
        // name.
        LocalSourceModule().provideAppDatabase(RuntimeEnvironment.getApplication(), "mmb_test.db").bookingDao()
            .insert(Booking(reference = "OFF123", passengers = arrayListOf(Passenger("ADT", passengerNumber = 0))))
        val model = viewModel()
        // The details' fresh fetch (its backend address answers nobody) fails to the stored copy.
        model.getBookingDetails("OFF123", "Lind", true)
        // Any non-null result ends the wait, so the check below is on its data, which must carry
        // the stored reference.
        val shown = BookedTrip.await { model.bookingDetailResult.value }
        assertEquals("OFF123", shown.data?.reference)
    }
}
