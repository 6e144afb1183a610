/*
 * Gson model of an insurance response with an id, language code, discount price and list of offer
 * categories.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Gson keeps discountPrice at -1 for a missing key.
 */
data class AXAInsurance(
    @field:SerializedName("id")
    var id: String = "",
    @field:SerializedName("languageCode")
    var languageCode: String = "",
    @field:SerializedName("discountPrice")
    var discountPrice: Int = -1,
    @field:SerializedName("offerCategories")
    var offerCategories: ArrayList<OfferCategories> = ArrayList()
)
