/*
 * Gson request naming an offer id and a sell flag, both non-null, defaulting to empty and false.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class SellAXAInsuranceRequest(
    @SerializedName("offerId")
    var offerId: String = "",
    @SerializedName("sell")
    var sell: Boolean = false,
)
