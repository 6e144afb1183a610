package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * Unlike the other models, offerId and sell are non-nullable; sell defaults to false.
 */
data class SellAXAInsuranceRequest(
    @b_2("offerId")
    var offerId: String = "",
    @b_2("sell")
    var sell: Boolean = false,
)
