/*
 * Wraps one nullable referenceId string in a mutable data class.
 */
package com.ralrimex.android.flyone.ui.booking.payment.cybersource

data class CyberSourceTDSReq(
    var referenceId: String?
)
