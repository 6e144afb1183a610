/*
 * Plain data holder pairing an account number with a credit amount and currency.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

data class UserCredit(
    var accountNumber: String,
    var amount: BigDecimal,
    var currency: String = ""
)
