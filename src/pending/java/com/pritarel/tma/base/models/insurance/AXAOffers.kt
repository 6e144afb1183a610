package com.pritarel.tma.base.models.insurance

import fe.b_2
import java.math.BigDecimal

/**
 * Defaults are evaluated per construction, so each offer gets its own nested objects; the nullable
 * types still let null be assigned later.
 */
data class AXAOffers(
    @field:b_2("id")
    var id: String = "",
    @field:b_2("productCode")
    var productCode: String = "",
    @field:b_2("unitPrice")
    var unitPrice: BigDecimal = BigDecimal.ZERO,
    @field:b_2("priceBreakdown")
    var priceBreakdown: PriceBreakdown? = PriceBreakdown(),
    @field:b_2("coverDates")
    var coverDates: CoverDates? = CoverDates(),
    @field:b_2("currency")
    var currency: String = "",
    @field:b_2("optInEltClass")
    var optInEltClass: String = "",
    @field:b_2("productInformation")
    var productInformation: ProductInformation? = ProductInformation()
)
