/*
 * Mutable voucher data: a reference, two codes, and redeemable and total amounts as BigDecimal.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

data class GetVoucherInfoResponse(
	var redeemableAmount:BigDecimal,
		var reference:String,
	var basisCode: String,
var currencyCode:String,
	var totalAmount: BigDecimal
)
