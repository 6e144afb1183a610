/*
 * Pairs a departure and an arrival code as one request value.
 */
package com.pritarel.tma.base.models.flight

data class InvalidDatesRequest(
    val departureCode: String, val arrivalCode: String
)
