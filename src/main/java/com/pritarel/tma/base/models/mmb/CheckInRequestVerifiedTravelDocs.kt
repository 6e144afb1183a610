/*
 * Holds mutable data for a check-in request: booking references, record locator, last name,
 * passenger numbers, verifiedDoc integers, and TravelDoc lists keyed by string.
 */
package com.pritarel.tma.base.models.mmb

data class CheckInRequestVerifiedTravelDocs(
  var references: ArrayList<String>,
  var recordLocator: String,
  var lastName: String,
  var passengerNumbers: ArrayList<Int>,
  var verifiedDoc: ArrayList<Int>,
  var travelDocsVerified: Map<String, List<TravelDoc>>
)
