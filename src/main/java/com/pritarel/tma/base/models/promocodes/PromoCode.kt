/*
 * Holds one promo code record; @JvmField exposes isValid to Java as a public field without
 * accessors.
 */
package com.pritarel.tma.base.models.promocodes

data class PromoCode(
    @JvmField
    var isValid: Boolean = false,
    var description: String = "",
    var promotionCode: String = "",
    var promotionCodeVClub: String = "",
    var id: String = ""
)
