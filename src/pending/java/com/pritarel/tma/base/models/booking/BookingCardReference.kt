package com.pritarel.tma.base.models.booking

import fe.b_2

/**
 * Pairs a booking reference with a name; the b_2 annotations give the serialized keys.
 */
data class BookingCardReference(
    @b_2("reference")
    val reference: String,
    @b_2("name")
    val name: String,
)
