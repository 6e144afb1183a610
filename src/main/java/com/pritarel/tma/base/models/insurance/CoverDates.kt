/*
 * Gson model of a cover period, with from and to kept as plain strings.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class CoverDates(
    @field:SerializedName("from")
    var from: String = "",
    @field:SerializedName("to")
    var to: String = ""
)
