/*
 * Gson model for a quote reply carrying its id, status, package id and a total price already
 * formatted as text, all defaulting to empty.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class QuoteResponse(
    @SerializedName("quoteId")
    var quoteId: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("totalPriceFormatted")
    var totalPriceFormatted: String? = "",
    @SerializedName("quotePackageId")
    var quotePackageId: String? = ""
)
