/*
 * Holds one booking class record with its names, code, fare and service code lists, baggage text
 * and per-key fare maps. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor, and a mapper can create an empty instance and then set the var properties.
 */
package com.pritarel.tma.base.models.content

/**
 * domesticName, subtitle and benefitsHeaders may be null, but they default to empty strings, so
 * null appears only when assigned.
 */
data class BookingClassFireStore(
    var id: String = "",
    var name: String = "",
    var domesticName: String? = "",
    var fallbackName: String = "",
    var code: String = "",
    var fares: ArrayList<String> = ArrayList(),
    var domesticFares: ArrayList<String> = ArrayList(),
    var ssrs: ArrayList<String> = ArrayList(),
    var active: Boolean = true,
    var baggage: String = "",
    var codeShareFares: ArrayList<String> = ArrayList(),
    var subtitle: String? = "",
    var benefitsHeaders: String? = "",
    var baggageFares: Map<String, String> = mutableMapOf(),
    var carrierFares: Map<String, Array<String>> = emptyMap(),
)
