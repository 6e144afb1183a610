/*
 * Checks how PickerViewModel edits the cart in a BookingRepository it shares with the test. Each
 * test calls viewModel(), which also stores that repository in booking. The test then seeds the
 * repository's ssrAvailability, cartRequest or profiles, drives the picker, and reads the results
 * back from booking.cartRequest. The last test needs no view model: it clicks PickerTabs on a
 * themed context and records each tab's callback.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.location.RxSchedulers
import app.repository.BookingRepository
import app.repository.CurrencyRepository
import app.repository.LocaleHelper
import app.repository.LocalizationManager
import app.repository.SsrStoreRepository
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRAvailability
import com.pritarel.tma.base.models.ssr.SSRPrice
import com.pritarel.tma.base.models.ssr.SSRReference
import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.di.modules.LocalSourceModule
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerTabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.math.BigDecimal

/** The add-on pickers' selections in the cart: adding, removing and the baggage room per passenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonSelectionTest {

    /**
     * Assigned only inside viewModel(), so every test must call viewModel() before it touches
     * booking, or the lateinit read throws.
     */
    private lateinit var booking: BookingRepository

    /**
     * Builds real repositories that share one PreferencesHelper, RemoteConfig, Retrofit service
     * and Room database, so the picker and the test see the same cart object.
     */
    private fun viewModel(): PickerViewModel {
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = PreferencesHelper(app, "addons_test")
        val config = RemoteConfig(
            prefs, "http://127.0.0.1:9/", false, "flyone-android", "anonymous", "anonymous",
            "client_credentials", "password", "test", "1.0", 0L, usePlayIntegrity = false, allowFallback = true
        )
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(TMAService::class.java)
        val db = LocalSourceModule().provideAppDatabase(app, "addons_test.db")
        // The same LocalizationManager instance goes to both the SSR store and the currency
        // repository below.
        val texts = LocalizationManager(service, db.localizationDAO(), null, LocaleHelper(app), RxSchedulers, config)
        booking = BookingRepository(service, db.bookingDao(), db.bookingCardDao(), db.boardingPassDao(), db.profileDao(), prefs, config)
        return PickerViewModel(
            booking,
            SsrStoreRepository(service, db.ssrDAO(), texts, RxSchedulers, config),
            CurrencyRepository(service, db.currencyDAO(), texts, RxSchedulers, config)
        )
    }

    /**
     * Every reference costs EUR 10 and has false as its fourth argument; for example, ref(0,
     * segment = "S1") is passenger 0 on segment S1, with no journey, quantity 1.
     */
    private fun ref(pax: Int, journey: String? = null, segment: String? = null, quantity: Int = 1) =
        SSRReference(pax, journey, segment, false, price = SSRPrice("EUR", BigDecimal.TEN), quantity = quantity)

    @Test
    fun aMealIsAddedToTheCartAndTakenOutAgain() {
        val picker = viewModel()
        // The meal is offered on S1 to passengers 0 and 1, so the picker has a priced reference to
        // copy into the cart.
        booking.ssrAvailability = SSRAvailability(mutableListOf(
            SSR("VGML", "MEAL", references = mutableListOf(ref(0, segment = "S1"), ref(1, segment = "S1")))
        ))

        // A fare of 1 adds the add-on and a fare of 0 (below) takes it out; the asserts show that
        // adding copies the EUR 10 price and marks the cart UPDATED_LOCALLY.
        picker.selectAddon("MEAL", 0, segRef = "S1", fare = 1)

        assertTrue(picker.isSelected("MEAL", 0, segRef = "S1"))
        // Selection is kept per passenger: picking for passenger 0 leaves passenger 1 unselected
        // on the same segment.
        assertFalse(picker.isSelected("MEAL", 1, segRef = "S1"))
        assertEquals(1, picker.getSelectedAddons("MEAL", segRef = "S1"))
        assertEquals(BigDecimal.TEN, booking.cartRequest.ssrs.single().references.single().price.total)
        assertEquals("UPDATED_LOCALLY", booking.cartRequest.status)

        picker.selectAddon("MEAL", 0, segRef = "S1", fare = 0)

        assertFalse(picker.isSelected("MEAL", 0, segRef = "S1"))
        // Removing the only reference drops the whole SSR entry, so ssrs ends up empty rather than
        // holding a meal with no references.
        assertTrue(booking.cartRequest.ssrs.isEmpty())
    }

    @Test
    fun eachSelectedTravellerNamesOnePassengerOfItsType() {
        val picker = viewModel()
        // Profiles are listed child first, then adult, while the passengers are two adults and
        // then one child; matching is therefore by type, not by position.
        booking.cartRequest.passengers = mutableListOf(
            Passenger("ADT", passengerNumber = 0), Passenger("ADT", passengerNumber = 1), Passenger("CHD", passengerNumber = 2)
        )
        booking.profiles = arrayListOf(Profile(name = Name("Ion", "Rusu"), paxType = "CHD"), Profile(name = Name("Ana", "Rusu"), paxType = "ADT"))

        // The first result is thrown away, so a second call must give the same names and must not
        // hand a profile to a second passenger. Passenger 0 gets the adult profile, passenger 1
        // gets an empty first name because no second adult profile exists, and passenger 2 gets
        // the child profile.
        picker.getPassengers()
        // each picker asks again
        assertEquals(listOf("Ana", "", "Ion"), picker.getPassengers().map { it.name?.first })
    }

    @Test
    fun aBagInOnePassengersFareDoesNotTakeTheBagAnotherPassengerChose() {
        val picker = viewModel()
        // Two bag sizes are offered to both passengers on J1, and passenger 0 already holds STB0
        // in the cart.
        booking.ssrAvailability = SSRAvailability(mutableListOf(
            SSR("STB1", "BAG", references = mutableListOf(ref(0, journey = "J1"), ref(1, journey = "J1"))),
            SSR("STB3", "BAG", references = mutableListOf(ref(0, journey = "J1"), ref(1, journey = "J1")))
        ))
        // passenger 0's fare comes with a bag
        booking.cartRequest.ssrs = mutableListOf(
            SSR("STB0", "BAG", references = mutableListOf(ref(0, journey = "J1")))
        )

        // The baggage entries are generated before the selection is added, and the test keeps that
        // order.
        picker.generateFakeBaggageSSRs()
        picker.addBaggageSelection("STB", 1, "J1")

        // Only passenger 1 ends up under STB1, so passenger 0's STB0 is neither moved nor copied
        // into the new code.
        assertEquals(listOf(1), booking.cartRequest.ssrs.filter { it.code == "STB1" }.flatMap { it.references }.map { it.passengerNumber })
    }

    @Test
    fun bagsAlreadyInTheCartCountAgainstThePassengersLimit() {
        val picker = viewModel()
        booking.ssrAvailability = SSRAvailability(mutableListOf(
            SSR("STB3", "BAG", references = mutableListOf(ref(0, journey = "J1"), ref(1, journey = "J1")))
        ))
        // The bag already held counts by its quantity: one reference with quantity 2.
        booking.cartRequest.ssrs = mutableListOf(
            SSR("STB1", "BAG", references = mutableListOf(ref(0, journey = "J1", quantity = 2)))
        )

        picker.generateFakeBaggageSSRs()

        // getPaxTotal returns 2 for passenger 0 and 0 for passenger 1. With 2 held, the last
        // assert needs picker.max to be 3, leaving 3 − 2 = 1 more bag.
        assertEquals(2, picker.getPaxTotal(0, "J1"))
        assertEquals(0, picker.getPaxTotal(1, "J1"))
        // the stepper's room: what the limit leaves beside the bags held
        assertEquals(1, picker.max - picker.getPaxTotal(0, "J1"))
    }

    @Test
    fun aTappedBaggageTabTellsItsPickerOnce() {
        // Gives PickerTabs the app theme instead of the bare application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val tabs = PickerTabs(context, null, false)
        val shown = mutableListOf<String>()
        // as the baggage picker sets its tabs up
        tabs.setTab1("STB", "20kg", "€ 25") { shown.add(it) }
        // Each setTab call registers a callback that receives that tab's code.
        tabs.setTab2("MDB", "25kg", "€ 30") { shown.add(it) }
        tabs.setTab3("HVB", "30kg", "€ 35") { shown.add(it) }

        // Tab 2 is clicked before tab 1, so the expected list is in click order. Tab 3 is never
        // clicked, and no callback fires during set-up, so it does not appear; selectedValue
        // follows the last click.
        tabs.findViewById<View>(R.id.tab2)!!.performClick()
        tabs.findViewById<View>(R.id.tab1)!!.performClick()

        assertEquals(listOf("MDB", "STB"), shown)
        assertEquals("STB", tabs.selectedValue())
    }
}
