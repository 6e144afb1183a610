/*
 * Gson request body carrying only the quote id to sell.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class SellRequest(
    @SerializedName("quoteId")
    var quoteId: String? = ""
)
