package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * Both dates default to new QuoteDate instances, not null, but may still be set null.
 */
data class QuoteDates(
    @b_2("startDate")
    var startDate: QuoteDate? = QuoteDate(),
    @b_2("endDate")
    var endDate: QuoteDate? = QuoteDate(),
)
