package com.ralrimex.android.flyone.ui.booking.payment.panel

import app.location.PassengerTypeResolver

/**
 * The earliest birth date, in millis, that the date-of-birth picker offers to a passenger of
 * this type ("ADT", "CHD" or "INF"), from the bounds that the resolver computed for the trip;
 * null while they are not computed.
 */
fun PassengerTypeResolver.minDateFor(paxType: String): Long? =
    when (paxType) {
        "INF" -> infantLatestBirth
        "CHD" -> childLatestBirth
        else -> maximumAgeBirth
    }?.timeInMillis

/** The latest birth date, in millis, for a passenger of this type; null while not computed. */
fun PassengerTypeResolver.maxDateFor(paxType: String): Long? =
    when (paxType) {
        "INF" -> infantEarliestBirth
        "CHD" -> childEarliestBirth
        else -> adultLatestBirth
    }?.timeInMillis
