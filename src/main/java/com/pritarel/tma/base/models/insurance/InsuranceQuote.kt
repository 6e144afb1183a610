/*
 * Gson-mapped quote response whose isValid inspects only the first offer's pricing currency.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class InsuranceQuote(
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("messages")
    var messages: String? = "",
    @SerializedName("offers")
    var offers: ArrayList<Offers> = arrayListOf()
) {
    // Valid when the first offer carries a non-blank three-letter currency code
    fun isValid(): Boolean {
        val firstOffer = offers.firstOrNull()
        firstOffer?.pricing?.let {
            // Blank is rejected first, because three spaces would otherwise pass the length check.
            if (it.currency?.isBlank() == true) return false
        }
        firstOffer?.pricing?.currency?.let {
            if (it.length == 3) return true
        }

        // Also reached with no offers, null pricing or currency, or a value such as "EURO".
        return false
    }
}
