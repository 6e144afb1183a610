/*
 * Immutable value holding a flag, a currency, and a rate and an amount, each kept both as
 * BigDecimal and as String.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

data class DCCResponse (
	val dccAvailable : Boolean,
	val dccRateValue : BigDecimal,
	val dccRateValueString : String,
	val dccCurrency : String,
	val dccAmount : BigDecimal,
	val dccAmountString : String
)
