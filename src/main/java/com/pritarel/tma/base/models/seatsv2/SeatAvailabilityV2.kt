/*
 * Holds seat availability for a flight: a seat map of decks and compartments, plus fee tables
 * keyed first by passenger key and then by seat group as a string. Each price lookup follows
 * fees[passenger].groups[group], takes that group's first fee and adds up its service charges. A
 * missing link anywhere in that chain gives zero for a price and an empty string for a currency.
 */
package com.pritarel.tma.base.models.seatsv2

import java.math.BigDecimal

data class SeatAvailabilityV2(
    val isStandBy: Boolean = false,
    val seatMap: SeatMapV2 = SeatMapV2(),
    val fees: Map<String, SeatGroupFeeV2>,
    val ssrLookup: Map<String, SeatSSRLookupV2>
) {
    fun getPriceCurrencyForSeat(seat: SeatV2?): String {
        return fees.values.firstOrNull()?.groups?.get(seat?.group?.toString() ?: "")?.fees?.firstOrNull()?.serviceCharges?.firstOrNull()?.currencyCode ?: ""
    }

    /**
     * Chooses the passenger in this order: the given key, then the first key in the seat's
     * availabilityPerPassenger, then the first passenger in fees.
     */
    fun getPriceForSeat(seat: SeatV2?, passengerKey: String?): BigDecimal {
        if (passengerKey != null) {
            // Service charges of 10.00 and 2.50 fold to 12.50.
            return fees[passengerKey]?.groups?.get(seat?.group?.toString() ?: "")?.fees?.firstOrNull()?.serviceCharges?.fold(
                BigDecimal.ZERO) { acc, serviceCharge -> acc.add(serviceCharge.amount)
            } ?: BigDecimal.ZERO
        }
        if (seat?.availabilityPerPassenger?.isNotEmpty() == true) {
            val passKey = seat.availabilityPerPassenger?.keys?.firstOrNull() ?: ""
            return fees[passKey]?.groups?.get(seat.group.toString())?.fees?.firstOrNull()?.serviceCharges?.fold(
                BigDecimal.ZERO) { acc, serviceCharge -> acc.add(serviceCharge.amount)
            } ?: BigDecimal.ZERO
        }
        return fees.values.firstOrNull()?.groups?.get(seat?.group?.toString() ?: "")?.fees?.firstOrNull()?.serviceCharges?.fold(
            BigDecimal.ZERO) { acc, serviceCharge -> acc.add(serviceCharge.amount)
        } ?: BigDecimal.ZERO
    }

    /**
     * Checks every compartment of every deck in map order and returns the first seat whose
     * designator matches, or null if none does.
     */
    fun getSeatByDesignator(designator: String?): SeatV2? {
        return seatMap.decks.flatMap { (_, deck) ->
            deck.compartments.values.flatMap { it.units }
        }.firstOrNull { it.designator == designator }
    }

    /**
     * Uses the first group of the first passenger, whatever the seat.
     */
    fun getCurrency(): String {
        return fees.values.firstOrNull()?.groups?.values?.firstOrNull()?.fees?.firstOrNull()?.serviceCharges?.firstOrNull()?.currencyCode ?: ""
    }

    /**
     * Unlike the seat overload, this has no per-seat passenger fallback.
     */
    fun getPriceForSeat(group: Int?, passengerKey: String?): BigDecimal {
        if (passengerKey != null) {
            return fees[passengerKey]?.groups?.get(group?.toString() ?: "")?.fees?.firstOrNull()?.serviceCharges?.fold(
                BigDecimal.ZERO) { acc, serviceCharge -> acc.add(serviceCharge.amount)
            } ?: BigDecimal.ZERO
        }
        return fees.values.firstOrNull()?.groups?.get(group?.toString() ?: "")?.fees?.firstOrNull()?.serviceCharges?.fold(
            BigDecimal.ZERO) { acc, serviceCharge -> acc.add(serviceCharge.amount)
        } ?: BigDecimal.ZERO
    }
}
