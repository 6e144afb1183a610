package com.ralrimex.android.flyone.ui.mmb

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.widget.CheckBox
import com.ralrimex.android.flyone.ui.mmb.boardingpass.ItineraryDialog
import com.pritarel.tma.base.models.mmb.CheckinRequest
import com.ralrimex.android.flyone.ui.booking.addons.AddonsFragment
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.mmb.extras.ExtrasActivity
import com.ralrimex.android.flyone.ui.mmb.pendingPayment.PendingPaymentActivity
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightFragment
import com.ralrimex.android.flyone.ui.mmb.changeFlight.ChangeFlightActivity
import com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight.CalendarFragmentDialogChangeFlight
import com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight.ChangeFlightSearchFragment
import java.time.LocalDate
import java.util.TimeZone
import com.pritarel.tma.base.models.utils.TMADateUtils
import android.view.MotionEvent
import android.view.View
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.SeatViewCanvas
import com.ralrimex.android.flyone.ui.booking.addons.picker.SeatPickerFragmentDialog
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import com.pritarel.tma.base.models.payment.CreditCard
import com.pritarel.tma.base.models.payment.PaymentRequest
import com.ralrimex.android.flyone.ui.mmb.changeName.ChangeNameActivity
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import app.repository.BookingRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingStatus
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.CancelFlightActivity
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.RefundCancelFlightFragment
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.RefundPreferenceDialog
import com.ralrimex.android.flyone.ui.trips.BookedTrip
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.all
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.book
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.details
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.next
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.model
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.online
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.shown
import com.ralrimex.android.flyone.ui.trips.BookingDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.ralrimex.android.flyone.ui.splash.SplActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.MainActivity

/** The manage-booking flows that the booking details open, each reaching the backend's booking. */
@RunWith(RobolectricTestRunner::class)
class ManageBookingTest {
    @get:Rule val leave = LeaveScreens()

    @Before
    fun network() = online()

    /** The booking as the backend now holds it. */
    private fun BookingDetailsActivity.held(trip: BookedTrip): Booking = mainViewModel.bookingRepository.let {
        it.tmaService.getBooking(trip.reference, trip.lastName, it.remoteConfig.defaultHeaderMap()).blockingGet().body()!!
    }

    @Test
    fun cancellingTheOnlyFlightCancelsTheBooking() {
        val trip = book()
        val details = details(trip)
        await { details.shown(R.id.my_trips_cancel_flight) }.performClick()
        val cancel = next<CancelFlightActivity>(details)
        val flights = await { cancel.shown(R.id.flight_list) as? RecyclerView }
        await { flights.findViewHolderForAdapterPosition(0) }.itemView.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        cancel.shown(R.id.button_control_next)!!.performClick()
        await { cancel.all().firstOrNull { it is RefundCancelFlightFragment && it.isResumed } }
        // A one-way booking shows its one flight, no inbound block; the refund quoted is the one made.
        assertEquals(null, cancel.shown(R.id.inbound_flight_itinerary))
        val quoted = (cancel.shown(R.id.refund_amount) as TextView).text.toString()
        // Paid by card, so the refund may go back to the card: its preference can be picked.
        assertTrue(cancel.shown(R.id.payment_drop_down)!!.isEnabled)
        cancel.shown(R.id.button_control_next)!!.performClick()
        val cancelled = await { details.held(trip).takeIf { it.status == BookingStatus.CANCELLED.value } }
        assertTrue(quoted.endsWith(cancelled.paymentHistory.last().total!!.negate().displayPrice()))
    }

    @Test
    fun aRefundPickerOpenWhenTheScreenIsRecreatedClosesAndAPickMadeAfterIsKept() {
        val details = details(book())
        await { details.shown(R.id.my_trips_cancel_flight) }.performClick()
        val screen = Robolectric.buildActivity(CancelFlightActivity::class.java, await { shadowOf(details).nextStartedActivity }).setup()
        val flights = await { screen.get().shown(R.id.flight_list) as? RecyclerView }
        await { flights.findViewHolderForAdapterPosition(0) }.itemView.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        screen.get().shown(R.id.button_control_next)!!.performClick()
        await { screen.get().all().firstOrNull { it is RefundCancelFlightFragment && it.isResumed } }
        screen.get().shown(R.id.payment_drop_down)!!.performClick()
        await { screen.get().all().firstOrNull { it is RefundPreferenceDialog && it.isResumed } }
        // as when the device is turned: the picker, with no one left to tell a pick, closes
        screen.recreate()
        val cancel = screen.get()
        await { cancel.all().firstOrNull { it is RefundCancelFlightFragment && it.isResumed } }
        await { cancel.all().none { it is RefundPreferenceDialog }.takeIf { it } }
        // opened again, the bank card picked is what the refund screen takes
        cancel.shown(R.id.payment_drop_down)!!.performClick()
        val picker = await { cancel.all().filterIsInstance<RefundPreferenceDialog>().firstOrNull { it.isResumed } }
        picker.requireView().findViewById<View>(R.id.bank_card)!!.performClick()
        assertEquals(cancel.getString(R.string.bank_card_dropdown), (cancel.shown(R.id.payment_drop_down) as TextView).text.toString())
    }

    @Test
    fun aRefundScreenWithoutACardRefundRecreatedStillOffersNone() {
        val details = details(book())
        await { details.shown(R.id.my_trips_cancel_flight) }.performClick()
        // as the details start it for a booking not paid by card
        val intent = await { shadowOf(details).nextStartedActivity }.putExtra("card_refund", false)
        val screen = Robolectric.buildActivity(CancelFlightActivity::class.java, intent).setup()
        val flights = await { screen.get().shown(R.id.flight_list) as? RecyclerView }
        await { flights.findViewHolderForAdapterPosition(0) }.itemView.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        screen.get().shown(R.id.button_control_next)!!.performClick()
        await { screen.get().all().firstOrNull { it is RefundCancelFlightFragment && it.isResumed } }
        assertFalse(screen.get().shown(R.id.payment_drop_down)!!.isEnabled)
        // as when the device is turned: the refund still cannot be sent to a card
        screen.recreate()
        await { screen.get().all().firstOrNull { it is RefundCancelFlightFragment && it.isResumed } }
        assertFalse(screen.get().shown(R.id.payment_drop_down)!!.isEnabled)
    }

    @Test
    fun aChangedNameCostsTheNameChangeFeeAndTheBookingHoldsItOncePaid() {
        val trip = book()
        val details = details(trip)
        await { details.shown(R.id.my_trips_change_guest_details) }.performClick()
        val change = next<ChangeNameActivity>(details)
        await { change.shown(R.id.change_name_checkbox) as? CheckBox }.isChecked = true
        assertEquals(change.getString(R.string.change_name_dialog_title), change.supportActionBar?.title)
        (change.shown(R.id.input_pax_fn) as EditText).setText("Annika")
        change.shown(R.id.button_control_next)!!.performClick()

        val fee = await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.new_itinerary_quantity) }
        assertTrue(fee.text.contains("25"))
        // Paying the fee by card, as the payment screen sends it, completes the change.
        val repo = details.mainViewModel.bookingRepository
        val due = repo.cartRequest.priceBreakdown.balanceDue
        payByCard(repo, due)
        assertEquals("Annika", details.held(trip).passengers[0].name?.first)
    }

    /** Pays [due] on the repository's cart by card, as the payment screen sends it. */
    private fun payByCard(repo: BookingRepository, due: BigDecimal) = runBlocking {
        repo.tmaService.addPaymentNoTDS(PaymentRequest(repo.cartRequest.id, due, "EUR",
            creditCard = CreditCard("123", "12", "2099", "Anna Lind", "4111111111111111", "VI")), headers = repo.remoteConfig.defaultHeaderMap())
    }

    private fun cells(v: View): List<TextView> = views(v).filterIsInstance<TextView>()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps this control as a person can: only while it is on. */
    private fun View.tap() {
        assertTrue("$this is off", isEnabled)
        performClick()
    }

    /**
     * Moves the outbound (or, with the return's [box], the return) of the booking that [details]
     * show to [target], as a person does there: change flight, the calendar's day, search (off
     * until a new day is chosen), the day's first flight that the select-flight
     * screen puts in the cart, then Next; gives the fee dialog that the backend's answer opens.
     */
    private fun changeFlight(details: BookingDetailsActivity, target: LocalDate, box: Int = R.id.box_departure_date): View {
        await { details.shown(R.id.my_trips_change_flight) }.tap()
        val change = next<ChangeFlightActivity>(details)
        await { change.all().filterIsInstance<ChangeFlightSearchFragment>().firstOrNull { it.isResumed } }
        val search = change.shown(R.id.button_search_flight)!!
        assertFalse(search.isEnabled)
        change.shown(box)!!.tap()
        val calendar = await { change.all().filterIsInstance<CalendarFragmentDialogChangeFlight>().firstOrNull { it.isResumed } }
        // The calendar's choice, once it shows the days that have flights: the day tapped in its
        // month, then confirmed.
        await { change.mmbViewModel.validDatesResult.value }
        val months = calendar.requireView().findViewById<ListView>(R.id.dialog_calendarview)!!
        months.setSelection(if (target.monthValue == LocalDate.now().monthValue) 0 else 1)
        await { (months.getChildAt(0) as? ViewGroup)?.let { cells(it).firstOrNull { c -> c.isEnabled && c.hasOnClickListeners() && c.text == target.dayOfMonth.toString() } } }.performClick()
        calendar.requireView().findViewById<View>(R.id.select_dates_button)!!.tap()
        search.tap()
        // The select-flight screen puts the day's first flight in the cart and prices it (the paid
        // booking's balance of nothing becomes the new flight's price); then Next sends the change.
        await { change.all().filterIsInstance<SelectFlightFragment>().firstOrNull { it.isResumed } }
        val repo = details.mainViewModel.bookingRepository
        await { repo.cartRequest.takeIf { it.journeys.firstOrNull()?.departure?.startsWith(target.toString()) == true && it.priceBreakdown.balanceDue.signum() > 0 } }
        change.shown(R.id.button_control_next)!!.tap()
        return await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.change_flight_fee_cost)?.takeIf { it.isShown } }.rootView
    }

    @Test
    fun aFlightChangedToAnotherDayIsHeldOnceItsFeeIsPaid() {
        // An Advantage fare, whose date a one-way booking may change (Light and Standard without FLEX keep it),
        // moved a day earlier, where Advantage costs no less, so the new flight keeps that fare.
        val trip = book(4, fare = FareProducts.ADVANTAGE)
        val details = details(trip)
        val day = LocalDate.now().plusDays(3)
        val fee = changeFlight(details, day).findViewById<TextView>(R.id.change_flight_fee_cost)!!
        assertTrue(fee.text.contains("30"))
        // Paying what is due by card, as the payment screen sends it, completes the change.
        val repo = details.mainViewModel.bookingRepository
        val due = await { repo.cartRequest.priceBreakdown.balanceDue.takeIf { it.signum() > 0 } }
        payByCard(repo, due)
        await { details.held(trip).journeys[0].departure.takeIf { it.startsWith(day.toString()) } }
    }

    @Test
    fun changingOnlyTheOutboundOfAReturnKeepsTheReturnFlight() {
        val trip = book(3, back = 10)
        val details = details(trip)
        val back = details.held(trip).journeys[1].departure
        val day = LocalDate.now().plusDays(5)
        val dialog = changeFlight(details, day)
        // The change as the backend prices it: the new outbound and the return as booked, so what
        // is due (the fee and the new fare less the old) is what the dialog asks for.
        val repo = details.mainViewModel.bookingRepository
        assertEquals(listOf(day.toString(), back.take(10)), repo.cartRequest.journeys.map { it.departure.take(10) })
        val due = repo.cartRequest.priceBreakdown.balanceDue
        assertTrue("$due", due.signum() > 0)
        assertTrue(dialog.findViewById<TextView>(R.id.amount_payable_price)!!.text.endsWith(due.displayPrice()))
        payByCard(repo, due)
        assertEquals(back, await { details.held(trip).journeys.takeIf { it[0].departure.startsWith(day.toString()) } }.getOrNull(1)?.departure)
        // The booking's details, opened again, hold both flights.
        val after = details(trip).model<BookingDetailViewModel>().bookingDetailResult.value!!.data!!
        assertEquals(listOf(day.toString(), back.take(10)), after.journeys.map { it.departure.take(10) })
    }

    @Test
    fun changingOnlyTheReturnKeepsTheOutboundFlight() {
        val trip = book(3, back = 10)
        val details = details(trip)
        val out = details.held(trip).journeys[0].departure
        val day = LocalDate.now().plusDays(12)
        // The return alone is searched one way on its route; the cart sends the new return only.
        changeFlight(details, day, R.id.box_arrival_date)
        val repo = details.mainViewModel.bookingRepository
        val due = await { repo.cartRequest.priceBreakdown.balanceDue.takeIf { it.signum() > 0 } }
        payByCard(repo, due)
        val held = await { details.held(trip).journeys.takeIf { it.getOrNull(1)?.departure?.startsWith(day.toString()) == true } }
        assertEquals(out, held[0].departure)
    }

    @Test
    fun aBookingOnHoldIsPaidFromItsPendingPayment() {
        val trip = book(paid = false)
        val details = details(trip, BookingDetailsActivity.OPEN_PENDING_PAYMENT)
        val pending = next<PendingPaymentActivity>(details)
        await { pending.all().firstOrNull { it is PaymentFragment && it.isResumed } }
        val repo = details.mainViewModel.bookingRepository
        assertEquals(BookingStatus.HOLD.value, details.held(trip).status)
        // The card payment, as the payment screen sends it for the balance due, confirms the booking.
        val due = await { repo.cartRequest.priceBreakdown.balanceDue.takeIf { it.signum() > 0 } }
        payByCard(repo, due)
        assertEquals(BookingStatus.CONFIRMED.value, details.held(trip).status)
    }

    @Test
    fun aPendingPaymentScreenRecreatedKeepsItsConfirmButton() {
        val details = details(book(paid = false), BookingDetailsActivity.OPEN_PENDING_PAYMENT)
        val pending = Robolectric.buildActivity(PendingPaymentActivity::class.java, await { shadowOf(details).nextStartedActivity }).setup()
        await { pending.get().shown(R.id.button_control_next) }
        // the booking's passengers are already named: a pending payment asks for no passenger details
        assertEquals(null, pending.get().shown(R.id.payment_passenger_header))
        // as when the device is turned: the payment screen comes back with its confirm button, still
        // a pending payment's screen
        pending.recreate()
        await { pending.get().all().firstOrNull { it is PaymentFragment && it.isResumed } }
        assertTrue(pending.get().shown(R.id.button_control_next) != null)
        assertEquals(null, pending.get().shown(R.id.payment_passenger_header))
    }

    @Test
    fun extrasOpenTheBookingsAddOns() {
        // The app starts as a device starts it, its splash syncing the add-on groups and seat set-up that the screen lists.
        val splash = Robolectric.buildActivity(SplActivity::class.java).setup().get()
        splash.model<MainViewModel>().run { await { ssrGroupRepository.groups.takeIf { it.isNotEmpty() && seatRepository.images.isNotEmpty() } } }
        next<MainActivity>(splash)
        val trip = book()
        val details = details(trip)
        await { details.shown(R.id.my_trips_add_extras) }.performClick()
        val extras = next<ExtrasActivity>(details)
        await { extras.all().firstOrNull { it is AddonsFragment && it.isResumed } }
        assertEquals(trip.reference, details.mainViewModel.bookingRepository.cartRequest.reference)
        // On the details screen's session, the screen asks for the add-ons on offer; a bag chosen
        // in the picker and a seat tapped on the seat map are sold, and once paid the backend holds them.
        assertTrue(await { extras.mmbViewModel.ssrAvailabilityResult.value }.isSuccessful())
        val addons = extras.model<AddonsViewModel>()
        extras.model<PickerViewModel>().run { generateFakeBaggageSSRs(); addBaggageSelection("STB", 0, addons.journeys.first().reference) }
        await { views(extras.window.decorView).firstOrNull { row -> row.hasOnClickListeners() && cells(row).any { it.id == R.id.addon_subgroup_title && it.text == "Seats" } } }.performClick()
        val picker = await { extras.all().filterIsInstance<SeatPickerFragmentDialog>().firstOrNull()?.view }
        val map = await { addons.seatAvailabilityResult.value?.data?.second as? SeatAvailability }.compartments.single()
        val canvas = await { views(picker).filterIsInstance<SeatViewCanvas>().firstOrNull()?.takeIf { it.height > 0 } }
        // a tap where the canvas draws the first open seat, as in booking
        val seat = map.seats.first { it.seatType == "NS" && it.seatAvailability == "OPEN" }
        val unit = canvas.width / map.width.toFloat()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (seat.x + 1) * unit, (seat.y - 1) * unit * 3 / 2 + 1, 0))
        picker.findViewById<View>(R.id.titlebar_seats_btn_right)!!.performClick()
        await { addons.booking.seats.firstOrNull() }
        addons.sellSSRs()
        await { extras.all().firstOrNull { it is PaymentFragment && it.isResumed } }
        val repo = details.mainViewModel.bookingRepository
        val due = await { repo.cartRequest.priceBreakdown.balanceDue.takeIf { it.signum() > 0 } }
        payByCard(repo, due)
        await { details.held(trip).ssrs.firstOrNull { it.code.startsWith("STB") } }
        assertEquals(seat.seatDesignator, details.held(trip).seats.singleOrNull()?.seatDetails?.singleOrNull()?.seatDesignator)
        // The booking's details, opened again, list the seat in the itinerary.
        val after = details(trip)
        await { after.shown(R.id.my_trips_itinerary_text) }.performClick()
        val itinerary = await { after.all().filterIsInstance<ItineraryDialog>().firstOrNull { it.isResumed } }
        await { cells(itinerary.requireView()).firstOrNull { it.isShown && it.text == "Seat ${seat.seatDesignator}" } }
    }

    @Test
    fun anExtrasPaymentScreenRecreatedStaysOnPaymentWithItsConfirmButton() {
        val splash = Robolectric.buildActivity(SplActivity::class.java).setup().get()
        splash.model<MainViewModel>().run { await { ssrGroupRepository.groups.takeIf { it.isNotEmpty() && seatRepository.images.isNotEmpty() } } }
        next<MainActivity>(splash)
        val details = details(book())
        await { details.shown(R.id.my_trips_add_extras) }.performClick()
        val screen = Robolectric.buildActivity(ExtrasActivity::class.java, await { shadowOf(details).nextStartedActivity }).setup()
        val extras = screen.get()
        await { extras.all().firstOrNull { it is AddonsFragment && it.isResumed } }
        await { extras.mmbViewModel.ssrAvailabilityResult.value }
        // a bag chosen and sold: the payment screen follows
        val addons = extras.model<AddonsViewModel>()
        extras.model<PickerViewModel>().run { generateFakeBaggageSSRs(); addBaggageSelection("STB", 0, addons.journeys.first().reference) }
        addons.sellSSRs()
        await { extras.all().firstOrNull { it is PaymentFragment && it.isResumed } }
        // as when the device is turned: payment stays, its button confirming the payment
        screen.recreate()
        val confirm = extras.getString(R.string.booking_step_title_confirm_payment)
        await { (screen.get().shown(R.id.button_control_next) as? TextView)?.takeIf { it.text.toString() == confirm } }
        var idle = 0
        await { (++idle > 40).takeIf { it } }
        assertTrue(screen.get().all().any { it is PaymentFragment && it.isResumed })
        assertEquals(confirm, (screen.get().shown(R.id.button_control_next) as TextView).text.toString())
    }

    @Test
    fun onceCheckedInNoFlightIsOfferedToCancelAndARenameIsRefused() {
        val trip = book()
        val before = details(trip)
        val repo = before.mainViewModel.bookingRepository
        val journey = before.held(trip).journeys[0].reference
        assertTrue(runBlocking { repo.tmaService.checkin(CheckinRequest(arrayListOf(journey), trip.reference, trip.lastName, arrayListOf(0), arrayListOf()),
            repo.remoteConfig.defaultHeaderMap()) }.isSuccessful)
        val details = details(trip)
        await { details.model<BookingDetailViewModel>().bookingDetailResult.value?.data?.segmentInfo?.firstOrNull()?.hasCheckedInPassengers?.takeIf { it } }

        await { details.shown(R.id.my_trips_cancel_flight) }.performClick()
        val cancel = next<CancelFlightActivity>(details)
        await { (cancel.shown(R.id.flight_list) as? RecyclerView)?.adapter?.takeIf { it.itemCount == 0 } }
        cancel.finish()

        await { details.shown(R.id.my_trips_change_guest_details) }.performClick()
        val change = next<ChangeNameActivity>(details)
        await { change.shown(R.id.change_name_checkbox) as? CheckBox }.isChecked = true
        (change.shown(R.id.input_pax_fn) as EditText).setText("Annika")
        change.shown(R.id.button_control_next)!!.performClick()
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Anna", details.held(trip).passengers[0].name?.first)
    }

    @Test
    fun theJourneyCardsDurationCountsEachEndsTimeZone() {
        // KIV (UTC+2) to IST (UTC+3): the stand-in's flight takes 105 minutes. The app starts as
        // a device starts it, its splash syncing the stations and their time zones.
        val splash = Robolectric.buildActivity(SplActivity::class.java).setup().get()
        await { splash.model<MainViewModel>().stationRepository.stations.takeIf { it.isNotEmpty() } }
        val details = details(book())
        val summary = await { details.shown(R.id.text_summery) as? TextView }
        assertTrue(summary.text.toString(), summary.text.endsWith("1h 45m") && !summary.text.contains("-"))
    }

    @Test
    fun aFlightsDurationCountsTheOffsetsOfItsOwnSeasonNotTodays() {
        // KIV keeps daylight saving and IST does not: 1h 45m in the air in winter and in summer
        // alike, whatever the season of today.
        val kiv = TimeZone.getTimeZone("Europe/Chisinau")
        val ist = TimeZone.getTimeZone("Europe/Istanbul")
        fun duration(date: String, arrival: String) =
            TMADateUtils.getDisplayedDuration(kiv, ist, "${date}T10:00:00", "${date}T$arrival", "d", "h", "m")
        assertEquals("1h 45m", duration("2030-01-15", "12:45:00"))
        assertEquals("1h 45m", duration("2030-07-15", "11:45:00"))
        // The time left until a KIV departure, 08:00 UTC in winter and 07:00 UTC in summer.
        for ((local, utc) in listOf("2030-01-15T10:00:00" to "2030-01-15T08:00:00", "2030-07-15T10:00:00" to "2030-07-15T07:00:00")) {
            val left = TMADateUtils.formatLongDateInUTC().parse(utc)!!.time - System.currentTimeMillis()
            assertEquals(local, left.toDouble(), TMADateUtils.calculateDurationFromNow(kiv, local).time.toDouble(), 60_000.0)
        }
    }

    @Test
    fun theItineraryOpensOnTheBookingsCart() {
        val trip = book()
        val details = details(trip)
        await { details.shown(R.id.my_trips_itinerary_text) }.performClick()
        val itinerary = await { details.all().filterIsInstance<ItineraryDialog>().firstOrNull { it.isResumed } }
        assertEquals(trip.reference, details.cartViewModel.getCart().reference)
        assertTrue(itinerary.requireView().isShown)
    }
}
