/*
 * Checks, on a booking details screen run under Robolectric, the boarding-pass dialog and the
 * disclaimer fragment. The first test stores two boarding passes in the view model's repository
 * dao, opens the dialog for that booking, waits until it holds both and loading has ended, then
 * builds the pager's pages itself to compare them. The second test shows the disclaimer with 45
 * minutes, recreates the activity and reads the restored fragment's text.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import com.ralrimex.android.flyone.widget.IndicatedPager
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.boardingpass.SegmentationInfo
import com.pritarel.tma.base.models.flight.FlightInfo
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.Segment
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.model
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.online
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel
import com.ralrimex.android.flyone.ui.trips.BookingDetailsActivity
import com.ralrimex.android.flyone.utils.QRCodeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Boarding passes kept on the device, and which of them show their Aztec code. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassDialogTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun theStoredCopyStaysWhenTheFetchFailsAndOnlyAnAllowedPassShowsItsCode() {
        online()
        val activity = Robolectric.buildActivity(BookingDetailsActivity::class.java).setup().get()
        val dao = activity.model<BookingDetailViewModel>().boardingPassRepository.dao
        val data = "M1LIND/ANNA           EOFF123 KIVIST5F  0501352Y0012A00011"
        // Kept from an earlier fetch; the backend knows no such booking, so the new fetch fails.
        val flight = FlightInfo().apply { departureTime = "2026-12-18T07:30:00"; boardingTime = "2026-12-18T07:00:00"; arrivalTime = "2026-12-18T10:15:00" }
        // Two passes with the same data except barcode and barcodeAllowed: the first may show its
        // code, the second may not. Both carry the reference OFF123 and journey J1 that the
        // Booking below also carries.
        for ((barcode, allowed) in listOf(data to true, "M1LIND/BO" to false)) dao.insert(BoardingPass("OFF123", barcode, flightInfo = flight,
            segmentationInfo = arrayListOf(SegmentationInfo(seat = "12A")), barcodeAllowed = allowed, journeyReference = "J1"))
        val booking = Booking(reference = "OFF123", passengers = arrayListOf(Passenger("ADT", passengerNumber = 0)),
            journeys = arrayListOf(Journey(reference = "J1", segments = arrayListOf(Segment(reference = "S1")))))

        val dialog = BoardingPassDialog.newInstance("OFF123", "Lind", 0, booking)
        dialog.show(activity.supportFragmentManager, "boardingpass")
        // Two passes held means the stored copies are still there after the failed fetch.
        await { dialog.boardingPasses?.takeIf { it.size == 2 } }
        // Waits for the loading flag to turn false, so the pager is read only after the fetch has
        // finished.
        await { activity.mainViewModel.showLoadingDialog.value?.takeIf { !it } }
        // The pager's pages, as it builds them.
        val pager = dialog.requireView().findViewById<IndicatedPager>(R.id.boarding_pass_pager)!!
        val adapter = pager.getAdapter()!!
        assertEquals(2, adapter.count)
        // Builds page i through the adapter, with the pager's first child as its container, so
        // each page's views can be read directly.
        fun page(i: Int) = adapter.instantiateItem(pager.getChildAt(0) as ViewGroup, i) as View
        val shown = page(0).findViewById<ImageView>(R.id.bp_barcode)!!.drawable as BitmapDrawable
        // sameAs compares pixels, so the image shown must match a fresh Aztec encoding of the
        // allowed pass's data.
        assertTrue(shown.bitmap.sameAs(QRCodeUtil.encodeAsBitmap(data, BarcodeFormat.AZTEC)))
        val withheld = page(1)
        // The withheld pass shows the unavailable container and hides the one that would hold its
        // code.
        assertEquals(View.VISIBLE, withheld.findViewById<View>(R.id.bp_unavailable_container)!!.visibility)
        assertEquals(View.GONE, withheld.findViewById<View>(R.id.bp_available_container)!!.visibility)
    }

    @Test
    fun theDisclaimerRecreatedKeepsItsGateClosingTime() {
        // Kept as the controller so that recreate() can rebuild the activity, with get() returning
        // the new instance.
        val screen = Robolectric.buildActivity(BookingDetailsActivity::class.java).setup()
        DisclaimerFragment.newInstance(45).show(screen.get().supportFragmentManager, DisclaimerFragment.TAG)
        await { screen.get().supportFragmentManager.fragments.filterIsInstance<DisclaimerFragment>().firstOrNull { it.isResumed } }
        // as when the device is turned: the disclaimer comes back with the same 45 minutes
        screen.recreate()
        val shown = await { screen.get().supportFragmentManager.fragments.filterIsInstance<DisclaimerFragment>().firstOrNull { it.isResumed } }
        // The expected text fills disclaimer_text with "45", so the minutes given to newInstance
        // must come back after recreation.
        assertEquals(screen.get().getString(R.string.disclaimer_text, "45"),
            shown.requireView().findViewById<TextView>(R.id.important_disclaimer)!!.text.toString())
    }
}
