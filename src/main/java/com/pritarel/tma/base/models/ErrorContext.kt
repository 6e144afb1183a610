/*
 * Nested code and reference pair inside a BaseError, both strings defaulting to empty.
 */
package com.pritarel.tma.base.models

import com.google.gson.annotations.SerializedName

data class ErrorContext (
    @SerializedName("code")
    val code: String = "",
    @SerializedName("reference")
    val reference: String = ""
)
