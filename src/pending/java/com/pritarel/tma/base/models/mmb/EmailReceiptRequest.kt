package com.pritarel.tma.base.models.mmb

import fe.b_2

/**
 * All three values are required and non-null, with no defaults.
 */
data class EmailReceiptRequest(
    @b_2("email") val email: String,
    @b_2("pnr") val pnr: String,
    @b_2("lastName") val lastName: String
)
