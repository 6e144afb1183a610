/*
 * Bundles per-passenger travel documents with an optional emergency contact and optional
 * destination details.
 */
package com.pritarel.tma.base.models.mmb

data class UpdateTravelerDocsRequest(
    var passengersTravelDoc: List<PassengerTravelDoc>,
    var emergencyContact: EmergencyContact? = EmergencyContact(),
    var travellingTo: TravellingTo? = null
)
