/*
 * Answers seat-map lookups over two lists: compartments that hold seats, and seat groups that hold
 * per-passenger prices. Most lookups match a seat group by the seat's seatGroup, then a detail by
 * passengerNumber, and read totalPrice or currency from its seat price. Two of them, when nothing
 * is found, search the compartments for the seat with the same designator and retry with that
 * seat's group. Missing matches give BigDecimal.ZERO for prices and empty text for currencies.
 */
package com.pritarel.tma.base.models.seats

import com.pritarel.tma.base.models.shared.Passenger
import java.math.BigDecimal
import java.util.Currency

data class SeatAvailability(
    val compartments: MutableList<SeatCompartment> = mutableListOf(),
    val seatGroups: MutableList<SeatGroup> = mutableListOf()
) {
    /**
     * Every compartment is scanned and the last match is kept, so a designator present in two
     * compartments resolves to the later one; with no match the result is "".
     */
    fun getCompartmentDesignatorForSeat(seat: Seat?): String {
        var designator = ""
        compartments.forEach { compartment ->
            val availableSeat = compartment.seats.find { it.seatDesignator == seat?.seatDesignator }
            if (availableSeat != null) {
                designator = compartment.compartmentDesignator
            }
        }
        return designator
    }

    fun getFormattedPriceForSeat(seat: Seat?, passenger: Passenger?): String {
        return getFormattedPriceForSeat(seat, passenger?.passengerNumber)
    }

    /**
     * With no matching group or detail the price falls back to ZERO and the symbol to "", so the
     * result is " 0".
     */
    fun getFormattedPriceForSeatSymbol(seat: Seat?, integer: Int?): String {
        val seatGroup = seatGroups.find { it.seatGroup == seat?.seatGroup }
        val price = seatGroup?.seatGroupDetails?.find { it.passengerNumber == integer }?.seatPrice?.totalPrice ?: BigDecimal.ZERO
        val currencyStr = seatGroup?.seatGroupDetails?.find { it.passengerNumber == integer }?.seatPrice?.currency
        // No detail for the passenger leaves the code null and the symbol empty. Currency.getInstance
        // still throws when the code is not ISO 4217.
        val currency = currencyStr?.let { Currency.getInstance(it).symbol } ?: ""
        return "$currency $price"
    }

    /**
     * Appends the raw currency code after the amount, giving "<symbol> 12.50 EUR" for code EUR and
     * total 12.50, or " 0 " when nothing matches.
     */
    fun getFormattedPriceForSeat(seat: Seat?, integer: Int?): String {
        val seatGroup = seatGroups.find { it.seatGroup == seat?.seatGroup }
        val price = seatGroup?.seatGroupDetails?.find { it.passengerNumber == integer }?.seatPrice?.totalPrice ?: BigDecimal.ZERO
        val currencyStr = seatGroup?.seatGroupDetails?.find { it.passengerNumber == integer }?.seatPrice?.currency
        val currency = currencyStr?.let { Currency.getInstance(it).symbol } ?: ""
        return "$currency $price ${currencyStr.orEmpty()}"
    }

    /**
     * Looks only in the group named by the seat's own seatGroup, with no designator fallback.
     */
    fun getPriceForSeat(seat: Seat?, passenger: Passenger?): BigDecimal {
        val seatGroup = seatGroups.find { it.seatGroup == seat?.seatGroup }
        return seatGroup?.seatGroupDetails?.find { it.passengerNumber == passenger?.passengerNumber }?.seatPrice?.totalPrice ?: BigDecimal.ZERO
    }

    fun getPriceCurrencyForSeat(seat: Seat?, integer: Int?): String {
        val seatGroup = seatGroups.find { it.seatGroup == seat?.seatGroup }
        val currency = seatGroup?.seatGroupDetails?.find { it.passengerNumber == integer }?.seatPrice?.currency
        // The fallback runs only when no currency was found, not when the currency is present but
        // the price is zero.
        if (currency == null) {
            // Fall back to the seat group of the seat found by its designator
            val seats = compartments.flatMap { it.seats }
            val correctSeat = seats.find { it.seatDesignator == seat?.seatDesignator }
            val seatGroupNumber = correctSeat?.seatGroup
            val correctSeatGroup = seatGroups.find { it.seatGroup == seatGroupNumber }
            return correctSeatGroup?.seatGroupDetails?.find { it.passengerNumber == integer }?.seatPrice?.currency ?: ""
        }
        return currency
    }

    /**
     * Takes the group number directly, so callers without a Seat can price a group; no fallback
     * applies.
     */
    fun getPriceForSeat(seatGroup: Int?, passengerNumber: Int?): BigDecimal {
        val correctSeatGroup = seatGroups.find { it.seatGroup == seatGroup }
        return correctSeatGroup?.seatGroupDetails?.find { it.passengerNumber == passengerNumber }?.seatPrice?.totalPrice ?: BigDecimal.ZERO
    }

    fun getPriceForSeat(seat: Seat?, passengerNumber: Int?): BigDecimal {
        val seatGroup = seatGroups.find { it.seatGroup == seat?.seatGroup }
        var price = seatGroup?.seatGroupDetails?.find { it.passengerNumber == passengerNumber }?.seatPrice?.totalPrice ?: BigDecimal.ZERO

        // BigDecimal equality compares scale, so a stored price of 0.00 is not equal to ZERO and
        // skips the fallback, while a missing price always takes it.
        if (price == BigDecimal.ZERO) {
            val seats = compartments.flatMap { it.seats }
            val correctSeat = seats.find { it.seatDesignator == seat?.seatDesignator }

            val seatGroupNo = correctSeat?.seatGroup
            val correctSeatGroup = seatGroups.find { it.seatGroup == seatGroupNo }
            price = correctSeatGroup?.seatGroupDetails?.find { it.passengerNumber == passengerNumber }?.seatPrice?.totalPrice ?: BigDecimal.ZERO
        }

        return price
    }

    /**
     * Returns the first seat in compartment order whose designator matches; a null designator
     * matches seats with a null designator.
     */
    fun getSeatByDesignator(designator: String?): Seat? {
        val seats = compartments.flatMap { it.seats }
        return seats.find { it.seatDesignator == designator }
    }

    fun getFormattedPriceForSeatSymbol(seatGroup: Int?, passengerNumber: Int?): String {
        val correctSeatGroup = seatGroups.find { it.seatGroup == seatGroup }
        // Unlike the other formatters, a missing price becomes empty text rather than 0, so
        // nothing matching gives a single space.
        val price = (correctSeatGroup?.seatGroupDetails?.find { it.passengerNumber == passengerNumber }?.seatPrice?.totalPrice ?: "").toString()
        val currencyStr = correctSeatGroup?.seatGroupDetails?.find { it.passengerNumber == passengerNumber }?.seatPrice?.currency
        val currency = currencyStr?.let { Currency.getInstance(it).symbol } ?: ""
        return "$currency $price"
    }
}
