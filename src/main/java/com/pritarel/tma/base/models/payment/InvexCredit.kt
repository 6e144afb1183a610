/*
 * Plain class with identity equality; amount is a BigDecimal, and currency may be omitted at
 * construction.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

class InvexCredit(
    var accountNumber: String,
    var amount: BigDecimal,
    var currency: String = ""
)
