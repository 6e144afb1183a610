package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * Carries only the quote id; a no-argument instance has quoteId empty.
 */
data class SellRequest(
    @b_2("quoteId")
    var quoteId: String? = ""
)
