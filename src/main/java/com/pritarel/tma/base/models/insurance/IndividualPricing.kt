/*
 * Gson model of one priced entry. It holds a reference id, name, currency and cover options,
 * BigDecimal totals and base prices with and without discount, and a voucher amount.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Each field defaults to an empty string or BigDecimal.ZERO but is nullable, so an explicit JSON
 * null still reaches callers.
 */
data class IndividualPricing(
    @field:SerializedName("refID")
    var refID: String? = "",
    @field:SerializedName("name")
    var name: String? = "",
    @field:SerializedName("currency")
    var currency: String? = "",
    @field:SerializedName("totalPrice")
    var totalPrice: BigDecimal? = BigDecimal.ZERO,
    @field:SerializedName("totalPriceNoDiscount")
    var totalPriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @field:SerializedName("basePrice")
    var basePrice: BigDecimal? = BigDecimal.ZERO,
    @field:SerializedName("basePriceNoDiscount")
    var basePriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @field:SerializedName("coverOptions")
    var coverOptions: String? = "",
    @field:SerializedName("voucherAmount")
    var voucherAmount: BigDecimal? = BigDecimal.ZERO
)
