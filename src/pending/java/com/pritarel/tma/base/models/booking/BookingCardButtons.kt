package com.pritarel.tma.base.models.booking

import fe.b_2

/**
 * Every flag is a non-null Boolean with no default, so all six must be given when this is built.
 */
data class BookingCardButtons(
    @b_2("boardingpass") val boardingpass: Boolean,
    @b_2("checkin") val checkin: Boolean,
    @b_2("checkinAllowed") val checkinAllowed: Boolean,
    @b_2("checkinBlocked") val checkinBlocked: Boolean,
    @b_2("documentVerifyBlocked") val documentVerifyBlocked: Boolean,
    @b_2("allPaxCheckedIn") val allPaxCheckedIn: Boolean
)
