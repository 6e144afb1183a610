/*
 * Holds one charge as mutable fields with no defaults, pairing an amount and currency code with a
 * separate foreign amount and foreign currency code.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

data class ServiceCharge(
    var amount: BigDecimal,
    var chargeType :String,
    var chargeDetail:String,
    var collectType:String,
    var ticketCode:String,
    var currencyCode:String,
    var foreignCurrencyCode:String,
    var foreignAmount:BigDecimal,
    var state:String,
    var chargeCode: String
)
