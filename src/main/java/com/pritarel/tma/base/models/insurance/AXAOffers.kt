/*
 * Gson model for a single offer. It holds ids, a BigDecimal unit price and a currency, plus nested
 * PriceBreakdown, CoverDates and ProductInformation objects.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The nested objects are nullable but start as new instances, so they are null only when the JSON
 * gives null or code sets it.
 */
data class AXAOffers(
    @field:SerializedName("id")
    var id: String = "",
    @field:SerializedName("productCode")
    var productCode: String = "",
    @field:SerializedName("unitPrice")
    var unitPrice: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("priceBreakdown")
    var priceBreakdown: PriceBreakdown? = PriceBreakdown(),
    @field:SerializedName("coverDates")
    var coverDates: CoverDates? = CoverDates(),
    @field:SerializedName("currency")
    var currency: String = "",
    @field:SerializedName("optInEltClass")
    var optInEltClass: String = "",
    @field:SerializedName("productInformation")
    var productInformation: ProductInformation? = ProductInformation()
)
