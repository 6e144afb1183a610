/*
 * Models a promotion content entry read from Firestore, with its dates kept as nullable strings;
 * unlike the FAQ and security types, it also passes a sort string to ContentFirestoreBase.
 */
package com.pritarel.tma.base.models.content

import java.util.ArrayList

/**
 * sort defaults to an empty string and may be null; it goes to the base as given, and no ordering
 * is applied here.
 */
class ContentFirestorePromotion (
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
    deepLinkText: DeepLinkText = DeepLinkText(),
    sort: String? = ""
    ): ContentFirestoreBase(_id, _code, _language, _type, endDate, startDate, travelStart, travelEnd, html, images, promoCode, title, summary, deepLink, deepLinkText, sort) {

}
