/*
 * Wraps the passenger list so that Gson maps it to the JSON key data.
 */
package com.pritarel.tma.base.models.booking

import com.google.gson.annotations.SerializedName

data class PassengerDataBody (
    @SerializedName("data") val passengerData: List<PassengerData>
)
