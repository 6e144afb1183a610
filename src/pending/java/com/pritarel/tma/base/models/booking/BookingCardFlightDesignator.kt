package com.pritarel.tma.base.models.booking

import fe.b_2

/**
 * The property flightNo is bound to the "flightNumber" key; only operatingFlightNumber may be
 * absent and then stays null.
 */
data class BookingCardFlightDesignator(
    @b_2("carrierCode") val carrierCode: String,
    @b_2("flightNumber") val flightNo: String,
    @b_2("opSuffix") val opSuffix: String,
    @b_2("operatingFlightNumber") val operatingFlightNumber: String? = null
)
