package com.pritarel.tma.base.models.booking

import fe.b_2

data class BookingCardFlightInfo(
    @b_2("arrivalGate") val arrivalGate: String,
    @b_2("actualArrivalGate") val actualArrivalGate: String,
    @b_2("departureGate") val departureGate: String,
    @b_2("actualDepartureGate") val actualDepartureGate: String,
    @b_2("baggageClaim") val baggageClaim: String,
    @b_2("flightStatus") val flightStatus: String,
    @b_2("operatedByText") val operatedByText: String
) {
    /**
     * Falls back to "-" when the departure gate is empty, so the card never shows a blank gate.
     */
    val depGate: String
        get() =
            if (departureGate.isNotEmpty()) departureGate else "-"
}
