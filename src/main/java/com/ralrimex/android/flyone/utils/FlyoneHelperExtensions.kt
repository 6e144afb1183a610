/*
 * Extension helpers for booking screens. They format BigDecimal prices to a fixed number of
 * decimals and look up a seat's base price for a passenger from seat-group details. They also sort
 * a journey's products into club and regular fares and pick the lowest bookable adult or child
 * price. Club and regular fares are told apart either by explicit FareProducts keys or by
 * booking-class length: three characters for club, two for regular. Every function is stateless
 * and reads only its receiver and arguments, so they can be called in any order.
 */
package com.ralrimex.android.flyone.utils

import app.date.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.seats.Seat
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.shared.Product
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.model.FareProducts

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Rounds half-up to exactly decimalPlace digits and formats with the US locale, so the decimal
 * mark is '.'. For example, 12.345 with decimalPlace 2 becomes 12.35 and prints as "12.35".
 */
fun BigDecimal.displayPriceDecimals(decimalPlace: Int, stripTrailingZeros: Boolean = false): String {
    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat

    val formatSymbols = formatter.decimalFormatSymbols
    formatSymbols.groupingSeparator = '.'

    formatter.minimumFractionDigits = decimalPlace
    formatter.maximumFractionDigits = decimalPlace

    return if (stripTrailingZeros) {
        var scaledPrice = this.setScale(decimalPlace, RoundingMode.HALF_UP)
        // A zero of any scale is replaced by a plain scale-0 zero before formatting, so a zero
        // never reaches stripTrailingZeros.
        scaledPrice = if (scaledPrice.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0);
        } else {
            scaledPrice.stripTrailingZeros();
        }
        formatter.format(scaledPrice)
    } else {
        formatter.format(this.setScale(decimalPlace, RoundingMode.HALF_UP))
    }
}

/**
 * Finds the seat group of the given seat, then the detail row with the passenger's number, and
 * returns its base price. If either lookup finds nothing, the result is BigDecimal.ZERO.
 */
fun SeatAvailability.getPriceForSeatFlyOne(seat: Seat?, passenger: Passenger?): BigDecimal {
    return this.seatGroups.find {  it.seatGroup == seat?.seatGroup }
            ?.seatGroupDetails?.find {
                it.passengerNumber == passenger?.passengerNumber
            }?.seatPrice?.basePrice ?: BigDecimal.ZERO
}

/**
 * Returns true as soon as any product's first fare carries one of the four non-club keys. A
 * product without fares gives a null booking class, which matches none of them.
 */
fun Journey.hasChangeFlight(): Boolean {
    products.forEach {
        val fareProduct = it.fares.firstOrNull()?.bookingClass
        if (fareProduct == FareProducts.ADVANTAGE.key ||
            fareProduct == FareProducts.LOYAL.key ||
            fareProduct == FareProducts.STANDARD.key ||
            fareProduct == FareProducts.LIGHT.key) {
            return true
        }
    }
    return false
}

/**
 * Membership counts only while it exists and its expiry lies in the future.
 */
fun User.isVClubMember(): Boolean {
    return this.membership != null && this.isNotExpired()
}

fun User.isNotExpired(): Boolean {
    // The expiry string is parsed with DateUtils.dateTimeFormat, and any exception is swallowed.
    // An empty, unparseable or past expiry therefore returns false.
    if (this.membership != null && this.membership!!.expires.isNotEmpty()) {
        try {
            membership?.expires?.let {
                if (Date().before(DateUtils.dateTimeFormat.parse(it))) {
                    return true
                }
            }

        } catch (ex: Exception) {}
    }
    return false
}

/**
 * Mirrors hasChangeFlight, but checks the four club fare keys instead.
 */
fun Journey.isClubAvailable(): Boolean {

    products.forEach { product ->
        val firstFare = product.fares.firstOrNull()?.bookingClass
        if (firstFare == FareProducts.LIGHT_CLUB.key ||
            firstFare == FareProducts.STANDARD_CLUB.key ||
            firstFare == FareProducts.LOYAL_CLUB.key ||
            firstFare == FareProducts.ADVANTAGE_CLUB.key) {
            return true
        }
    }
    return false
}

/**
 * Keeps products whose first booking class has three characters, and reads availability from only
 * the first of them. If there are none, the units default to 0, so the result is false.
 */
fun Journey.isVClubAvailable(): Boolean {
    val products = products.filter {
        val bookingClass = it.fares.firstOrNull()?.bookingClass
        bookingClass?.length == 3
    }
    return products.firstOrNull()?.availability?.units ?: 0 > 0
}

/**
 * Same check as isVClubAvailable, for two-character booking classes.
 */
fun Journey.isRegularAvailable(): Boolean {
    val products = products.filter {
        val bookingClass = it.fares.firstOrNull()?.bookingClass
        bookingClass?.length == 2
    }
    return products.firstOrNull()?.availability?.units ?: 0 > 0
}

/**
 * NFD splits accented letters into a base letter plus combining marks, and all non-ASCII
 * characters are then removed. For example, "Åsa" becomes "Asa".
 */
fun TextInputEditText.normalize(): String {
    val normalizer = Normalizer.normalize(text.toString(), Normalizer.Form.NFD)
    val pattern = Pattern.compile("[^\\p{ASCII}]")
    return pattern.matcher(normalizer).replaceAll("")
}

/**
 * Collects products from every journey and returns true if any product's first fare has a
 * three-character booking class.
 */
fun CartRequest.isClub(): Boolean {
    val products = mutableListOf<Product>()
    journeys.forEach {
        products.addAll(it.products)
    }
    if (products.isNotEmpty()) {
        products.forEach {
            val bookingClass = it.fares.firstOrNull()?.bookingClass
            if (bookingClass?.length == 3) {
                return true
            }
        }
    }
    return false
}

/**
 * Only two-character products contribute their first ADT or CHD price; any other product keeps an
 * empty PaxPrice. An available product replaces the running value while that value is still zero,
 * or when it is lower and non-zero. The candidate must also be at least prevPrice. For example,
 * with prices 80 then 60 and prevPrice 70, 80 is taken and 60 is rejected, so the result is 80.
 */
fun Journey.lowestDisplayPriceRegular(prevPrice: BigDecimal = BigDecimal.ZERO): PaxPrice? {
    var displayLowestPrice = PaxPrice()
    products.forEach {
        var price = PaxPrice()
        val priceAdtOrChd = it.paxPrices.find {
            it.paxType == "ADT" || it.paxType == "CHD"
        }
        val bookingClass = it.fares.firstOrNull()?.bookingClass
        if (bookingClass?.length == 2) {
            priceAdtOrChd?.let { paxPrice ->
                price = paxPrice
            }
        }
        if (
            (
                    it.availability.units > 0 && displayLowestPrice.totalPrice == BigDecimal.ZERO
                    ||
                    it.availability.units > 0 &&
                    price.totalPrice.compareTo(displayLowestPrice.totalPrice) < 0 &&
                    price.totalPrice != BigDecimal.ZERO
            ) &&
            price.totalPrice.compareTo(prevPrice) >= 0
        ) {
            displayLowestPrice = price
        }
    }

    // compareTo treats every scale of zero alike, so "nothing found" becomes null.
    if (displayLowestPrice.totalPrice.compareTo(BigDecimal.ZERO) == 0) {
        return null
    }

    return displayLowestPrice
}

/**
 * Same selection as lowestDisplayPriceRegular, but over three-character booking classes and
 * without a prevPrice lower bound.
 */
fun Journey.lowestDisplayPriceVClub(): PaxPrice? {
    var displayLowestPrice = PaxPrice()
    products.forEach {
        var price = PaxPrice()
        val priceAdtOrChd = it.paxPrices.find {
            it.paxType == "ADT" || it.paxType == "CHD"
        }
        val bookingClass = it.fares.firstOrNull()?.bookingClass
        if (bookingClass?.length == 3) {
            priceAdtOrChd?.let { paxPrice ->
                price = paxPrice
            }
        }
        if (
            (
                    it.availability.units > 0 && displayLowestPrice.totalPrice == BigDecimal.ZERO
                    ||
                    it.availability.units > 0 &&
                    price.totalPrice.compareTo(displayLowestPrice.totalPrice) < 0
            )
        ) {
            displayLowestPrice = price
        }
    }

    if (displayLowestPrice.totalPrice.compareTo(BigDecimal.ZERO) == 0) {
        return null
    }
    return displayLowestPrice
}

/**
 * Variant that takes the group and passenger numbers directly. A miss at either lookup returns
 * zero.
 */
fun SeatAvailability.getPriceForSeatFlyOne(seatGroupNumber: Int?, paxNumber: Int?): BigDecimal {
    val priceForSeat = this.seatGroups.find { it.seatGroup == seatGroupNumber }
        ?.seatGroupDetails?.find {
            it.passengerNumber == paxNumber
        }?.seatPrice?.basePrice ?: BigDecimal.ZERO
    return priceForSeat
}

fun SeatAvailability.getPriceForSeatFlyOne(seat: Seat?, paxNumber: Int?): BigDecimal {
    var priceForSeat =
        this.seatGroups.find { it.seatGroup == seat?.seatGroup }
            ?.seatGroupDetails?.find {
                it.passengerNumber == paxNumber
            }?.seatPrice?.basePrice ?: BigDecimal.ZERO

    // Fall back to the seat group of the matching seat in the compartments
    if (priceForSeat == BigDecimal.ZERO) {
        // Seats from all compartments are flattened so the passed seat can be found by its
        // designator. Its group is then read from that compartment seat rather than from the
        // passed object.
        val listSeats = arrayListOf<Seat>()
        this.compartments.forEach {
            listSeats.addAll(it.seats)
        }
        val seatGroup = listSeats.find {
            it.seatDesignator == seat?.seatDesignator
        }
        priceForSeat =
            this.seatGroups.find { it.seatGroup == seatGroup?.seatGroup }
                ?.seatGroupDetails?.find {
                    it.passengerNumber == paxNumber
                }?.seatPrice?.basePrice ?: BigDecimal.ZERO
    }

    return priceForSeat
}
