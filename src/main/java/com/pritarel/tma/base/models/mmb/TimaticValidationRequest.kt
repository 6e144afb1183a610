/*
 * Bundles the references, record locator, last name, passenger numbers and language into one
 * mutable request value.
 */
package com.pritarel.tma.base.models.mmb

data class TimaticValidationRequest(
        var references: ArrayList<String>,
        var recordLocator: String,
        var lastName: String,
        var passengerNumbers: ArrayList<Int>,
        var language: String
)
