/*
 * Holds boolean flags that Gson reads from JSON, one per serialized key, covering boarding pass,
 * check-in and document-verification states for a booking card.
 */
package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName

data class BookingCardButtons(
    @SerializedName("boardingpass") val boardingpass: Boolean,
    @SerializedName("checkin") val checkin: Boolean,
    @SerializedName("checkinAllowed") val checkinAllowed: Boolean,
    @SerializedName("checkinBlocked") val checkinBlocked: Boolean,
    @SerializedName("documentVerifyBlocked") val documentVerifyBlocked: Boolean,
    @SerializedName("allPaxCheckedIn") val allPaxCheckedIn: Boolean
)
