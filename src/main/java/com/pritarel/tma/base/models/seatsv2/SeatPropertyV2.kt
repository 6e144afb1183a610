/*
 * Pairs a property code with a boolean value; both must be given.
 */
package com.pritarel.tma.base.models.seatsv2

data class SeatPropertyV2(val code: String, val value: Boolean)
