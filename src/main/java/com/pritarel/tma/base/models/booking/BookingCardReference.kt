package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Pairs a booking reference with a name; the SerializedName annotations give the serialized keys.
 */
data class BookingCardReference(
    @SerializedName("reference")
    val reference: String,
    @SerializedName("name")
    val name: String,
)
