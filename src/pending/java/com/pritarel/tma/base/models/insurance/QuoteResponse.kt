package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * Defaults are non-null, but every field is nullable and may be assigned null.
 */
data class QuoteResponse(
    @b_2("quoteId")
    var quoteId: String? = "",
    @b_2("status")
    var status: String? = "",
    @b_2("totalPriceFormatted")
    var totalPriceFormatted: String? = "",
    @b_2("quotePackageId")
    var quotePackageId: String? = ""
)
