package com.ralrimex.android.flyone.ui.trips

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.model
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.online
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pritarel.tma.base.models.mmb.CheckinRequest
import com.ralrimex.android.flyone.ui.mmb.boardingpass.BoardingPassDialog
import com.ralrimex.android.flyone.ui.mmb.boardingpass.ItineraryDialog
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.all
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.next
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.shown
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.whileBackendDown
import kotlinx.coroutines.runBlocking
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Segment
import java.util.TimeZone

/** My trips: a booking retrieved by its reference and last name joins the list of trips; its card's buttons (a held booking's payment) and the tabs; the cards and a pass kept on the device, with no network. */
@RunWith(RobolectricTestRunner::class)
class MyTripsTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun aRetrievedBookingJoinsMyTripsAndAWrongNameIsTold() {
        // Gives the shadow connectivity an active network with internet; every UI test here does
        // this before building the activity.
        online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.model<MainViewModel>()
        val trip = BookedTrip(main.bookingRepository)
        // Setting the selected item goes through the bar's own selection handling, as a tap does,
        // and opens my trips.
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_my_trips
        val trips = await { activity.supportFragmentManager.fragments.filterIsInstance<MyTripsFragment>().firstOrNull { it.isResumed } }

        // Opens a fresh retrieve dialog from the toolbar's add button on each call, fills in the
        // last name and reference, and submits. It returns the dialog so the caller can check it
        // afterwards.
        fun retrieve(reference: String, name: String): RetrieveBookingFragmentDialog {
            trips.requireView().findViewById<android.view.View>(R.id.toolbar_add_trip)!!.performClick()
            val dialog = await { activity.supportFragmentManager.fragments.filterIsInstance<RetrieveBookingFragmentDialog>().firstOrNull { it.isResumed } }
            dialog.requireView().findViewById<EditText>(R.id.retrieve_field_name)!!.setText(name)
            dialog.requireView().findViewById<EditText>(R.id.retrieve_field_reference)!!.setText(reference)
            dialog.requireView().findViewById<android.view.View>(R.id.button_retrieve_booking)!!.performClick()
            return dialog
        }

        // Both are given in lower case; the waits below time out unless the booking is still
        // found.
        retrieve(trip.reference.lowercase(), "lind")
        // The booking must first reach the repository's list and then the upcoming list that the
        // pager shows.
        await { main.bookingRepository.allBookings.firstOrNull { it.reference == trip.reference } }
        await { trips.myTripsPagerAdapter.upcomingBookings.firstOrNull { it.reference == trip.reference } }

        val dialog = retrieve(trip.reference, "Berg")
        // A wrong last name is reported through an alert dialog whose title view carries
        // appcompat's alertTitle id.
        val alert = await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }
        assertEquals(activity.getString(R.string.booking_not_found_error_title), alert.text.toString())
        // The retrieve dialog stays open after the error.
        assertEquals(true, dialog.isAdded)
    }

    @Test
    fun anUpcomingTabThatHeldATripTellsThereAreNoneOnceItsListEmpties() {
        online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.model<MainViewModel>()
        val trip = BookedTrip(main.bookingRepository)
        // Retrieved straight through the view model instead of the dialog.
        main.retrieveBooking(trip.reference, trip.lastName, true)
        await { main.bookingRepository.allBookings.firstOrNull { it.reference == trip.reference } }
        main.retrieveUserBookingCards()
        // My trips opens on the cards already held, so the upcoming tab is first built with the trip.
        await { main.bookingCards.value?.data?.firstOrNull { it.reference == trip.reference } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_my_trips
        val trips = await { activity.supportFragmentManager.fragments.filterIsInstance<MyTripsFragment>().firstOrNull { it.isResumed } }
        // A card button on screen means the upcoming tab was built holding the trip.
        await { activity.shown(R.id.button_check_in) }
        // the cards come back with no trip left (as once the last one is cancelled)
        trips.myTripsPagerAdapter.updateBookings(emptyList(), emptyList())
        // The page's no-bookings text shows only once the list it held has emptied.
        val none = await { activity.shown(R.id.my_booking_tabpage_no_bookings) as? TextView }
        assertEquals(activity.getString(R.string.my_trips_no_upcoming_bookings), none.text.toString())
    }

    @Test
    fun aHeldBookingsCardOffersItsPayment() {
        online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.model<MainViewModel>()
        // Not paid, so the booking is only reserved and its reference comes from the reservation.
        val trip = BookedTrip(main.bookingRepository, paid = false)
        main.retrieveBooking(trip.reference, trip.lastName, true)
        await { main.bookingRepository.allBookings.firstOrNull { it.reference == trip.reference } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_my_trips
        // The same button id carries the card's main action; the wait holds until it reads the
        // pending-payment text.
        await { (activity.shown(R.id.button_check_in) as? TextView)?.takeIf { it.text == activity.getString(R.string.pending_paymnet_button) } }.performClick()
        // The details are started with the pending-payment action in their key_action extra.
        assertEquals(BookingDetailsActivity.OPEN_PENDING_PAYMENT, next<BookingDetailsActivity>(activity).intent.getStringExtra("key_action"))
    }

    @Test
    fun aCheckedInTripsCardOpensItsBoardingPassDetailsAndItineraryAndTheFlownTabHasNone() {
        online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.model<MainViewModel>()
        val repo = main.bookingRepository
        val trip = BookedTrip(repo)
        val headers = repo.remoteConfig.defaultHeaderMap()
        // Reads the first journey's reference from the backend, so passenger 0 can be checked in
        // directly through the service before the app retrieves the booking.
        val journey = repo.tmaService.getBooking(trip.reference, trip.lastName, headers).blockingGet().body()!!.journeys[0].reference
        runBlocking { repo.tmaService.checkin(CheckinRequest(arrayListOf(journey), trip.reference, trip.lastName, arrayListOf(0), arrayListOf()), headers) }
        // Retrieved only after the check-in, so the stored booking already shows it checked in.
        main.retrieveBooking(trip.reference, trip.lastName, true)
        await { repo.allBookings.firstOrNull { it.reference == trip.reference } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_my_trips

        // Checked in: the card's button is the boarding pass, which the details open at once.
        val button = await { (activity.shown(R.id.button_check_in) as? TextView)?.takeIf { it.text == activity.getString(R.string.boarding_pass) } }
        button.performClick()
        val passes = next<BookingDetailsActivity>(activity)
        // The pass dialog may sit among the activity's fragments or in their child managers; it
        // counts only once it holds passes.
        await { passes.all().filterIsInstance<BoardingPassDialog>().firstOrNull { it.boardingPasses?.isNotEmpty() == true } }

        // View opens the details with no action; the info button shows the itinerary of the booking.
        activity.shown(R.id.button_view)!!.performClick()
        val details = next<BookingDetailsActivity>(activity)
        assertEquals(null, details.intent.getStringExtra("key_action"))
        // The details show the booking's itinerary text once it has loaded.
        await { details.shown(R.id.my_trips_itinerary_text) }
        activity.shown(R.id.info)!!.performClick()
        await { activity.supportFragmentManager.fragments.filterIsInstance<ItineraryDialog>().firstOrNull { it.isResumed } }
        // Opening the itinerary leaves the shared repository's cart request carrying this
        // booking's reference.
        assertEquals(trip.reference, repo.cartRequest.reference)

        // The flown tab: a trip not yet flown is not there.
        (activity.shown(R.id.my_trips_tabs) as TabLayout).getTabAt(1)!!.view.performClick()
        // Waits for the pager to land on page 1 before the visible no-bookings text is read.
        await { (activity.shown(R.id.my_trips_pager) as ViewPager).takeIf { it.currentItem == 1 } }
        val none = activity.shown(R.id.my_booking_tabpage_no_bookings) as TextView
        assertEquals(activity.getString(R.string.my_trips_no_flown_bookings), none.text.toString())

        // With no network, my trips shows the cards kept on the device, and the pass kept reopens from its card.
        whileBackendDown {
            activity.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_home
            // The wait holds until the cards' result is unsuccessful, which leaving my trips for
            // home brings about while the backend is down.
            await { main.bookingCards.value?.takeIf { !it.isSuccessful() } }
            activity.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_my_trips
            await { (activity.shown(R.id.button_check_in) as? TextView)?.takeIf { it.text == activity.getString(R.string.boarding_pass) } }.performClick()
            val offline = next<BookingDetailsActivity>(activity)
            await<Any> { offline.all().filterIsInstance<BoardingPassDialog>().firstOrNull { it.boardingPasses?.isNotEmpty() == true } }
        }
    }

    @Test
    fun aCardsTimesCarryTheOffsetOfTheFlightsSeasonNotTodays() {
        val stockholm = TimeZone.getTimeZone("Europe/Stockholm")
        // Builds a one-segment booking that departs at 10:00 local on the given date. It returns
        // the std of each card from bookingCards, followed by those from generateBookingCards.
        fun std(date: String): List<String> {
            val booking = Booking(journeys = arrayListOf(Journey(departure = "${date}T10:00:00",
                segments = mutableListOf(Segment(departure = "${date}T10:00:00", arrival = "${date}T12:00:00")))))
            return (booking.bookingCards(stockholm, stockholm) + booking.generateBookingCards(listOf(stockholm), listOf(stockholm), listOf("")))
                .map { it.journey.segments.single().std }
        }
        // Stockholm is at +01:00 in January and +02:00 in July. So 10:00 on 2030-01-15 reads
        // 10:00:00+01:00 and on 2030-07-15 reads 10:00:00+02:00, from both builders, whatever
        // today's offset is.
        assertEquals(List(2) { "2030-01-15T10:00:00+01:00" }, std("2030-01-15"))
        assertEquals(List(2) { "2030-07-15T10:00:00+02:00" }, std("2030-07-15"))
    }

    @Test
    fun aConnectingJourneysCardHoldsBothFlights() {
        val stockholm = TimeZone.getTimeZone("Europe/Stockholm")
        val booking = Booking(journeys = arrayListOf(Journey(departure = "2030-01-15T07:00:00", segments = mutableListOf(
            Segment(origin = "ARN", destination = "SKP", departure = "2030-01-15T07:00:00", arrival = "2030-01-15T09:00:00"),
            Segment(origin = "SKP", destination = "FCO", departure = "2030-01-15T11:00:00", arrival = "2030-01-15T12:30:00")))))
        // Both legs stay in one card's journey, in flight order, and the first leg's std takes the
        // January offset of +01:00.
        val segments = booking.bookingCards(stockholm, stockholm).single().journey.segments
        assertEquals(listOf("ARN", "SKP"), segments.map { it.origin })
        assertEquals("2030-01-15T07:00:00+01:00", segments.first().std)
    }
}
