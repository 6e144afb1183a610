/*
 * Holds one station as a flat record in which every field has a default, so Kotlin generates a
 * no-argument constructor and fields that Gson finds no JSON for keep those defaults.
 */
package com.pritarel.tma.base.models.station

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover every property, including vars such as distance. The nonActive
 * annotation targets the backing field, which Gson reads by reflection.
 */
data class Station(
    val code: String = "",
    val cityName: String = "",
    var country: String = "",
    var name: String = "",
    var fallbackName: String = "",
    val alias: List<String> = ArrayList(),
    var terminal: String = "",
    val timeZoneId: String = "",
    val thumbnailURL: String? = null,
    var acceptsCheckin: Boolean = false,
    val coordinate: Coordinate = Coordinate(),
    val routes: List<Route> = ArrayList(),
    var displayedDistance: String? = "",
    var distance: Float = 0f,
    val images: Images = Images(),
    val html: String? = "",
    val isRealStation: Boolean = false,
    val stationType: String? = "FLIGHT",
    var extra: String? = null,
    var suffix: String? = null,
    var descriptionAvailable: Boolean = false,
    val order: Int = 0,
    var countryOrder: Int = 99999,
    var countryName: String? = "",
    @field:SerializedName("nonActive") val nonActive: Boolean = false
)
