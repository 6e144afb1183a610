/*
 * Booking-reservation content type that adds no members and only forwards its fifteen parameters
 * to ContentFirestoreBase. It does not pass bannerType, so that starts as the base default of an
 * empty string.
 */
package com.pritarel.tma.base.models.content

import java.util.ArrayList

/**
 * The arguments go to the base by position, so they must follow the base parameter order. Most of
 * them are Strings, so swapping two would still compile.
 */
class ContentFirestoreBookingReservation(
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
    promoCode: String = "",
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
    promoCode,
    title,
    summary,
    deepLink,
    deepLinkText
)
