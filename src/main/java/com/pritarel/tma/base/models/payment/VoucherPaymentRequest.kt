/*
 * Data for paying an order with vouchers: order, vouchers, total and currency.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

data class VoucherPaymentRequest(
    var orderId: String,
    var vouchers: List<Vouchers>,
    var total: BigDecimal,
    var currencyCode: String
)
