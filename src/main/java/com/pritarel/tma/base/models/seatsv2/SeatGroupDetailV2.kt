/*
 * Immutable data for one seat group fee entry, with flags, codes, charges and sizes.
 */
package com.pritarel.tma.base.models.seatsv2

import java.util.ArrayList

/**
 * Every field has a default: empty strings, false, zero, an empty charge list.
 */
data class SeatGroupDetailV2(
    val isConfirmed: Boolean = false,
    val isConfirming: Boolean = false,
    val isConfirmingExternal: Boolean = false,
    val code: String = "",
    val detail: String = "",
    val passengerFeeKey: String = "",
    val override: Boolean = false,
    val flightReference: String = "",
    val createdDate: String = "",
    val isProtected: Boolean = false,
    val serviceCharges: List<DigitalServiceCharge> = ArrayList(),
    val sequence: Int = 0,
    val length: Int = 0,
    val width: Int = 0
)
