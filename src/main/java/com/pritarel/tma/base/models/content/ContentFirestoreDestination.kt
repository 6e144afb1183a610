/*
 * Destination content type that forwards its fifteen parameters to ContentFirestoreBase. It
 * differs only in how it handles promoCode, and bannerType keeps the base default of an empty
 * string.
 */
package com.pritarel.tma.base.models.content

import java.util.ArrayList

/**
 * promoCode defaults to null here, but the elvis below turns null into an empty string. So the
 * base never gets a null promoCode from this class, and passing null gives "".
 */
class ContentFirestoreDestination(
    id: String = "",
    code: String = "",
    language: String = "",
    type: String = "",
    endDate: String? = null,
    startDate: String? = null,
    travelStart: String? = null,
    travelEnd: String? = null,
    html: String = "",
    images: ArrayList<String> = ArrayList(),
    promoCode: String? = null,
    title: String = "",
    summary: String? = "",
    deepLink: DeepLink? = DeepLink(),
    deepLinkText: DeepLinkText? = DeepLinkText()
) : ContentFirestoreBase(
    id,
    code,
    language,
    type,
    endDate,
    startDate,
    travelStart,
    travelEnd,
    html,
    images,
    promoCode ?: "",
    title,
    summary,
    deepLink,
    deepLinkText
)
