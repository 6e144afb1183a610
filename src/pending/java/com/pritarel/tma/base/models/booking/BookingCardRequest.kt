package com.pritarel.tma.base.models.booking

import fe.b_2

/**
 * Sends one or more booking references, listed under the "references" key.
 */
data class BookingCardRequest(
    @b_2("references")
    val references: List<BookingCardReference>
)
