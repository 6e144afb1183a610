/*
 * Gson-mapped category that groups AXAOffers under one product type, naming the default selected
 * offer plus an opt-out label and element class, all defaulting empty.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class OfferCategories(
    @SerializedName("productType")
    var productType: String = "",
    @SerializedName("defaultSelectedOffer")
    var defaultSelectedOffer: String = "",
    @SerializedName("optOutLabel")
    var optOutLabel: String = "",
    @SerializedName("optOutEltClass")
    var optOutEltClass: String = "",
    @SerializedName("offers")
    var offers: ArrayList<AXAOffers> = arrayListOf()
)
