/*
 * Holds the carrier, flight number, date and airport codes that identify one flight, and can fill
 * them from a shared Segment.
 */
package com.pritarel.tma.base.models.flight

import com.pritarel.tma.base.models.shared.Segment

data class FlightDetailsRequest(
    var carrierCode: String = "",
    var flightNumber: String = "",
    var departureDate: String = "",
    var arrivalCode: String = "",
    var departureCode: String = ""
) {
    companion object {
        /**
         * A null carrier code or flight number becomes empty, and the flight number is also
         * trimmed, so " 123 " gives "123".
         */
        fun build(segment: Segment): FlightDetailsRequest {
            return FlightDetailsRequest(
                carrierCode = segment.flightInfo.carrierCode ?: "",
                flightNumber = segment.flightInfo.flightNumber?.trim().orEmpty(),
                departureDate = segment.departure,
                arrivalCode = segment.destination,
                departureCode = segment.origin
            )
        }
    }
}
