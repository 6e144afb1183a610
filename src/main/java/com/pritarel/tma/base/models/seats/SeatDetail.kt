/*
 * Holds a passenger's seat assignment, mostly mutable, and copies or converts it. toSeat and
 * toSeatV2 build placeholder seats with fixed position and size, using empty strings for null
 * designators.
 */
package com.pritarel.tma.base.models.seats

import com.pritarel.tma.base.models.seatsv2.SeatStatusV2
import com.pritarel.tma.base.models.seatsv2.SeatTypeV2
import com.pritarel.tma.base.models.seatsv2.SeatV2
import com.pritarel.tma.base.models.shared.PaxPrice

data class SeatDetail(
    val seatDesignator: String? = null,
    val compartmentDesignator: String? = null,
    var passengerNumber: Int,
    var passengerKey: String = "",
    var seatGroup: Int = 0,
    val price: PaxPrice = PaxPrice(),
    var autoAssigned: Boolean? = false,
    var isLocal: Boolean = false,
    var blocked: Boolean = false,
    var code: String = ""
) {

    /**
     * Only the first eight fields are passed, so the copy's blocked and code fall back to false
     * and an empty string; price goes through its copy() call rather than being shared.
     */
    fun deepCopy(): SeatDetail {
        return SeatDetail(
            seatDesignator,
            compartmentDesignator,
            passengerNumber,
            passengerKey,
            seatGroup,
            price.copy(),
            autoAssigned,
            isLocal
        )
    }

    /**
     * Makes an assignable 2 by 2 seat at 0,0 with availability "NS", keeping only the designator
     * and seatGroup.
     */
    fun toSeat(): Seat {
        return Seat(
            assignable = true,
            propertyList = ArrayList(),
            seatType = "",
            seatDesignator = seatDesignator ?: "",
            seatAvailability = "NS",
            seatGroup = seatGroup,
            x = 0,
            y = 0,
            height = 2,
            width = 2,
        )
    }

    /**
     * Arguments are positional, so their order must match SeatV2's constructor; the status is
     * HeldForThisSession and the type is NormalSeat.
     */
    fun toSeatV2(): SeatV2{
        return SeatV2(
            "",
            true,
            SeatStatusV2.HeldForThisSession.value,
            compartmentDesignator ?: "",
            seatDesignator ?: "",
            SeatTypeV2.NormalSeat.value,
            "",
            0,
            seatGroup,
            0,
            "",
            0,
            0,
            2,
            2,
            0,
            0,
            0,
            ArrayList(),
            ArrayList(),
            LinkedHashMap()
        )
    }

}
