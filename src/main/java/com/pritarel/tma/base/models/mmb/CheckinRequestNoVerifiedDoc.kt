/*
 * Like CheckinRequest without verifiedDoc: only references, locator, last name, passenger numbers.
 */
package com.pritarel.tma.base.models.mmb

data class CheckinRequestNoVerifiedDoc(
    var references: ArrayList<String>,
    var recordLocator: String,
    var lastName: String,
    var passengerNumbers: ArrayList<Int>
  )
