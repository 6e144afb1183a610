/*
 * Models a security content entry read from Firestore, with its dates kept as nullable strings,
 * and forwards every field unchanged to ContentFirestoreBase.
 */
package com.pritarel.tma.base.models.content

import java.util.ArrayList

/**
 * Passes fifteen arguments and no sort value; summary may be null, though it defaults to an empty
 * string.
 */
class ContentFirestoreSecurity (
    _id: String="",
    _code: String="",
    _language: String="",
    _type: String="",
    endDate: String?=null,
    startDate: String?=null,
    travelStart: String?=null,
    travelEnd: String?=null,
    html: String="",
    images: ArrayList<String> = ArrayList(),
    promoCode: String = "",
    title: String = "",
    summary: String? = "",
    deepLink: DeepLink = DeepLink(),
    deepLinkText: DeepLinkText = DeepLinkText()
    ): ContentFirestoreBase(_id, _code, _language, _type, endDate, startDate, travelStart, travelEnd, html, images, promoCode, title, summary, deepLink, deepLinkText)
