/*
 * Mutable holder of a fixed-amount flag and a java.util.ArrayList of PassengerFee entries.
 */
package com.pritarel.tma.base.models.payment

import java.util.ArrayList

data class Fees(
    var isFixedAmount:Boolean,
    var passengerFees:ArrayList<PassengerFee>
)
