/*
 * Carries one passenger's comment on a booking, with the length of stay in days held as text.
 */
package com.pritarel.tma.base.models.mmb

data class BookingCommentRequest(
    val passengerNumber: Int,
    val pnr: String,
    val reference: String,
    val comment: String,
    val lengthOfStayDays: String
)
