/*
 * Holds one content record with its dates kept as strings, and four accessors turn those strings
 * into Date values through DateUtils.parseDate. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor. As a data class, it compares by field values.
 */
package com.pritarel.tma.base.models.content

import app.date.DateUtils
import java.util.ArrayList
import java.util.Date

data class ContentFirestore(
    val id: String = "",
    var code: String = "",
    var language: String = "",
    var type: String = "",
    val endDate: String? = null,
    val startDate: String? = null,
    val travelStart: String? = null,
    val travelEnd: String? = null,
    val html: String = "",
    val images: ArrayList<String> = ArrayList(),
    val promoCode: String = "",
    val title: String = "",
    val summary: String? = "",
    var deepLink: DeepLink? = DeepLink(),
    var deepLinkText: DeepLinkText? = DeepLinkText()
) {
    /**
     * A null endDate returns null without calling the parser, and the other three accessors work
     * the same way. Nothing is cached, so each call parses the string again.
     */
    fun endDateAsDate(): Date? {
        return endDate?.let { DateUtils.parseDate(it) }
    }

    fun startDateAsDate(): Date? {
        return startDate?.let { DateUtils.parseDate(it) }
    }

    fun travelStartAsDate(): Date? {
        return travelStart?.let { DateUtils.parseDate(it) }
    }

    fun travelEndAsDate(): Date? {
        return travelEnd?.let { DateUtils.parseDate(it) }
    }
}
