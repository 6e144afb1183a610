package com.pritarel.tma.base.models.insurance

import fe.b_2

/**
 * Both dates stay as unparsed strings and are empty when not supplied.
 */
data class CoverDates(
    @field:b_2("from")
    var from: String = "",
    @field:b_2("to")
    var to: String = ""
)
