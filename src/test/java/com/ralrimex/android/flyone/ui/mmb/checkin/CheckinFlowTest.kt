/*
 * Runs check-in end to end under Robolectric: the started main screen, booking details, the
 * passenger choice, the check-in steps and the confirmation. It uses the BookedTrip helpers.
 * online() is called first, await yields its block's first non-null result, next picks up the
 * activity started from another one, and shown and all find views and fragments. The first test
 * has the main view model retrieve and store a booked trip, walks every screen and checks what
 * lands in the boarding pass repository. The second checks one passenger in on the outbound leg
 * through the service directly, then opens the passenger choice and recreates its activity.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.Manifest
import android.app.Activity
import android.content.Intent
import com.pritarel.tma.base.models.mmb.CheckinRequest
import kotlinx.coroutines.runBlocking
import android.widget.ImageView
import android.widget.TextView
import com.ralrimex.android.flyone.ui.mmb.boardingpass.BoardingPassDialog
import com.ralrimex.passportScan.mrz.MrzScannerActivity
import ocr.OcrResult
import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.BookedTrip
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.all
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.next
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.model
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.online
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.shown
import com.ralrimex.android.flyone.ui.trips.BookingDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ralrimex.android.flyone.ui.booking.addons.AddonsFragment
import com.ralrimex.android.flyone.ui.mmb.checkin.confirmation.CheckinConfirmationFragment
import com.ralrimex.android.flyone.ui.mmb.checkin.disclaimer.CheckinSummaryFragment
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Check-in from a card of my trips: passengers, travel documents scanned and typed, then the boarding pass kept offline. */
@RunWith(RobolectricTestRunner::class)
class CheckinFlowTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun aPassengerCheckedInFromMyTripsGetsABoardingPassKeptOffline() {
        online()
        // setup() takes the activity through create, start and resume, so its bottom bar and view
        // model exist before they are used.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mainModel = main.model<MainViewModel>()
        // The trip's reference and lastName feed the retrieve call and every later lookup by
        // reference.
        val trip = BookedTrip(mainModel.bookingRepository, 1, "Anna" to "Lind", "Bo" to "Lind")
        mainModel.retrieveBooking(trip.reference, trip.lastName, true)
        // Stored before my trips asks for its cards, so no answer for an empty list can come last.
        await { mainModel.bookingRepository.allBookings.firstOrNull { it.reference == trip.reference } }
        // Setting selectedItemId goes through the bar's selection listener, as a tap on the tab
        // would.
        main.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_my_trips
        // The check-in button exists only once the trip card is bound, hence the await before the
        // click.
        await { main.shown(R.id.button_check_in) }.performClick()

        // The click must have started BookingDetailsActivity from main, and next returns that
        // activity.
        val details = next<BookingDetailsActivity>(main)
        // The dialog is searched for among all of the activity's fragments and taken only once
        // resumed, when its view exists for requireView.
        val select = await { details.all().filterIsInstance<CheckinSelectPaxFragmentDialog>().firstOrNull { it.isResumed } }
        val list = select.requireView().findViewById<RecyclerView>(R.id.list_pax)!!
        // Waits until both passengers are listed, because ticking earlier could reach holders that
        // are not yet bound.
        await { list.adapter?.itemCount?.takeIf { it == 2 } }
        // Each row is scrolled to before its holder is fetched, since a holder exists only for a
        // position that has been laid out.
        for (row in 0..1) {
            list.scrollToPosition(row)
            await { list.findViewHolderForAdapterPosition(row) }.itemView.findViewById<CheckBox>(R.id.checkin_pax_checkbox)!!.isChecked = true
        }
        select.requireView().findViewById<View>(R.id.select_pax_next)!!.performClick()

        val checkin = next<CheckinActivity>(details)
        // The passport scan: the camera's frame as the OCR reads it, parsed by the app's MRZ reader.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // With the camera permission granted beforehand, the tap is expected to open
        // MrzScannerActivity, which next then picks up.
        await { checkin.shown(R.id.scan_passport_button) }.performClick()
        val scanner = next<MrzScannerActivity>(checkin)
        // The OCR text is fed straight into showResult, as if the camera had read it.
        scanner.showResult(OcrResult("P<SWELIND<<ANNA<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\nAB12345671SWE9001011F3401011<<<<<<<<<<<<<<<4", null, 0))
        // Robolectric does not deliver activity results on its own, so the scanner's result code
        // and intent are handed back to the check-in activity here.
        shadowOf(checkin).receiveResult(scanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // One panel per chosen passenger, and both must exist before the first one's fields are
        // read.
        val panels = await { (checkin.shown(R.id.panel_passengers_container) as? ViewGroup)?.takeIf { it.childCount == 2 } }
        // The first passenger's passport number is filled in from the scanned text.
        assertEquals("AB1234567", panels.getChildAt(0).findViewById<TextView>(R.id.input_passport_number)!!.text.toString())
        // Bo's documents, typed and picked: missing ones keep the step.
        val bo = panels.getChildAt(1)
        // The error text is compared with the string resource, so the check follows whatever
        // language the app runs in.
        checkin.shown(R.id.button_control_next)!!.performClick()
        assertEquals(checkin.getString(R.string.error_passport_number_missing), bo.findViewById<EditText>(R.id.input_passport_number)!!.error?.toString())
        bo.findViewById<EditText>(R.id.input_passport_number)!!.setText("XY7654321")
        // Both country fields open the same picker, and the search narrows its list to one
        // country. The loop waits for each picker to be gone before the next field, so the second
        // search cannot land in the first dialog.
        for (field in listOf(R.id.input_passport_nationality, R.id.input_passport_issuing_country)) {
            bo.findViewById<View>(field)!!.performClick()
            val picker = await { checkin.all().filterIsInstance<CountryPickerDialog>().firstOrNull { it.isResumed } }
            picker.requireView().findViewById<SearchView>(R.id.search_view)!!.setQuery("Norway", false)
            val countries = picker.requireView().findViewById<RecyclerView>(R.id.list_countries)!!
            // The holder is taken only once the filtered adapter holds exactly one item, so the
            // click cannot hit a row from the unfiltered list.
            await { countries.findViewHolderForAdapterPosition(0)?.takeIf { countries.adapter!!.itemCount == 1 } }.itemView.performClick()
            // takeIf { it } turns the boolean into a non-null value only when it is true, which is
            // the form that await waits on.
            await { checkin.all().none { it is CountryPickerDialog && it.isAdded }.takeIf { it } }
        }
        // Each date is set on the DatePicker and confirmed with the title bar's right button, and
        // each dialog must close before the next field opens its own.
        for ((field, year) in listOf(R.id.input_passport_dob to 1992, R.id.input_passport_expiry_date to 2031)) {
            bo.findViewById<View>(field)!!.performClick()
            val picker = await { checkin.all().filterIsInstance<TmaDatePickerDialog>().firstOrNull { it.isResumed } }
            picker.requireView().findViewById<DatePicker>(R.id.datePicker)!!.updateDate(year, 4, 6)
            picker.requireView().findViewById<View>(R.id.titlebar_bs_btn_right)!!.performClick()
            await { checkin.all().none { it is TmaDatePickerDialog && it.isAdded }.takeIf { it } }
        }
        // With every field now filled in, the same next button moves on to the add-ons.
        checkin.shown(R.id.button_control_next)!!.performClick()
        // Add-ons: none taken; then the prohibited items, accepted.
        await { checkin.all().firstOrNull { it is AddonsFragment && it.isResumed } }
        // Next is pressed on the resumed add-ons fragment with nothing selected.
        checkin.shown(R.id.button_control_next)!!.performClick()
        val summary = await { checkin.all().firstOrNull { it is CheckinSummaryFragment && it.isResumed } }
        // The conditions box is clicked only once it is actually shown, and the following next
        // completes the check-in.
        await { summary.requireView().findViewById<View>(R.id.conditions_checkbox)?.takeIf { it.isShown } }.performClick()
        checkin.shown(R.id.button_control_next)!!.performClick()

        val confirmation = await { checkin.all().firstOrNull { it is CheckinConfirmationFragment && it.isResumed } }
        val passes = details.model<BookingDetailViewModel>().boardingPassRepository
        // Both passes must be stored before they are read. Sorting by passengerNumber, with null
        // as -1, makes the order independent of how the repository returns them.
        val stored = await { passes.findByReference(trip.reference).takeIf { it.size == 2 } }.sortedBy { it.passenger.passengerNumber ?: -1 }
        assertEquals(listOf(0, 1), stored.map { it.passenger.passengerNumber })
        // The first pass's barcode data starts with a prefix built from the first passenger's
        // surname and given name.
        assertTrue(stored[0].barcodeData.startsWith("M1LIND/ANNA"))

        // The boarding pass, with its Aztec code, from the confirmation's passenger list, once the
        // confirmation holds the booking that it opens the pass with.
        await { checkin.model<BookingDetailViewModel>().bookingDetailResult.value?.data }
        val passengers = confirmation.requireView().findViewById<RecyclerView>(R.id.boarding_pass_list)!!
        // Tapping the first passenger row opens BoardingPassDialog, which is waited on until its
        // boardingPasses field is set.
        await { passengers.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val dialog = await { checkin.all().filterIsInstance<BoardingPassDialog>().firstOrNull { it.boardingPasses != null } }
        val barcode = await { dialog.requireView().findViewById<ImageView>(R.id.bp_barcode)?.drawable }
        // A drawable with a positive intrinsic width shows that the barcode was rendered.
        assertTrue(barcode.intrinsicWidth > 0)
    }

    @Test
    fun thePassengerChoiceRecreatedKeepsTheJourneyItWasOpenedFor() {
        online()
        // Booked with a return leg, so the booking holds more than one journey.
        val trip = BookedTrip.book(1, back = 1)
        val headers = trip.repo.remoteConfig.defaultHeaderMap()
        // The outbound leg is the first journey in the backend's own copy of the booking.
        val outbound = trip.repo.tmaService.getBooking(trip.reference, trip.lastName, headers).blockingGet().body()!!.journeys[0].reference
        // Checking passenger 0 in on the outbound leg directly through the service leaves only the
        // return with someone still to check in.
        runBlocking { trip.repo.tmaService.checkin(CheckinRequest(arrayListOf(outbound), trip.reference, trip.lastName, arrayListOf(0), arrayListOf()), headers) }
        // Check-in from my trips opens on the first journey with someone left to check in: the return.
        val intent = Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity::class.java).putExtra("key_reference", trip.reference)
            .putExtra("key_last_name", trip.lastName).putExtra("key_action", BookingDetailsActivity.OPEN_CHECKIN)
        // Built from an intent carrying the reference, the last name and the OPEN_CHECKIN action,
        // so the activity opens straight into check-in.
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, intent).setup()
        // Non-null only when the resumed choice lists exactly one passenger, so await keeps
        // waiting while the list shows zero or two.
        fun offered() = await { details.get().all().filterIsInstance<CheckinSelectPaxFragmentDialog>().firstOrNull { it.isResumed } }
            .requireView().findViewById<RecyclerView>(R.id.list_pax)!!.adapter?.itemCount?.takeIf { it == 1 }
        await { offered() }
        // as when the device is turned: Anna, still to check in on the return, is offered again
        details.recreate()
        await { offered() }
    }
}
