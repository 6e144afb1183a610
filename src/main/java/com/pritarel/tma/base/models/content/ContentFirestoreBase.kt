/*
 * Open base for the content subclasses. It has the same fields as ContentFirestore, but promoCode
 * can be null and it adds a mutable bannerType. It is a plain class, not a data class, so it has
 * no generated equals or copy, and two instances compare by identity.
 */
package com.pritarel.tma.base.models.content

import app.date.DateUtils
import java.util.ArrayList
import java.util.Date

open class ContentFirestoreBase(
    val id: String = "",
    val code: String = "",
    val language: String = "",
    val type: String = "",
    val endDate: String? = null,
    val startDate: String? = null,
    val travelStart: String? = null,
    val travelEnd: String? = null,
    val html: String = "",
    val images: ArrayList<String> = ArrayList(),
    val promoCode: String? = "",
    val title: String = "",
    val summary: String? = "",
    var deepLink: DeepLink? = DeepLink(),
    var deepLinkText: DeepLinkText? = DeepLinkText(),
    var bannerType: String? = ""
) {
    /**
     * Each accessor parses its string again on every call. It returns null straight away when the
     * field is null.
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
