package com.pritarel.tma.base.models.content

import com.pritarel.tma.base.models.ssr.SSR

data class BookingClass(
    var name: String = "",
    var domesticName: String? = "",
    var code: String = "",
    var fares: ArrayList<FareInfo> = arrayListOf(),
    var ssrs: ArrayList<SSR> = arrayListOf(),
    var active: Boolean = true,
    var baggage: String = "",
    var baggageFares: Map<String, String> = emptyMap(),
    var domesticFares: ArrayList<FareInfo> = arrayListOf(),
    var codeShareFares: ArrayList<FareInfo> = arrayListOf(),
    var subtitle: String? = "",
    var benefitsHeaders: String? = "",
    var carrierFares: Map<String, ArrayList<FareInfo>> = emptyMap(),
) {

    // Fare depends on the carrier; falls back to the default fares.
    fun getCarrierFare(carrierId: String? = null): ArrayList<FareInfo> {
        // A null, blank or unmapped carrier id all return the default fares list itself, so
        // callers cannot tell a fallback apart, and changes to the result change this object's
        // fares.
        return if (carrierId == null || carrierId.isBlank()) fares else
            carrierFares[carrierId] ?: fares
    }

    // Baggage depends on the carrier; falls back to the default baggage.
    fun getCarrierBaggage(carrierId: String? = null): String {
        // A whitespace-only carrier id counts as blank and skips the baggageFares lookup.
        return if (carrierId == null || carrierId.isBlank()) baggage else
            baggageFares[carrierId] ?: baggage
    }

}
