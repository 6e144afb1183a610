/*
 * Fare details; only fareInfo is mutable, and fareBasisCode must always be passed.
 */
package com.pritarel.tma.base.models.shared

data class Fare(
    val bookingClass: String = "",
    val reference: String = "",
    val fareClass: String = "",
    val fareBasis: String = "",
    var fareInfo: String = "",
    val fareBasisCode: String?
)
