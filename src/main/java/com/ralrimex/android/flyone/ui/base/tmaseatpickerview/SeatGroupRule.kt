/*
 * An abstract check of whether a seat is open to a passenger. The two-argument overload passes an
 * empty SSR list to the abstract version.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import com.pritarel.tma.base.models.seats.Seat
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.SSR

abstract class SeatGroupRule {

    abstract fun isSeatAvailable(passenger: Passenger?, seat: Seat, ssrs: List<SSR>): Boolean

    fun isSeatAvailable(passenger: Passenger?, seat: Seat): Boolean {
        return isSeatAvailable(passenger, seat, ArrayList())
    }
}
