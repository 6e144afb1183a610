/*
 * Gson-mapped item with nullable code, name and extension, each empty when absent from the JSON.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class OfferItem(
    @SerializedName("code")
    var code: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("extension")
    var extension: String? = ""
)
