/*
 * Robolectric tests that drive the add-ons step through view models taken from a BookingInBackend,
 * then check the booking's SSRs, seats and price total. Each test builds a fresh BookingInBackend,
 * and its await is handed a lambda whose value is then used as non-null. The selling tests note
 * the total first and compare it with the total afterwards. The last test turns a screen that has
 * a meal picker open and counts the picker's callbacks.
 */
package com.ralrimex.android.flyone.ui.booking.addons

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.SeatViewCanvas
import com.ralrimex.android.flyone.ui.booking.addons.picker.MealsPicker
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel
import com.ralrimex.android.flyone.ui.booking.addons.picker.SeatPickerFragmentDialog
import com.ralrimex.android.flyone.ui.booking.payment.BookingInBackend
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.ralrimex.android.flyone.LeaveScreens
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** The add-ons step against the backend stand-in: what the pickers choose is sold and priced in the cart. */
@RunWith(RobolectricTestRunner::class)
class AddonsViewModelTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun bagsAndAMealChosenInThePickersAreSoldIntoTheCartTotal() {
        val b = BookingInBackend()
        val main = b.model<MainViewModel>()
        // Meal and bag availability is loaded on MainViewModel and awaited before the add-ons and
        // picker models read it.
        main.getSSRAvailability()
        b.await { main.ssrAvailabilityResult.value }
        val addons = b.model<AddonsViewModel>()
        val picker = b.model<PickerViewModel>()
        // single() fails the test unless the booking has exactly one journey.
        val journey = addons.journeys.single()
        val before = addons.booking.priceBreakdown.total

        picker.generateFakeBaggageSSRs()
        picker.addBaggageSelection("STB", 0, journey.reference)
        picker.addBaggageSelection("STB", 0, journey.reference)
        // ssrCodeOverride makes the meal sell as VGML, and single() requires the journey to have
        // exactly one segment.
        picker.selectAddon("meals", 0, segRef = journey.segments.single().reference, fare = 1, ssrCodeOverride = "VGML", includesJourney = true)
        var sold: Resource<*>? = null
        // The observer is attached before the sale starts and keeps the latest result, which await
        // then waits for.
        addons.sellSSRsResult.observeForever { sold = it }
        addons.sellSSRs()

        assertTrue(b.await { sold }.isSuccessful())
        // two 20 kg bags (25 each) and the meal (9)
        assertEquals(listOf("STB1", "STB2", "VGML"), addons.booking.ssrs.map { it.code }.sorted())
        // Worked example: 2 × 25 + 9 = 59 is added to the earlier total; compareTo ignores
        // BigDecimal scale, so 59 matches 59.00.
        assertEquals(0, before.add(BigDecimal(59)).compareTo(addons.booking.priceBreakdown.total))
    }

    @Test
    fun aSeatTappedOnTheSeatMapIsAssignedAndPriced() {
        val b = BookingInBackend()
        val addons = b.model<AddonsViewModel>()
        val before = addons.booking.priceBreakdown.total
        val dialog = SeatPickerFragmentDialog.show(addons, addons.passengers.toMutableList(), mutableListOf(), linkedMapOf(), null)
        dialog.show(b.activity.supportFragmentManager, SeatPickerFragmentDialog.tag)
        // The as? cast gives null until a SeatAvailability arrives as the second part of the
        // result, so await keeps waiting.
        val map = b.await { (addons.seatAvailabilityResult.value?.data?.second as? SeatAvailability) }
        // The seat is the first OPEN seat in seat group 3, and first throws if there is none.
        val seat = map.compartments.single().seats.first { it.seatAvailability == "OPEN" && it.seatGroup == 3 }

        // The canvas is searched for in the dialog's view tree until it is found.
        val canvas = b.await { find(dialog.requireView()) }
        canvas.selectIfAvailable(seat)
        var sold: Resource<*>? = null
        addons.sellSeatsResult.observeForever { sold = it }
        // The title bar's right button starts the seat sale observed above.
        dialog.requireView().findViewById<View>(R.id.titlebar_seats_btn_right)!!.performClick()

        assertTrue(b.await { sold }.isSuccessful())
        val assigned = addons.booking.seats.single().seatDetails.single()
        assertEquals(seat.seatDesignator, assigned.seatDesignator)
        // The expected total is the earlier total plus the assigned seat's own total price.
        assertEquals(0, before.add(assigned.price.totalPrice).compareTo(addons.booking.priceBreakdown.total))
    }

    @Test
    fun aMealPickerOpenWhenTheScreenIsTurnedClosesOnceItHasToldItsCaller() {
        val b = BookingInBackend()
        val main = b.model<MainViewModel>()
        main.getSSRAvailability()
        b.await { main.ssrAvailabilityResult.value }
        val meals = b.model<AddonsViewModel>().availableSSRs.getSSRsByGroup("meals")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        var told = 0
        MealsPicker.newInstance(meals, null, "Meals") { told++ }.showTmaDialog(screen.get().supportFragmentManager)
        // The dialog counts as shown once the fragment tagged tma.dialog has a view.
        b.await { screen.get().supportFragmentManager.findFragmentByTag("tma.dialog")?.view }

        // the device turned: the picker's meals and caller cannot come back with it
        screen.recreate()
        // Idling the main looper runs the work still queued by the recreate.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one callback is expected, and afterwards no dialog is left under the tag.
        assertEquals(1, told)
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("tma.dialog"))
    }

    /**
     * Depth-first search of the view tree that returns the first SeatViewCanvas it meets, or null
     * if there is none.
     */
    private fun find(view: View): SeatViewCanvas? = when (view) {
        is SeatViewCanvas -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
