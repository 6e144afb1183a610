/*
 * Same fields as CheckInRequestVerifiedTravelDocs, minus the TravelDoc map; all mutable.
 */
package com.pritarel.tma.base.models.mmb

data class CheckinRequest(
  var references: ArrayList<String>,
  var recordLocator: String,
  var lastName: String,
  var passengerNumbers: ArrayList<Int>,
  var verifiedDoc: ArrayList<Int>
)
