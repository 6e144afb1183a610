/*
 * One voucher number with optional extra string fields, empty by default.
 */
package com.pritarel.tma.base.models.payment

data class Vouchers(
    val voucherNumber: String,
    val additionalFields: Map<String, String> = emptyMap()
)
