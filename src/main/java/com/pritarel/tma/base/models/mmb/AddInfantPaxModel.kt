/*
 * Bundles an optional infant passenger with a journey and an SSR entry. The SerializedName keys
 * keep the Gson JSON field names fixed even if the properties are renamed.
 */
package com.pritarel.tma.base.models.mmb

import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.SSR

import com.google.gson.annotations.SerializedName

data class AddInfantPaxModel(
    @SerializedName("infant") val infant: Passenger?,
    @SerializedName("journeyDTO") val journeyDTO: Journey,
    @SerializedName("ssr") val ssr: SSR
)
