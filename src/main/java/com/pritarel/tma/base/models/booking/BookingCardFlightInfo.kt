/*
 * Gate, baggage claim, status and operated-by text for a flight, mapped by Gson, plus one derived
 * departure gate for display.
 */
package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName

data class BookingCardFlightInfo(
    @SerializedName("arrivalGate") val arrivalGate: String,
    @SerializedName("actualArrivalGate") val actualArrivalGate: String,
    @SerializedName("departureGate") val departureGate: String,
    @SerializedName("actualDepartureGate") val actualDepartureGate: String,
    @SerializedName("baggageClaim") val baggageClaim: String,
    @SerializedName("flightStatus") val flightStatus: String,
    @SerializedName("operatedByText") val operatedByText: String
) {
    /**
     * Falls back to "-" when departureGate is empty, so an empty gate is never shown.
     */
    val depGate: String
        get() =
            if (departureGate.isNotEmpty()) departureGate else "-"
}
