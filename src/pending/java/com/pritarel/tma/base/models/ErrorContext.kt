package com.pritarel.tma.base.models

import fe.b_2

/**
 * code is a String here, while BaseError.code is an Int.
 */
data class ErrorContext (
    @b_2("code")
    val code: String = "",
    @b_2("reference")
    val reference: String = ""
)
