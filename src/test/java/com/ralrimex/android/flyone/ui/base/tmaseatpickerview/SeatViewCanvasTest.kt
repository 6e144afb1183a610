package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.pritarel.tma.base.models.seats.SeatCompartment
import com.pritarel.tma.base.models.seats.SeatGroup
import com.pritarel.tma.base.models.seats.SeatGroupDetail
import com.pritarel.tma.base.models.shared.PaxPrice
import java.math.BigDecimal
import com.ralrimex.android.flyone.R
import com.pritarel.tma.base.models.seats.Seat
import com.pritarel.tma.base.models.seats.SeatProperty
import com.pritarel.tma.base.models.shared.Passenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeatViewCanvasTest {

    private val clicks = mutableListOf<Seat?>()

    private fun seat(designator: String, availability: String = "Open", infantAllowed: Boolean = false) =
        Seat(true, listOf(SeatProperty("INFANT", infantAllowed)), availability, designator, "NS", 1, 0, 0, 1, 1)

    private fun canvas(passenger: Passenger, selection: MutableMap<Int, Seat?> = mutableMapOf()) =
        SeatViewCanvas.createCanvas(RuntimeEnvironment.getApplication()).apply {
            setOnSeatClickedListener(object : SeatViewCanvas.OnSeatClickedListener {
                override fun onSeatClicked(clickedSeat: Seat?, newCompartmentDesignator: String?, currentPassenger: Passenger) {
                    clicks.add(clickedSeat)
                }
            })
            passengerSwitch(passenger)
            updateSelection(selection)
        }

    @Test
    fun openSeatIsSelectedAndTakenOrClosedSeatsAreNot() {
        val own = seat("1A")
        val other = seat("1B")
        val canvas = canvas(Passenger(paxType = "ADT", passengerNumber = 0), mutableMapOf(0 to own, 1 to other))

        canvas.selectIfAvailable(seat("2C"))
        canvas.selectIfAvailable(seat("2D", availability = "Occupied"))
        canvas.selectIfAvailable(other)
        canvas.selectIfAvailable(own)

        // the open seat is chosen, the occupied one and the other passenger's are ignored, and
        // tapping the passenger's own seat clears it
        assertEquals(listOf(seat("2C"), null), clicks)
    }

    @Test
    fun seatHeldForThisSessionButNotSelectedCanBeTaken() {
        // as the backend names the state: drawn open, since no passenger of the picker has it
        val held = seat("5C", availability = "HELD_FOR_THIS_SESSION")
        canvas(Passenger(paxType = "ADT", passengerNumber = 0)).selectIfAvailable(held)

        assertEquals(listOf(held), clicks)
    }

    @Test
    fun passengerWithInfantOrChildTakesOnlySeatsThatAllowInfants() {
        val withInfant = canvas(Passenger(paxType = "ADT", passengerNumber = 0, travellingWith = 2))
        withInfant.selectIfAvailable(seat("3A"))
        withInfant.selectIfAvailable(seat("3B", infantAllowed = true))
        val child = canvas(Passenger(paxType = "CHD", passengerNumber = 1))
        child.selectIfAvailable(seat("4A"))

        assertEquals(listOf(seat("3B", infantAllowed = true)), clicks)
    }

    @Test
    fun aSeatWhoseGroupHasNoPriceForThePassengerShowsNoPriceInsteadOfFailing() {
        // the group prices passenger 0 only; passenger 1 (an infant's carrier, say) has no detail
        val map = SeatAvailability(mutableListOf(), mutableListOf(SeatGroup(1, listOf(SeatGroupDetail(0, PaxPrice(currency = "EUR", basePrice = BigDecimal.TEN))))))
        val seat = seat("1A")

        assertEquals("€ 10 EUR", map.getFormattedPriceForSeat(seat, 0))
        assertEquals(" 0 ", map.getFormattedPriceForSeat(seat, 1))
        assertEquals(" 0", map.getFormattedPriceForSeatSymbol(seat, 1))
    }

    @Test
    fun aSeatMapSetBeforeTheCanvasIsMeasuredIsSizedAndDrawnOnceItIs() {
        val app = RuntimeEnvironment.getApplication()
        val canvas = SeatViewCanvas.createCanvas(app)
        // as the seat picker sets it up: seats 2 by 3, a group's image in the app's files
        canvas.setSeatSize(2f, 3f)
        canvas.setStyledSeatGroups(listOf(StyledSeatGroup(false, false, listOf(1), "NormalSeat", false, "${app.filesDir}/group1.png", R.color.seatpicker_equipment)))
        // two rows from y = 1, three units apart
        val rows = listOf(1, 4).map { y -> Seat(true, listOf(), "OPEN", "${(y + 2) / 3}A", "NS", 1, 0, y, 3, 2) }
        val map = SeatAvailability(mutableListOf(SeatCompartment(2, "Y", 0, rows, 1, 6, 2)))
        canvas.setSeatResponse(map, mapOf(), Passenger(paxType = "ADT", passengerNumber = 0), listOf(), listOf())

        canvas.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        canvas.layout(0, 0, canvas.measuredWidth, canvas.measuredHeight)
        // down to the second row's bottom: its top three units below the first's, and three units
        // high, of 1.5 times the unit width (320 / 2)
        assertEquals(1440, canvas.measuredHeight)
        canvas.draw(Canvas(Bitmap.createBitmap(320, 1440, Bitmap.Config.ARGB_8888)))
    }
}
