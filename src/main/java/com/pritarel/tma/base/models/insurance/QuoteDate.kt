/*
 * Gson model holding a date string and an hour, defaulting to empty and zero.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class QuoteDate(
    @SerializedName("date")
    var date: String? = "",
    @SerializedName("hour")
    var hour: Int? = 0
)
