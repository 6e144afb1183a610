package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * Every field has a default, so a no-argument instance works, yet each may be null.
 */
data class QuoteDate(
    @b_2("date")
    var date: String? = "",
    @b_2("hour")
    var hour: Int? = 0
)
