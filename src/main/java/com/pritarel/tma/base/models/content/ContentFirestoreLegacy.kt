/*
 * Holds content fields as a standalone data class, with real Date values instead of strings and no
 * _id.
 */
package com.pritarel.tma.base.models.content

import java.util.ArrayList
import java.util.Date

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor that Firestore
 * object mapping needs; summary is non-null here.
 */
data class ContentFirestoreLegacy (
    val _code: String="",
    val _language: String="",
    val _type: String="",
    val endDate: Date?=null,
    val startDate: Date?=null,
    val travelStart: Date?=null,
    val travelEnd: Date?=null,
    val html: String="",
    val images: ArrayList<String> = ArrayList(),
    val promoCode: String = "",
    val title: String = "",
    val summary: String = "",
    val deepLink: DeepLink = DeepLink(),
    val deepLinkText: DeepLinkText = DeepLinkText()
    )
