/*
 * Flight designator mapped by Gson: the JSON key flightNumber fills flightNo, and
 * operatingFlightNumber is null when no value is given.
 */
package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName

data class BookingCardFlightDesignator(
    @SerializedName("carrierCode") val carrierCode: String,
    @SerializedName("flightNumber") val flightNo: String,
    @SerializedName("opSuffix") val opSuffix: String,
    @SerializedName("operatingFlightNumber") val operatingFlightNumber: String? = null
)
