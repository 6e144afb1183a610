/*
 * Mutable record of one passenger bag's stations, status, compartment, tag and passenger number.
 */
package com.pritarel.tma.base.models.shared

class PaxBag(
    var arrivalStation: String = "",
    var baggageStatus: String = "",
    var compartmentID: String = "",
    var departureStation: String = "",
    var osTag: String = "",
    var osTagDate: String = "",
    var passengerNumber: Int = 0,
)
