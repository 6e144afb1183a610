package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * Each nested item defaults to an empty instance rather than null, but every property still
 * accepts null.
 */
data class Offers(
    @b_2("quoteId") var quoteId: String? = "",
    @b_2("product") var product: OfferItem? = OfferItem(),
    @b_2("plan") var plan: OfferItem? = OfferItem(),
    @b_2("region") var region: OfferItem? = OfferItem(),
    @b_2("covertype") var covertype: OfferItem? = OfferItem(),
    @b_2("policyDate") var policyDate: QuoteDates? = QuoteDates(),
    @b_2("tripDate") var tripDate: QuoteDates? = QuoteDates(),
    @b_2("pricing") var pricing: Pricing? = Pricing()
)
