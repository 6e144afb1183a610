/*
 * Serializes a list of booking references under the "references" key.
 */
package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName

data class BookingCardRequest(
    @SerializedName("references")
    val references: List<BookingCardReference>
)
